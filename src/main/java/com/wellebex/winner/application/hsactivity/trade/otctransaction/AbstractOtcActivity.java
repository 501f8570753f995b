/*
 * Shared base for fund order screens that look a product up by code, show its name and net value,
 * and run a risk-disclosure step before a subclass places the order. Text changes in the code
 * field go through a ValidatingTextWatcher with an OtcCodeWatcher callback. handleResponse sorts
 * replies by function id: a 10400 reply caches productInfo and its columns, posts the name and net
 * value to the views, then queries the enable amount with dataCallback, and a 10451 reply updates
 * the hint on the shuhui amount field. submitOrder needs productInfo loaded and hands it to a
 * RiskDisclosureHelper; subclasses supply validation, the OK action, the step after risk
 * confirmation and any other function ids.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trades.R;

/**
 * 场外基金认购和申购的基类
 */
public abstract class AbstractOtcActivity extends TradeAbstractActivity implements RiskDisclosureHost {
	/** 基金代码输入框 */
	protected EditText codeEdit;
	/** 基金名称输入框 */
	protected TextView nameText;
	/** 申购金额输入框 */
	protected EditText balanceEdit;
	/** 赎回金额输入框 */
	protected EditText shuhuiBalanceEdit;
	/** 基金净值输入框 */
	protected EditText navEdit;
	/** 确定按钮 */
	protected Button okButton;
	/** 产品信息 */
	protected TradeRequest productInfo;
	/** 产品风险等级 */
	protected String prodRiskLevel;
	/** 电子签名标志 */
	protected String econtractFlag;
	/** 签名所需文传信息内容 */
	protected String econtractContent;
	/** 风险匹配提示地址 */
	protected String subRiskUrl;
	/**
	 * Copied from the instruction and other_info columns of a 10400 reply that has rows.
	 */
	protected String instruction;
	protected String otherInfo;
	/** 可用份额 */
	protected String enableAmount;
	/** 基金净值 */
	protected String nav;
	/** 预约标志 */
	protected String pendingOrder;
	/** 提示信息 */
	protected String informationUrl;
	/** 风险抄写结果 */
	protected String riskReadResult;
	/** 风险处理对象 */
	protected RiskDisclosureHelper riskDialog;

	/**
	 * An OtcActivityHandler bound to this activity, passed to TradeRequests.queryEnableAmount as
	 * its callback.
	 */
	protected ResponseHandler dataCallback = new OtcActivityHandler(this);

