/*
 * Redemption screen built on AbstractOtcActivity: the user enters a product code, a share amount
 * and a net value, and the money row is hidden. On OK, after validation, it sends a 10450 request
 * and opens the redemption confirmation at once. A 10450 reply fills secumAccount. A 10413 reply
 * either clears the form and shows the order number, or shows the server's message.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class OtcShuhuiActivity extends AbstractOtcActivity {

	/**
	 * Filled from the 10450 reply. It stays null until that reply reaches handleOtherResponse.
	 */
	String secumAccount;

	@Override
	public void onWellebexCreate(final Bundle bundle) {
		setContentView(R.layout.trade_otc_rengou_activity);
		super.onWellebexCreate(bundle);
		((LinearLayout) findViewById(R.id.money)).setVisibility(View.GONE);
		findViewById(R.id.money_line).setVisibility(View.GONE);
		// The shared button is relabelled "redeem" for this screen.
		okButton.setText("赎回");

		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		subSoftKeyBoard = new MySoftKeyBoard(this, 0);
		subSoftKeyBoard.setContainer(sv);
		// Share amount, code and net value use the custom keyboard.
		subSoftKeyBoard.bindEditText(shuhuiBalanceEdit);
		subSoftKeyBoard.bindEditText(codeEdit);
		subSoftKeyBoard.bindEditText(navEdit);
	}

	@Override
	public int getWarningDialogTitle() {
		return R.string.ft_shuhui;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getText(R.string.ft_shuhui);
	}

	@Override
	protected final void onOkClick(View view) {
		if (view.getId() == R.id.otc_ok_button) {
			if (validateInput()) {
				// The request goes out and the confirm dialog opens straight away without waiting
				// for the reply. The reply is handled later in handleOtherResponse.
				TradeRequest shuhuiRequest = new TradeRequest(5003, 10450);
				TradeRequests.sendCallbackRequest(shuhuiRequest, dataCallback);
				onRiskConfirm();
			}
		}
	}

	@Override
	public final void onRiskConfirm() {
		// The "information" setting is reloaded into informationUrl each time the dialog opens.
		informationUrl = WinnerApplication2.getInstance().getPreferences()
				.getSetting("information");
		// The summary shows product name, product code, share amount and the nav field as they are
		// when the dialog opens.
		StringUtils.showConfirmDialog(
				this,
				"赎回确认" + "\n" +
				"\t\t\t产品名称：" + nameText.getText() + "\n\n"
						+ "\t\t\t产品代码：" + codeEdit.getText() + "\n\n"
						+ "\t\t\t赎回份额：" + shuhuiBalanceEdit.getText() + "\n\n"
						+ "\t\t\t净值：" + nav + "\n\n",
						new ShuhuiConfirmListener(this),
						new ShuhuiCancelListener(this));
	}

	@Override
	final protected void handleOtherResponse(ResponseMessage data) {

		final byte[] response = data.getBody();

		switch (data.getFunctionId()) {
		case 10450:
			final TradeRequest shuhuiGongRep = new TradeRequest(response);
			// Only the secum_account value is kept from this reply.
			secumAccount = shuhuiGongRep.getString("secum_account");
			break;
		case 10413: {
			TradeRequest allotRespose = new TradeRequest(response);
			String allotResult = allotRespose.getErrorNo();
			String allotMsg = "";
			// This reply counts as success when the error number is "0" or empty. Other replies
			// count as failures.
			if ("0".equals(allotResult) || (StringUtils.isEmpty((CharSequence) allotResult))) {
				// allot_no only goes into the log text. The success message below uses entrust_no.
				allotMsg = "基金赎回已提交,合同号:" + allotRespose.getString("allot_no");
				shuhuiBalanceEdit.setText("");
				codeEdit.setText("");
				nameText.setText("");
				navEdit.setText("");
				// Focus returns to the code field so the next redemption can be typed right away.
				codeEdit.requestFocus();
			} else {
				allotMsg = allotRespose.getName();
			}
			Logger.log("返回fid:10413", allotMsg);
			if ("0".equals(allotResult) || (StringUtils.isEmpty((CharSequence) allotResult))) {
				StringUtils.showMessage(this, "您的委托已成功提交！委托序号："
						+ allotRespose.getString("entrust_no")
						+ "。请在委托查询中确认您的赎回结果");
				// clearInputs runs after the fields were already emptied above.
				clearInputs();
			} else {
				StringUtils.showMessage(this, allotMsg);
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	final protected boolean validateInput() {
		// All checks run without an early return, so several toasts can appear for one tap.
		boolean flag = true;
		int len = 0;
		len = codeEdit.getText().toString().length();
		if (len == 0) {
			showToast(R.string.codeisnull);
			flag = false;
		}
		String balance = shuhuiBalanceEdit.getText().toString();

		len = balance.length();
		if (len == 0) {
			showToast("份额不能为空");
			flag = false;
		}
		// Example: "300.5" has one dot and splits into "300" and "5", each checked by isNumeric.
		// "3.0.5" has indexOf 1 and lastIndexOf 3, so it is rejected as a bad share amount.
		String[] value = balance.split("\\.");
		if (balance.indexOf('.') != balance.lastIndexOf('.')) {
			showToast("赎回份额错误");
			flag = false;
		}
		for (int i = 0; i < value.length; i++) {
			if (!StringUtils.isNumeric(value[i])) {
				showToast("赎回份额错误");
				flag = false;
			}
		}
		return flag;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
