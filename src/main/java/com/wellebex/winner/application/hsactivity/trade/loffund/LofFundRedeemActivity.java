/*
 * Builds and sends a redemption order for an LOF fund. onWellebexCreate binds the form, a
 * TitleListView and the keyboard, loads stock accounts, and sends a login request whose reply goes
 * to handler26, a LofFundRedeemHandler. Taps on list rows go through listListener, a
 * LofFundRedeemItemListener. submit validates the form, takes the account from the session table,
 * and shows a confirmation dialog wired to LofFundRedeemConfirmListener and
 * LofFundRedeemCancelListener. sendOrderRequest sends the redeem quantity as typed, with a fixed
 * price of "1".
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.entrust.EntrustOrderRequest;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.trades.R;

/**
 * lof基金赎回
 */
public class LofFundRedeemActivity extends LofFundBaseActivity{
	/**
	 * Redeem quantity, which sendOrderRequest sends unchanged as the entrust amount.
	 */
	private EditText redeemCountInput;
	MultiRecordResponse queryRequest;
	TradeQueryDataSource queryResult;
	TitleListView titleListView;
	TitleListAdapter listAdapter;

	// 定义表格的点击事件
	ListItemClickListener listListener = new LofFundRedeemItemListener(this);
	/**
	 * Receives the reply to the login request sent at the end of onWellebexCreate.
	 */
	Handler handler26 = new LofFundRedeemHandler(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The layout must be set before the findViewById calls below, because views outside the
		// current content view are not found.
		setContentView(R.layout.loffund_redeem_activity);
		businessType = "LFR";
		entrustType = "赎回操作失败!";

		autoQuery = true;
		initViews();
		enableMergeView = (TextView)findViewById(R.id.loffund_enableRedeem_TV);
		redeemCountInput = (EditText)findViewById(R.id.loffund_redeemCount_ET);
		titleListView = (TitleListView) findViewById(R.id.trade_titlelist);

		// The adapter is attached first, and listListener is then passed to setFilter, which is
		// how row taps reach LofFundRedeemItemListener.
		listAdapter = new TitleListAdapter(this);
		titleListView.setAdapter(listAdapter);
		titleListView.setFilter(listListener);

		queryResult = TradeFactory.createQueryPage("");

		setupKeyboard();
		loadStockAccounts();
		TradeRequests.sendLoginRequest(handler26, null, false);
	}

	// 重置页面功能
	@Override
	public final void resetForm() {
		// Clears all form fields and the cached selection. The list view and its adapter are not
		// touched.
		stockCodeEdit.setText("");
		stockNameView.setText("");
		priceEdit.setText("");
		stockCode = null;
		exchangeType = null;
		stockInfo = null;
		enableMergeView.setText("");
		stockAccount = null;
		redeemCountInput.setText("");
	}

