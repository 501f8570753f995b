/*
 * Deal-buy screen on AbstractOtcTransActivity: it hides the contact and phone rows, binds a custom
 * soft keyboard to the visible inputs, requires an agreement number, shows a confirmation summary
 * after the risk step and handles the 10492 order reply.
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

public class OtcDealBuyActivity extends AbstractOtcTransActivity {
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		// Must follow super.onWellebexCreate, which sets the layout these views come from.
		contactsLayout = (LinearLayout) findViewById(R.id.contacts_layout);
		phoneLayout = (LinearLayout) findViewById(R.id.phone_number_layout);
		contactsLayout.setVisibility(View.GONE);
		phoneLayout.setVisibility(View.GONE);
		
		// 键盘配置
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		// The keyboard scrolls within sv and is bound only to the four visible inputs; the hidden
		// contact and phone fields are left out.
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setContainer(sv);
		softKeyBoard.bindEditText(priceEdit);
		softKeyBoard.bindEditText(codeEdit);
		softKeyBoard.bindEditText(amountEdit);
		softKeyBoard.bindEditText(agreedEdit);
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		return "成交买入";
	}
	@Override
	protected final boolean validateInput() {
		// Base checks run first so their toasts still appear, then the agreement number is also
		// required.
		boolean isRightInput = super.validateInput();
		if (agreedEdit.getText().toString().length() == 0) {
			isRightInput = false;
			showToast("约定号不能为空");
		}

		return isRightInput;
	}

	@Override
	public final void onRiskConfirm() {

		// The summary mixes productName and productCode cached from the last 10400 reply with the
		// current field text; confirm goes to OtcBuyConfirmListener and cancel to
		// OtcBuyCancelListener.
		StringUtils.showConfirmDialog(
				this,
				"委托确认书\n" + "确认以下数据前，请仔细核对产品帐号与产品代码是否匹配！" + "\n" +
				"\t\t\t产品名称：" + productName + "\n" + "\t\t\t产品代码：" + productCode
						+ "\n" + "\t\t\t委托金额：" + priceEdit.getText() + "\n"
						+ "\t\t\t委托数量：" + amountEdit.getText() + "\n"
						+ "\t\t\t成交约定号：" + agreedEdit.getText() + "\n",
				new OtcBuyConfirmListener(OtcDealBuyActivity.this), new OtcBuyCancelListener(this));
	}

	@Override
	protected final void handleOtherResponse(ResponseMessage rm) {
		byte[] pdata = rm.getData();
		switch (rm.getFunctionId()) {
		case 10492:
			MultiRecordResponse pack = new MultiRecordResponse(pdata);
			// An error number of "0" counts as success: the dialog shows the entrust_no column and
			// the form is cleared; any other value shows the error info in an alert. Other
			// function ids are ignored.
			if ("0".equals(pack.getErrorNo())) {
				AlertDialog dialog = new AlertDialog.Builder(this)
						.setCancelable(true)
						.setTitle("成交委托\n将与您约定的唯一对手成交")
						.setMessage("请在成交查询中查询成交情况\n委托成功！委托序号："+pack.getString("entrust_no")+"。")
						.setCancelable(false)
						.setPositiveButton(android.R.string.ok, new OtcBuyResultListener(this))
						.show();

				clearInputs();

			} else {
				StringUtils.showAlert(this, "委托失败,错误信息：" + pack.getErrorInfo());
			}

			break;
		}
	}
}
