/*
 * Runs the LOF fund subscribe screen, which checks the form, shows a confirmation dialog and sends
 * an entrust order whose amount is the entered subscribe value divided by the price. Its
 * businessType "LFS" makes the shared result task send the 301 query after a quote. Its autoQuery
 * flag makes a matched code lookup call submitEntrust, and its entrustType text is what that task
 * shows when an entrust comes back with no rows. Under the "xsdzq" app type the entered value is
 * labelled as an amount of money.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.entrust.EntrustOrderRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * Subscribe screen built on the shared LOF fund base activity fields and handler.
 */
public class LofFundSubscribeActivity extends LofFundBaseActivity {
	/**
	 * Holds the subscribe value that sendEntrust divides by the price.
	 */
	private EditText subscribeCountEdit;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The layout must be set before initViews and findViewById so the lookups resolve against
		// this screen's views.
		setContentView(R.layout.loffund_subscribe_activity);

		// LFS selects the 301 query path when a quote arrives and is sent as the entrust property.
		businessType = "LFS";
		entrustType = "认购操作失败!";
		autoQuery = true;

		initViews();
		enableMoneyView = (TextView) findViewById(R.id.loffund_enableMoney_TV);
		enableMergeView = (TextView) findViewById(R.id.loffund_entrustMaxCount_TV);
		subscribeCountEdit = (EditText) findViewById(R.id.loffund_rgCount_ET);

		if ("xsdzq".equals(WinnerApplication2.getInstance().getAppType()))
			((TextView) findViewById(R.id.loffund_rgCount_TV_show))
					.setText("认购金额");

