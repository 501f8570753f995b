/*
 * Builds and sends a subscription order for an LOF fund. onWellebexCreate binds the form views and
 * the soft keyboard, loads stock accounts, and sends a session query to handler. submit checks the
 * code, account, price and amount in that order and stops at the first failure with a toast. It
 * then takes the account from the session's cached account table and shows a confirmation dialog
 * whose OK button goes to PurchaseConfirmListener and whose Cancel button goes to
 * LofFundPurchaseCancelListener. sendOrderRequest builds the EntrustOrderRequest from the fields
 * and views, and its reply goes to the inherited handler.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.entrust.EntrustOrderRequest;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * LOF基金申购
 * 申购委托
 */

public class LofFundPurchaseActivity extends LofFundBaseActivity{
	
	/**
	 * Amount typed by the user. For appType "xsdzq" its label reads as a money amount.
	 * sendOrderRequest divides it by the price to get the entrusted amount.
	 */
	private EditText purchaseCountInput;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The layout must be set before any findViewById below, because findViewById returns null
		// for views that are not in the current content view.
		setContentView(R.layout.loffund_purchase_activity);
		// sendOrderRequest later copies businessType into the request's entrust prop.
		businessType = "LFC";
		entrustType = "申购操作失败!";

		autoQuery = true;
		initViews();
		enableMoneyView = (TextView)findViewById(R.id.loffund_enableMoney_TV);
		enableMergeView = (TextView)findViewById(R.id.loffund_entrustMaxCount_TV);
		purchaseCountInput = (EditText)findViewById(R.id.loffund_purchaseCount_ET);
		// Only the label changes for this app type. The field and its check stay the same, and
		// submit only words the empty-input toast differently.
		if("xsdzq".equals(appType)){
			TextView temp =(TextView) findViewById(R.id.loffund_purchaseCount_TV_show);
			temp.setText("申购金额");
		}
		setupKeyboard();
		loadStockAccounts();
		cancelRequest();
		// 可用资金: the money (405), read by LofFundResultTask
		TradeRequests.sendSessionQuery(handler);
	}

	@Override
	public final void resetForm() {
		// Clears both the shown text and the cached selection fields, so the next submit fails the
		// code check until a new code is entered. enableMoneyView is left as it is.
		stockCodeEdit.setText("");
		stockNameView.setText("");
		priceEdit.setText("");
		stockCode = null;
		exchangeType = null;
		stockInfo = null;
		enableMergeView.setText("");
		stockAccount = null;
		purchaseCountInput.setText("");
	}

	@Override
	public final void submit() {
		// Values are read from the views when submit runs. The local stockAccount hides the field
		// of the same name, and the field is only overwritten after validation passes.
		String stockCode = stockCodeEdit.getText().toString();
		String entrustPrice = priceEdit.getText().toString();
		String stockAccount = this.stockAccount;
		String entrustAmountStr = purchaseCountInput.getText().toString();
		boolean canEntrust = true;

		// Checks run in a fixed order and only the first failure is toasted. For example, an empty
		// code together with an empty amount shows only the code message.
		if(stockCode == null||stockCode.trim().length()<=0){
			canEntrust = false;
			showToast("代码不能为空!");
		}
		else if(stockAccount == null||stockAccount.trim().length()<=0){
			canEntrust = false;
			showToast("股东账号不能为空!");
		} else if (StringUtils.isEmpty(entrustPrice) || "0".equals(entrustPrice)) {
			canEntrust = false;
			showToast("委托价格不能为空和0!");
		}else if (StringUtils.isEmpty(entrustAmountStr) || Double.valueOf(entrustAmountStr) <= 0) {        
			canEntrust = false;
			if ("xsdzq".equals(appType)) {
				showToast("申购金额不能为0或空，请确认并重新输入!");
			} else {
				showToast("申购数量不能为0或空，请确认并重新输入!");
			}
		}
		if (canEntrust) {
			String exchangeType = this.exchangeType;

			// Row 1 of the session's account table holds the account strings and is indexed by the
			// spinner position. Row 0 is only checked for being non-empty.
			CharSequence[][] accounts = getWinnerApplication().getTradeManager().getCurrentSession()
					.getStockAccounts();
			// With no cached accounts, a typed query is sent to handler and no dialog is built.
			if (accounts == null) {
				showProgressDialog();
				TradeRequests.sendTypedQuery(handler,
						1);
			}
			// When accounts is null this branch toasts and returns, so the query sent above is the
			// only effect of this submit.
			if (accounts != null && accounts[0].length != 0) {
				// Replaces the field value that passed validation with the spinner's current
				// selection. sendOrderRequest sends this field, not the validated one.
				this.stockAccount = accounts[1][accountSpinner
				                                          .getSelectedItemPosition()].toString();	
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
			// The label follows appType as in onWellebexCreate: shengoubalance_label for "xsdzq",
			// lof_purchase_count otherwise.
			String count_stockText = "";
			if ("xsdzq".equals(appType)) {
				count_stockText = getResources().getString(
						R.string.shengoubalance_label)
						+ "  :  " + purchaseCountInput.getText().toString();	
			} else {
				count_stockText = getResources().getString(
						R.string.lof_purchase_count)
						+ "  :  " + purchaseCountInput.getText().toString();	
			}

			// ll wraps a ScrollView that holds ll2, a vertical list of the six lines, so long text
			// can scroll inside the dialog.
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
			// The listener gets the code, exchange type and price as they were when submit ran,
			// not as the views may read later.
			DialogInterface.OnClickListener commiter = new PurchaseConfirmListener(
					this, stockCode, exchangeType, entrustPrice);
			final DialogInterface.OnClickListener finisher = new LofFundPurchaseCancelListener(
					this);
			AlertDialog dialog = new AlertDialog.Builder(this).setPositiveButton(
					android.R.string.ok, commiter).setNegativeButton(
					android.R.string.cancel, finisher).setIcon(
							android.R.drawable.ic_dialog_alert).setView(ll).create();
			// A back-button cancel goes to the same finisher as the Cancel button, so both exits
			// take one path.
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					finisher.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
				}
			});
			dialog.setTitle(getResources().getString(
					R.string.lof_purchase_title));
			dialog.show();
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}

	}

	/**
	 * The price text "0.0" is sent as 1, and any other price text is sent as typed. The amount is
	 * the input divided by the price; for example, 1000 and 2.5 give "400.0". stockAccount is the
	 * field that submit set from the spinner.
	 */
	protected final void sendOrderRequest(String stockCode, String exchangeType) {
		EntrustOrderRequest requestBean = new EntrustOrderRequest();	
		requestBean.setStockCode(stockCode);
		requestBean.setExchangeType(exchangeType);
		requestBean.setStockAccount(stockAccount);
		requestBean.putString("query_flag", "A");
		requestBean.setEntrustProp(businessType);
		requestBean.setEntrustPrice((this.priceEdit.getText().toString().equals(""+0.0) ? 1 : this.priceEdit.getText().toString())+"");
		requestBean.setEntrustAmount(Double.valueOf(this.purchaseCountInput.getText().toString())/Double.valueOf(this.priceEdit.getText().toString())+"");
		TradeRequests.sendRequest(requestBean, handler);	
	}	
	
	/**
	 * Keeps the base keyboard setup and also binds the amount field to softKeyBoard.
	 */
	@Override
	public final void setupKeyboard() {
		super.setupKeyboard();
		softKeyBoard.bindEditText(purchaseCountInput);
		
	}
}
