/*
 * Lets the user give up part or all of a won new-share allotment. Stock details arrive as intent
 * extras in onWellebexCreate, which fills the labels and computes the payable total. The pay
 * button's listener and the dialog's positive button hand control to package classes.
 * validateAmount and the static helpers showConfirmDialog and sendGiveUpRequest read this
 * activity's fields, and sendGiveUpRequest sends the give-up packet whose reply goes to
 * responseListener.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.ipo.IpoAllotmentRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.AmountValidator;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.bus.ipo.views.PurchaseAmountNumber;
import com.wellebex.winner.trades.R;

/**
 * 放弃缴款的Activity
 * 
 */
public class IPOPayActivity extends TradeAbstractActivity {

	private TextView priceText;
	private TextView payButton;
	String stockCode;
	TextView nameText;
	TextView codeText;
	private TextView payText;
	String exchangetype;
	private String stockName;
	PurchaseAmountNumber purchaseAmount;
	private String occurAmount;
	private String businessPrice;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_newstock_confirm_pay);
		Intent intent = getIntent();
		if (intent != null) {
			stockCode = intent.getStringExtra("stock_code");
			exchangetype = intent.getStringExtra("exchange_type");
			stockName = intent.getStringExtra("stock_name");
			occurAmount = intent.getStringExtra("occur_amount");
			businessPrice = intent.getStringExtra("business_price");
		}
		TextView amountTV = (TextView) findViewById(R.id.amountTV);
		amountTV.setText("放弃数量");

		nameText = (TextView) findViewById(R.id.name_et);
		codeText = (TextView) findViewById(R.id.code_tv);
		priceText = (TextView) findViewById(R.id.price_tv);
		purchaseAmount = (PurchaseAmountNumber) findViewById(R.id.purchase_amoount);
		payText = (TextView) findViewById(R.id.pay_tv);
		payButton = (TextView) findViewById(R.id.payButton);
		payButton.setOnClickListener(new PayButtonClickListener(this));
		nameText.setText(stockName);
		codeText.setText(stockCode);
		priceText.setText(businessPrice);
		try {
			// Drops any fractional part, e.g. "1000.00" becomes "1000", so the hint and the
			// product below use the whole share count.
			int dotIndex = occurAmount.indexOf(".");
			String substring = dotIndex >= 0 ? occurAmount.substring(0, dotIndex) : occurAmount;
			occurAmount = substring;
			purchaseAmount.setHintText("当前中签数量" + substring);
		} catch (NumberFormatException e) {
		}
		// The payable total is price times allotted count, e.g. "10.50" and "1000" give 10500.0
		// before formatMoney.
		double amount = Double.valueOf(businessPrice)
				* Double.valueOf(occurAmount);
		payText.setText(StringUtils.formatMoney(String.valueOf(amount)));
	}

	public final boolean validateAmount() {
		boolean isValid = true;
		// AmountValidator returns 0 for an acceptable amount; any other code is shown as a toast
		// and the check fails.
		String text = purchaseAmount.getAmountText().toString();
		int errorCode = AmountValidator.validateAmount(text);

		if (errorCode != 0) {
			isValid = false;
			showToast(errorCode);
		}

		return isValid;
	}

	/**
	 * Both listeners are built at construction, before onWellebexCreate runs, and are given this
	 * activity.
	 */
	DialogInterface.OnClickListener confirmListener = new PayConfirmListener(
			this);
	ResponseHandler responseListener = new IpoPayHandler(this);

	@Override
	public CharSequence getCustomeTitle() {
		return "放弃中签";
	}

	/**
	 * Summarises the code, the name and the entered give-up amount in a yes/no dialog; only the
	 * yes button passes control on, through confirmListener.
	 */
	static void showConfirmDialog(IPOPayActivity activity) {
		String code = activity.codeText.getText().toString();
		String name = activity.nameText.getText().toString();
		String amount = activity.purchaseAmount.getAmountText().toString();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("放弃操作只能操作一次，确定放弃?");
		builder.setMessage("申购代码：" + code + "\n股票名称：" + name
				+ "\n放弃数量：" + amount);
		builder.setPositiveButton("是", activity.confirmListener);
		builder.setNegativeButton("否", activity.getNegativeButtonOnClickListener());
		builder.show();
	}

	static void sendGiveUpRequest(IPOPayActivity activity) {
		// Shows progress first, then picks the subsystem number. With no current session the trade
		// type counts as 1, giving 103, and only trade type 3 yields 112.
		activity.showProgressDialog();
		// 账户类型为3时使用112，否则使用103
		int operationCode = (WinnerApplication.getInstance().getTradeManager().getCurrentSession() != null
				? WinnerApplication.getInstance().getTradeManager().getCurrentSession().getAccount().getTradeType() : 1) != 3 ? 103 : 112;
		IpoAllotmentRequest request = new IpoAllotmentRequest();
		request.setExchangeType(activity.exchangetype);
		request.setStockCode(activity.stockCode);
		// The give-up amount is the text typed into the amount field, sent unchanged; the response
		// is delivered to responseListener.
		request.setIpoAccancelAmount(activity.purchaseAmount.getAmountText());
		request.setSubSystemNo(operationCode);
		TradeRequests.sendTradePacket(request, activity.responseListener);
	}

}