	/**
	 * Ids not handled in the switch go to handleOtherResponse, so subclasses can add their own
	 * replies without overriding this final method.
	 */
	protected final void handleResponse(ResponseMessage rm) {

		byte[] pdata = rm.getData();

		switch (rm.getFunctionId()) {
		case 405:// 可用资金
			TradeRequest pack = new TradeRequest(pdata);
			String balance = pack.getString("enable_balance");
			break;
		case 10400:
			// A null payload means no product matched: the user is told, every input including the
			// code is cleared, and the method returns with productInfo unchanged, so a product
			// loaded earlier stays cached.
			if (pdata == null) {
				showToast("无此产品代码");
				clearInputs();
				return;
			} else {
				productInfo = new TradeRequest(pdata);
			}

			TradeRequest ec = productInfo;

			// Only a reply with rows refreshes the cached fields; with zero rows the old
			// prodRiskLevel, productCode and the rest remain, while productInfo already points at
			// the empty packet.
			if (ec != null && ec.getRowCount() > 0) {
				prodRiskLevel = ec.getString("prodrisk_level");
				econtractFlag = ec.getString("econtract_flag");
				econtractContent = ec.getString("econtract_content");
				subRiskUrl = ec.getString("sub_risk_url");
				instruction = ec.getString("instruction");
				otherInfo = ec.getString("other_info");
				productCode = ec.getString("prod_code");
				productName = ec.getString("prod_name");
				nav = ec.getString("nav");
			} else {
				showToast(R.string.nullsuchfund);
			}

			// fillProductInfo is posted to the UI thread and reads productInfo when it runs, not
			// when it is posted.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					fillProductInfo(productInfo);
				}
			});

			// After a zero-row reply productCode can still hold an earlier product's code, and the
			// enable amount is then requested for that older code.
			if (!TextUtils.isEmpty(productCode)) {
				TradeRequests.queryEnableAmount(productCode, dataCallback);
				return;
			}
			break;

		// enable_amount is stored only when rows exist, so an empty reply keeps the previous
		// value; with enable_amount 1000 the hint reads 可用份额为1000, and an empty amount blanks the
		// hint.
		case 10451:
			TradeRequest companyPack = new TradeRequest(rm.getData());
			if (companyPack.getRowCount() > 0) {
				enableAmount = companyPack.getString("enable_amount");
			}
			if (shuhuiBalanceEdit != null) {
				if (!TextUtils.isEmpty(enableAmount))
					shuhuiBalanceEdit.setHint("可用份额为" + enableAmount);
				else
					shuhuiBalanceEdit.setHint("");
			}
			break;
		default:
			handleOtherResponse(rm);
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		codeEdit = (EditText) findViewById(R.id.otc_code);
		nameText = (TextView) findViewById(R.id.otc_name);
		navEdit = (EditText) findViewById(R.id.otc_nav);
		balanceEdit = (EditText) findViewById(R.id.balance);
		shuhuiBalanceEdit = (EditText) findViewById(R.id.shuhui_balance);
		okButton = (Button) findViewById(R.id.otc_ok_button);
		Intent intent = getIntent();
		// The watcher is attached before the prod_code extra is written, so text set from the
		// intent also passes through it.
		ValidatingTextWatcher codeWatcher = new ValidatingTextWatcher(10, Integer.MAX_VALUE);
		codeWatcher.setCallback(new OtcCodeWatcher(AbstractOtcActivity.this));
		codeEdit.addTextChangedListener(codeWatcher);
		okButton = (Button) findViewById(R.id.otc_ok_button);
		okButton.setOnClickListener(okClickListener);
		if (intent != null) {
			codeEdit.setText(intent.getStringExtra("prod_code"));
		}
	}

	/**
	 * 界面事件监听
	 */
	protected View.OnClickListener okClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			onOkClick(v);
		}
	};

	@Override
	public final void clearInputs() {
		navEdit.setText("");
		codeEdit.setText("");
		balanceEdit.setText("");
		if (shuhuiBalanceEdit != null)
			shuhuiBalanceEdit.setText("");
		nameText.setText("");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * The first call builds a RiskDisclosureHelper with an OtcRiskCallback; later calls reuse it
	 * and hand over the current product through loadRiskInfo.
	 */
	protected final void submitOrder() {
		informationUrl = WinnerApplication.getInstance().getPreferences().getConfig("information");
		if (productInfo == null) {
			showToast("无此产品代码");
			return;
		}

		if (riskDialog == null)
			riskDialog = new RiskDisclosureHelper(this, new OtcRiskCallback(this), productInfo, okButton);
		else
			riskDialog.loadRiskInfo(productInfo);
	}

	/**
	 * 填充场外界面[产品名称]和[基金净值]输入框
	 */
	protected final void fillProductInfo(RequestPacket pack) {
		// A null packet leaves the views untouched. pendingOrder is not assigned in this class, so
		// the minimum hint, e.g. 最低认购金额1000 when min_share is 1000, appears only if a subclass
		// sets it.
		if (pack != null) {
			nameText.setText(pack.getString("prod_name"));
			navEdit.setText(pack.getString("nav"));
			if (balanceEdit != null) {
				if (pendingOrder == null)
					balanceEdit.setHint("");
				else
					balanceEdit.setHint("最低认购金额" + pack.getString("min_share"));
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 returning result code 100 is handled; riskReadResult is stored first
		// so onRiskConfirm can read it.
		if (requestCode == 1 && resultCode == 100) {
			riskReadResult = data.getStringExtra("riskReadResult");
			onRiskConfirm();

		}
	}

	@Override
	public final void showRiskWarning() {
		if (okButton.isEnabled())
			riskDialog.postConfirmState(false);
		riskDialog.showWarningDialog(this, "该产品风险已高于您的风险承受能力，如果选择继续购买，风险自负！", "", "继续",
				new OtcRiskReadListener(this));
	}

	/**
	 * 进行输入条件的有效性验证
	 * 
	 * @return 验证结果
	 */
	protected abstract boolean validateInput();

	/**
	 * 响应按"确定"后的业务处理
	 */
	protected abstract void onOkClick(View view);

	/**
	 * 填写风险揭示信息并接受后的处理
	 */
	protected abstract void onRiskConfirm();

	/**
	 * 处理特定于该活动的响应
	 */
	protected abstract void handleOtherResponse(ResponseMessage rm);
}