		// This runs after subscribeCountEdit is looked up, because setupKeyboard binds that field
		// and would otherwise bind null.
		this.setupKeyboard();
		loadStockAccounts();
		cancelRequest();
	}

	@Override
	public final void resetForm() {
		this.stockCodeEdit.setText("");
		this.stockNameView.setText("");
		this.priceEdit.setText("");
		this.stockCode = null;
		this.exchangeType = null;
		this.stockInfo = null;
		this.enableMergeView.setText("");
		this.stockAccount = null;
		this.subscribeCountEdit.setText("");
	}

	@Override
	public final void submit() {
		String stockCode = stockCodeEdit.getText().toString();
		String entrustPrice = priceEdit.getText().toString();
		String stockAccount = this.stockAccount;
		String rgcount = this.subscribeCountEdit.getText().toString();
		boolean isCanb;
		// The checks run in order, and only the first one that fails shows a toast. Price and
		// subscribe value must be above zero. A price that is not a number counts as zero; the
		// subscribe value goes through Double.valueOf, which throws NumberFormatException on text
		// that is not a number.
		if ((stockCode == null) || (stockCode.trim().length() <= 0)) {
			String toast = "代码不能为空!";
			showToast(toast);
			isCanb = false;
		} else if ((stockAccount == null) || (stockAccount.trim().length() <= 0)) {
			String toast = "股东账号不能为空!";
			showToast(toast);
			isCanb = false;
		} else if ((StringUtils.isEmpty(entrustPrice))
				|| (StringUtils.parseDouble(entrustPrice) <= 0.000)) {
			String toast = "委托价格不能为空和0!";
			showToast(toast);
			isCanb = false;
		} else if ((StringUtils.isEmpty(rgcount))
				|| ((Double.valueOf(rgcount)) <= 0.000)) {
			String toast="";
			if("xsdzq".equals(WinnerApplication2.getInstance().getAppType())){
				toast="认购金额不能为0或空，请确认并重新输入!";

			}else{
				toast = "认购数量不能为0或空，请确认并重新输入!";
			}

			showToast(toast);
			isCanb = false;
		} else {
			isCanb = true;
		}
		if (isCanb) {
			String exchangeType_pass = this.exchangeType;
			CharSequence[][] accounts = this.getWinnerApplication().getConnectionManager()
					.getCurrentSession().getStockAccounts();
			// With no accounts in the session, an account query is started and the error toast
			// below is shown. The dialog does not open.
			if (accounts == null) {
				showProgressDialog();
				TradeRequests.sendTypedQuery(handler, 1);
			}
			// With accounts null or an empty first row, the toast is shown and the dialog is not
			// built.
			if ((accounts == null) || (accounts[0].length == 0)) {
				showToast("股东账号获取错误！");
				return;
			} else {
				// The spinner position indexes the account values in accounts[1]. With no
				// selection (-1), stockAccount keeps its previous value.
				int pos = accountSpinner.getSelectedItemPosition();
				if (pos >= 0) {
					this.stockAccount = accounts[1][pos].toString();
				}
			}
			String tip_accout = this.getResources().getString(
					R.string.loffund_stockaccount)
					+ "  :  " + this.stockAccount;
			String tip_name = this.getResources().getString(
					R.string.lof_fund_name)
					+ "  :  " + stockNameView.getText().toString();
			String tip_fundCode = this.getResources().getString(
					R.string.lof_fund_code)
					+ "  :  " + stockCode;
			String tip_price = this.getResources().getString(
					R.string.lof_entrust_price)
					+ "  :  " + entrustPrice;
			// The count line uses the amount label under "xsdzq" and the quantity label otherwise,
			// matching the label set in onWellebexCreate.
			String tip_count="";
			if("xsdzq".equals(WinnerApplication2.getInstance().getAppType())){
				tip_count = this.getResources().getString(
						R.string.rengoubalance_label)
						+ "  :  " + this.subscribeCountEdit.getText().toString();

			}else{
				tip_count = this.getResources().getString(R.string.lof_rg_count)
						+ "  :  " + this.subscribeCountEdit.getText().toString();
			}
			// The outer layout holds a ScrollView so a long confirmation still fits, and the inner
			// layout stacks the six lines vertically.
			LinearLayout linearLayout = new LinearLayout(this);
			ScrollView sc = new ScrollView(this);
			LinearLayout myLayout = new LinearLayout(this);

			TextView tv1 = new TextView(this.getApplicationContext());
			tv1.setText(tip_accout);
			tv1.setTextColor(Color.WHITE);
			tv1.setTextSize(16);
			TextView tv2 = new TextView(this.getApplicationContext());
			tv2.setText(tip_fundCode);
			tv2.setTextColor(Color.WHITE);
			tv2.setTextSize(16);

			TextView tv3 = new TextView(this.getApplicationContext());
			tv3.setText(tip_name);
			tv3.setTextColor(Color.WHITE);
			tv3.setTextSize(16);

			TextView tv4 = new TextView(this.getApplicationContext());
			tv4.setText(tip_price);
			tv4.setTextColor(Color.WHITE);
			tv4.setTextSize(16);

			TextView tv5 = new TextView(this.getApplicationContext());
			tv5.setText(tip_count);
			tv5.setTextColor(Color.WHITE);
			tv5.setTextSize(16);

			TextView tv6 = new TextView(this.getApplicationContext());
			tv6.setText("确定要发出委托吗?");
			tv6.setTextColor(Color.WHITE);
			tv6.setTextSize(16);
			myLayout.setPadding(10, 10, 10, 10);
			myLayout.addView(tv1);
			myLayout.addView(tv2);
			myLayout.addView(tv3);
			myLayout.addView(tv4);
			myLayout.addView(tv5);
			myLayout.addView(tv6);
			myLayout.setOrientation(LinearLayout.VERTICAL);
			sc.addView(myLayout);
			linearLayout.addView(sc);
			// The button stays disabled while the dialog is open. The confirm and cancel listeners
			// are given this activity so they can turn it back on.
			this.purchaseButton.setEnabled(false);
			// The exchange type captured before the dialog and the price text from submit are what
			// the confirm listener receives.
			DialogInterface.OnClickListener purchaseConfirmListener = new LofFundSubscribeConfirmListener(
					this, stockCode, exchangeType_pass, entrustPrice);
			final DialogInterface.OnClickListener purchaseCancelListener = new LofFundSubscribeCancelListener(
					this);

			Dialog purchaseDialog = new AlertDialog.Builder(this)
					.setPositiveButton(android.R.string.ok,
							purchaseConfirmListener)
					.setNegativeButton(android.R.string.cancel,
							purchaseCancelListener)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setView(linearLayout).create();
			// Back-press cancellation is routed to the cancel listener as a negative click, so the
			// purchase button is re-enabled on that path too.
			purchaseDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					purchaseCancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
				}
			});
			purchaseDialog.setTitle(getResources().getString(
					R.string.ot_lof_subscribe_title));
			purchaseDialog.show();
			purchaseDialog.setCanceledOnTouchOutside(false);
			purchaseDialog.show();
		}
	}

	/**
	 * Builds and sends the subscribe entrust using the account chosen in submit and the LFS
	 * entrust property.
	 */
	protected final void sendEntrust(String _stockCode, String _exchangeType) {
		EntrustOrderRequest infoRequest = new EntrustOrderRequest();
		infoRequest.setStockCode(_stockCode);
		infoRequest.setExchangeType(_exchangeType);
		infoRequest.setStockAccount(this.stockAccount);
		infoRequest.setEntrustProp(businessType);
		infoRequest
				.setEntrustPrice(this.priceEdit.getText().toString().equals("0.0") ? "1"
						: this.priceEdit.getText().toString());
		// the entered subscribe value is converted to an amount at the entrust price
		double count = (Double.valueOf(this.subscribeCountEdit.getText()
				.toString()).doubleValue())
				/ ((Double.valueOf(this.priceEdit.getText().toString()))
						.doubleValue());
		infoRequest.setEntrustAmount("" + count);
		TradeRequests.sendRequest(infoRequest, this.handler);
	}

	@Override
	public final void setupKeyboard() {
		super.setupKeyboard();
		softKeyBoard.bindEditText(this.subscribeCountEdit);
	}

}
