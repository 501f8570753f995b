/*
 * Builds and sends a split order for an LOF parent fund. onWellebexCreate binds the form and
 * keyboard and loads stock accounts. For appType "xsdzq" it hides the price row, and submit then
 * skips the price check and leaves the price line out of the confirmation. After validation,
 * submit takes the account from the session table and shows a dialog wired to
 * LofFundSplitConfirmListener and LofFundSplitCancelListener. sendOrderRequest sends the split
 * quantity as typed, with a fixed price of "1".
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.entrust.EntrustOrderRequest;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * Lof基金
 * 分拆
 *
 */
public class LofFundSplitActivity extends LofFundBaseActivity {
	private TextView enableSplitView;
	/**
	 * Split quantity, which sendOrderRequest sends unchanged as the entrust amount.
	 */
	private EditText entrustCountInput;
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		businessType = "LFP";
		autoQuery = true;
		// Must come before initViews and the findViewById calls, because views outside the current
		// content view are not found.
		setContentView(R.layout.loffund_split_activity);
		initViews();
		entrustCountInput = (EditText) findViewById(R.id.loffund_entrustCount_ET);
		enableSplitView = (TextView) findViewById(R.id.loffund_enableSplit_TV);
		if("xsdzq".equals(appType)){//去除委托价格
			// GONE also frees the row's space in the layout. The same appType test also skips the
			// price check in submit and the price line in the dialog.
			findViewById(R.id.lfp_entrustMoney_row).setVisibility(View.GONE);
		}
		setupKeyboard();

		loadStockAccounts();
	}

	@Override
	public final void resetForm() {
		stockCodeEdit.setText("");
		stockNameView.setText("");
		priceEdit.setText("");
		stockCode = null;
		exchangeType = null;
		stockInfo = null;
		stockAccount = null;

		entrustCountInput.setText("");
		enableSplitView.setText("");
	}

	@Override
	public final void submit() {
		String stockCode = stockCodeEdit.getText().toString();
		String entrustPrice = priceEdit.getText().toString();
		String stockAccount = this.stockAccount;
		String entrustCountStr = entrustCountInput.getText().toString();
		boolean canEntrust = true;

		// Checks run in order and only the first failing one is toasted.
		if (stockCode == null || stockCode.trim().length() <= 0) {
			canEntrust = false;
			showToast("代码不能为空!");
		}
		else if(stockAccount == null||stockAccount.trim().length()<=0){
			canEntrust = false;
			showToast("股东账号不能为空!");
		}else if(!"xsdzq".equals(appType) && StringUtils.isEmpty(entrustPrice)){//xsdzq 不校验委托价格
			canEntrust = false;
			showToast("委托价格不能为空!");
		}else if(StringUtils.isBlank(entrustCountInput.getText().toString()) ||"0".equals(entrustCountInput.getText().toString())){
			
			canEntrust = false;
			showToast("委托数量不能为空或0");
		}

		if (canEntrust) {
			String exchangeType = this.exchangeType;

			CharSequence[][] accounts = getWinnerApplication().getTradeManager().getCurrentSession().getStockAccounts();
			// With a null table, a typed query goes to handler, and the else branch below toasts
			// and returns, so no dialog is built.
			if (accounts == null) {
				showProgressDialog();
				TradeRequests.sendTypedQuery(handler, 1);
			}
			if (accounts != null && accounts[0].length != 0) {
				// The spinner position indexes row 1 of the account table, and this overwrites the
				// stockAccount field that sendOrderRequest later sends.
				this.stockAccount = accounts[1][accountSpinner
				                                          .getSelectedItemPosition()].toString();	
			} else {
				showToast("股东账号获取错误！");
				return;
			}

			String content_stockText = getResources().getString(
					R.string.loffund_stockaccount) + "  :  " + this.stockAccount;
			String name_stockText = getResources().getString(
					R.string.lof_fund_name) + "  :  "
					+ this.stockNameView.getText().toString();
			String code_stockText = getResources().getString(
					R.string.lof_fund_code) + "  :  " + stockCode;
			String price_stockText = getResources().getString(
					R.string.lof_entrust_price)
					+ "  :  " + entrustPrice;
			// This label is a literal rather than a resource string.
			String count_stockText = "分拆数量" + "  :  "
			+ entrustCountInput.getText().toString();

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
			// This condition must match the ones in onWellebexCreate and submit, so that a hidden
			// price is never shown for confirmation.
			if(!"xsdzq".equals(appType)){
				//xsdzq 不显示委托价格
				ll2.addView(tv4);
			}
			ll2.addView(tv5);
			ll2.addView(tv6);
			ll2.setOrientation(LinearLayout.VERTICAL);
			ml.addView(ll2);
			ll.addView(ml);

			// Disabled before the dialog opens, so a second tap cannot start another confirmation
			// while this one is up.
			purchaseButton.setEnabled(false);
			// The listener receives the code, exchange type and price captured during this submit.
			// The price may be empty for "xsdzq".
			DialogInterface.OnClickListener commiter = new LofFundSplitConfirmListener(
					this, stockCode, exchangeType, entrustPrice);
			final DialogInterface.OnClickListener finisher = new LofFundSplitCancelListener(
					this);
			AlertDialog dialog = new AlertDialog.Builder(this)
			.setPositiveButton(android.R.string.ok, commiter)
			.setNegativeButton(android.R.string.cancel, finisher)
			.setIcon(android.R.drawable.ic_dialog_alert).setView(ll)
			.create();
			// Cancelling with the back button reaches finisher as if Cancel were pressed.
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					finisher.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
				}
			});
			// setCanceledOnTouchOutside is not called here, so an outside touch follows the
			// dialog's default and, if it cancels, reaches finisher through the cancel listener.
			dialog.setTitle("LOF母基金分拆");
			dialog.show();
			dialog.show();
		}

	}
	
	/**
	 * Sends the quantity as typed with a price of "1". The price field's text is never sent.
	 */
	protected final void sendOrderRequest(String stockCode, String exchangeType) {
		EntrustOrderRequest requestBean = new EntrustOrderRequest();	
		requestBean.setStockCode(stockCode);
		requestBean.setExchangeType(exchangeType);
		requestBean.setStockAccount(stockAccount);
		requestBean.setEntrustProp(businessType);
		requestBean.setEntrustAmount(this.entrustCountInput.getText().toString());
		requestBean.setEntrustPrice("1");
		TradeRequests.sendRequest(requestBean, handler);		
	}	
	
	/**
	 * Keeps the base keyboard setup and also binds the count field to softKeyBoard.
	 */
	@Override
	public final void setupKeyboard() {
		super.setupKeyboard();
		softKeyBoard.bindEditText(entrustCountInput);
	}
}