	// 提交按钮
	@Override
	public final void submit() {
		// The checks run in the same order as on the purchase form, and only the first failure
		// shows a toast.
		String stockCode = stockCodeEdit.getText().toString();
		String entrustPrice = priceEdit.getText().toString();
		String stockAccount = this.stockAccount;
		String entrustAmountStr = redeemCountInput.getText().toString();
		boolean canEntrust = true;

		if(stockCode == null||stockCode.trim().length()<=0){
			canEntrust = false;
			showToast("代码不能为空!");
		}
		else if(stockAccount == null||stockAccount.trim().length()<=0){
			canEntrust = false;
			showToast("股东账号不能为空!");
		}else if(StringUtils.isEmpty(entrustPrice) ||  !isPositiveNumber(entrustPrice)){
			canEntrust = false;
			showToast("委托价格不能为空和0!");
		}else if (StringUtils.isEmpty(entrustAmountStr) || "0".equals(entrustAmountStr)){
			canEntrust = false; 
			showToast("赎回数量不能为0或空，请确认并重新输入!");
		}

		if (canEntrust) {
			String exchangeType = this.exchangeType;

			CharSequence[][] accounts = getWinnerApplication().getTradeManager().getCurrentSession()
					.getStockAccounts();
			// With a null table, a typed query goes to handler, and the branch below then toasts
			// and returns, so no dialog opens this time.
			if (accounts == null) {
				showProgressDialog();
				TradeRequests.sendTypedQuery(handler,
						1);
			}
			if (accounts != null && accounts[0].length != 0) {
				// A negative position, meaning no spinner selection, keeps the field's current
				// value instead of indexing the table.
				if (this.accountSpinner.getSelectedItemPosition() >= 0) {
					this.stockAccount = accounts[1][accountSpinner
					                                .getSelectedItemPosition()].toString();
				}
			} else {
				showToast("股东账号获取错误！");
				return;
			}

			String content_stockText = getResources().getString(
					R.string.loffund_stockaccount) 
					+ "  :  " + this.stockAccount;
			String name_stockText = getResources().getString(
					R.string.lof_fund_name)
					+ "  :  " + stockNameView.getText().toString();
			String code_stockText = getResources().getString(
					R.string.lof_fund_code)
					+ "  :  " + stockCode;
			String price_stockText = getResources().getString(
					R.string.lof_entrust_price)
					+ "  :  " + entrustPrice;
			// The confirmation shows the quantity exactly as typed, which is also the text
			// sendOrderRequest sends.
			String count_stockText = getResources().getString(
					R.string.lof_redeem_count)
					+ "  :  " + redeemCountInput.getText().toString();

			// ll wraps a ScrollView holding ll2, a vertical list of the six confirmation lines.
			LinearLayout ll = new LinearLayout(this);
			ScrollView ml = new ScrollView(this);
			LinearLayout ll2 = new LinearLayout(this);
			TextView tv1 = new TextView(this.getApplicationContext());
			tv1.setText(content_stockText);
			tv1.setTextColor(Color.WHITE);
			tv1.setTextSize(16);
			TextView tv2 = new TextView(this.getApplicationContext());
			tv2.setText(code_stockText);
			tv2.setTextColor(Color.WHITE);
			tv2.setTextSize(16);

			TextView tv3 = new TextView(this.getApplicationContext());
			tv3.setText(name_stockText);
			tv3.setTextColor(Color.WHITE);
			tv3.setTextSize(16);

			TextView tv4 = new TextView(this.getApplicationContext());
			tv4.setText(price_stockText);
			tv4.setTextColor(Color.WHITE);
			tv4.setTextSize(16);

			TextView tv5 = new TextView(this.getApplicationContext());
			tv5.setText(count_stockText);
			tv5.setTextColor(Color.WHITE);
			tv5.setTextSize(16);

			TextView tv6 = new TextView(this.getApplicationContext());
			tv6.setText("确定要发出委托吗?");
			tv6.setTextColor(Color.WHITE);
			tv6.setTextSize(16);

			ll2.setPadding(10, 10, 10, 10);
			ll2.addView(tv1);
			ll2.addView(tv2);
			ll2.addView(tv3);
			ll2.addView(tv4);
			ll2.addView(tv5);
			ll2.addView(tv6);
			ll2.setOrientation(LinearLayout.VERTICAL);
			ml.addView(ll2);
			ll.addView(ml);

			// Disabled before the dialog opens, so a second tap cannot start another confirmation
			// while this one is showing.
			purchaseButton.setEnabled(false);
			// The listener receives the code, exchange type and price captured during this submit.
			DialogInterface.OnClickListener commiter = new LofFundRedeemConfirmListener(
					this, stockCode, exchangeType, entrustPrice);
			final DialogInterface.OnClickListener finisher = new LofFundRedeemCancelListener(
					this);
			AlertDialog dialog = new AlertDialog.Builder(this).setPositiveButton(
					android.R.string.ok, commiter).setNegativeButton(
							android.R.string.cancel, finisher).setIcon(
									android.R.drawable.ic_dialog_alert).setView(ll).create();
			// Cancelling with the back button reaches the same finisher as the Cancel button.
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					finisher.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
				}
			});
			dialog.setTitle(getResources().getString(
					R.string.lof_redemption_title));
			dialog.show();
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}

	}

	/**
	 * The quantity goes out as typed and the price is fixed at "1". The price field only serves
	 * the check in submit and the dialog line.
	 */
	protected final void sendOrderRequest(String stockCode, String exchangeType) {
		EntrustOrderRequest requestBean = new EntrustOrderRequest();	
		requestBean.setStockCode(stockCode);
		requestBean.setExchangeType(exchangeType);
		requestBean.setStockAccount(stockAccount);
		requestBean.setEntrustProp(businessType);
		requestBean.setEntrustAmount(this.redeemCountInput.getText().toString());
		requestBean.setEntrustPrice("1");
		TradeRequests.sendRequest(requestBean, handler);		
	}	

	/**
	 * Keeps the base keyboard setup and also binds the redeem field to softKeyBoard.
	 */
	@Override
	public final void setupKeyboard() {
		super.setupKeyboard();
		softKeyBoard.bindEditText(redeemCountInput);
	}

	/**
	 * Uses Double.parseDouble: "2.5" gives true, "0" and "-1" give false, and unparseable text
	 * such as "1,5" gives false through the caught NumberFormatException.
	 */
	private static boolean isPositiveNumber(String text) {
		try {
			return Double.parseDouble(text) > 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}


}
