/*
 * Buy screen for an intention order. It extends AbstractOtcTransActivity and hides the
 * agreed-terms section. It binds the custom soft keyboard to the numeric fields and builds a
 * confirmation summary in onRiskConfirm. The reply to the submitted order arrives in
 * handleOtherResponse, which either shows the failure text or shows the order number and clears
 * the form.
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

public class OtcIntenionBuyActivity extends AbstractOtcTransActivity {

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
		
		extraLayout = (LinearLayout) findViewById(R.id.agreed_layout);
		extraLayout.setVisibility(View.GONE);

		// Price, code, amount and phone get the custom keyboard. The contact field is not bound
		// and gets its own focus listener instead.
		subSoftKeyBoard = new MySoftKeyBoard(this, 0);
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		subSoftKeyBoard.setContainer(sv);
		subSoftKeyBoard.bindEditText(priceEdit);
		subSoftKeyBoard.bindEditText(codeEdit);
		subSoftKeyBoard.bindEditText(amountEdit);
		subSoftKeyBoard.bindEditText(phoneEdit);

		contactsEdit.setOnFocusChangeListener(new OtcIntentionFocusListener(this));
	}

	@Override
	public final void onRiskConfirm() {
		// The summary lists product name, product code, price, amount, contact and phone, read
		// from the fields at the moment the dialog opens. Confirm and cancel are handled by the
		// two listeners, which get this activity.
		StringUtils.showConfirmDialog(
				this,
				"委托确认书\n确认以下数据前，请仔细核对产品帐号与产品代码是否匹配！" + "\n" +
				"\t\t\t产品名称：" + productName + "\n" + "\t\t\t产品代码："+ productCode + "\n" + "\t\t\t委托金额：" + priceEdit.getText() + "\n"
						+ "\t\t\t委托数量：" + amountEdit.getText() + "\n" + "\t\t\t联系人：" + contactsEdit.getText() + "\n"
						+ "\t\t\t联系方式：" + phoneEdit.getText() +"\n", new OtcIntentionConfirmListener(this),new OtcIntentionCancelListener(this));
	}

	@Override
	protected final void handleOtherResponse(ResponseMessage data) {

		byte[] response = data.getBody();

		// Only function id 10492 is handled. Any other id falls to the default branch and is
		// ignored.
		switch (data.getFunctionId()) {
		case 10492:
			final MultiRecordResponse mxp = new MultiRecordResponse(response);
			// An error number of "0" means success. Any other value, including null, shows the
			// server's message from getName.
			if (!"0".equals(mxp.getErrorNo())) {
				StringUtils.showMessage(this, "委托失败,错误信息：" + mxp.getName());
			} else {
				// The later setCancelable(false) overrides the earlier true, so back presses and
				// outside taps do not close this dialog. It closes through the OK button's
				// listener.
				new AlertDialog.Builder(this)
						.setCancelable(true)
						.setTitle("意向委托无成交义务")
						.setMessage("可在委托查询中查询委托状态，若成功该笔委托将展示在行情中\n 委托成功！委托序号："
								+ mxp.getString("entrust_no") + "。")
						.setCancelable(false)
						.setPositiveButton(android.R.string.ok,new OtcIntentionDismissListener(this)).show();
				clearInputs();
			}
		default:
			break;
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "意向买入";
	}

}
