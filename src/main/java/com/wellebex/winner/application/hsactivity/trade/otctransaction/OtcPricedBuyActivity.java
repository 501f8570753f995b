/*
 * Buy screen for a priced order, laid out and wired the same way as the intention buy screen. The
 * difference is the success dialog: it states that a priced order carries an obligation to trade
 * and tells the user to check fills in trade query. Input, confirmation and response handling run
 * through the inherited base flow, with onRiskConfirm and handleOtherResponse as the hooks.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class OtcPricedBuyActivity extends AbstractOtcTransActivity {

	/**
	 * Kept as a field, although it is only used while onWellebexCreate runs.
	 */
	private LinearLayout agreedLayout;



	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
		
		//隐藏不遵守规则
		agreedLayout = (LinearLayout) findViewById(R.id.agreed_layout);
		agreedLayout.setVisibility(View.GONE);

		// The custom keyboard covers price, code, amount and phone. Contacts gets a focus listener
		// instead, so it keeps its own input handling.
		subSoftKeyBoard = new MySoftKeyBoard(this, 0);
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		subSoftKeyBoard.setContainer(sv);
		subSoftKeyBoard.bindEditText(priceEdit);
		subSoftKeyBoard.bindEditText(codeEdit);
		subSoftKeyBoard.bindEditText(amountEdit);
		subSoftKeyBoard.bindEditText(phoneEdit);
		
		
		contactsEdit.setOnFocusChangeListener(new OtcPricedFocusListener(this));
	}

	@Override
	public final void onRiskConfirm() {
		// The summary values come from the fields at the time the dialog opens. Editing after
		// confirming does not change what was shown.
		StringUtils.showConfirmDialog(
				this,
				"委托确认书\n确认以下数据前，请仔细核对产品帐号与产品代码是否匹配！" + "\n" +
				"\t\t\t产品名称：" + productName + "\n" + "\t\t\t产品代码："+ productCode + "\n" + "\t\t\t委托金额：" + priceEdit.getText() + "\n"
						+ "\t\t\t委托数量：" + amountEdit.getText() + "\n" + "\t\t\t联系人：" + contactsEdit.getText() + "\n"
						+ "\t\t\t联系方式：" + phoneEdit.getText() +"\n", new OtcPricedConfirmListener(this),
						new OtcPricedCancelListener(this));
	}

	@Override
	protected final void handleOtherResponse(ResponseMessage data) {

		byte[] response = data.getBody();

		switch (data.getFunctionId()) {
		case 10492:
			final MultiRecordResponse mxp = new MultiRecordResponse(response);
			// Success is an error number of exactly "0". A null or any other value shows "order
			// failed" followed by getName.
			if (!"0".equals(mxp.getErrorNo())) {
				StringUtils.showMessage(this, "委托失败,错误信息：" + mxp.getName());
			} else {
				// Because setCancelable(false) comes after setCancelable(true), the dialog cannot
				// be dismissed by back or outside taps. The user must press OK.
				new AlertDialog.Builder(this)
						.setCancelable(true)
						.setTitle("定价委托有成交义务")
						.setMessage("可在委托查询中查询委托状态，若成功该笔委托将展示在行情中，有意向的客户将直接成交您的委托，可在成交查询中查询成交情况\n委托成功！委托序号："
								+ mxp.getString("entrust_no") + "。")
						.setCancelable(false)
						.setPositiveButton(android.R.string.ok,new OtcPricedDismissListener(this)).show();
				

				// The inputs are cleared while the dialog is still showing, so the order number in
				// the dialog is the only remaining record of what was sent.
				clearInputs();

			}
		default:
			break;
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "定价买入";
	}

}
