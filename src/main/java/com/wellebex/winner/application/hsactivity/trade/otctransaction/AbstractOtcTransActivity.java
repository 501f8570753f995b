/*
 * Shared base for deal-entry screens that take a product code, price, amount, agreement number
 * and, in some layouts, contact and phone fields. onWellebexCreate sets one common layout, wires
 * the code watcher and OK button, and prefills fields from an optional OtcProduct extra. A 10400
 * reply caches productInfo and its columns and posts the product name to the UI thread; other ids
 * go to handleOtherResponse. Pressing OK runs validateInput, then requires a loaded productInfo
 * before passing it to a RiskDisclosureHelper, and a result from request 1 with code 100 stores
 * riskReadResult and calls the subclass's onRiskConfirm.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.items.OtcProduct;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 场外基金成交委托的基类
 */
public abstract class AbstractOtcTransActivity extends TradeAbstractActivity implements RiskDisclosureHost {
	/** 基金代码输入框 */
	protected EditText codeEdit;
	/** 产品名称 */
	protected TextView nameText;
	/** 价格 */
	protected EditText priceEdit;
	/** 数量 */
	protected EditText amountEdit;
	/** 对手名称 */
	protected EditText contactsEdit;
	/** 电话号码 */
	protected EditText phoneEdit;
	/** 成交约定号 */
	protected EditText agreedEdit;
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
	/** 计息方式 */
	protected String incomeType;
	/**
	 * Copied from the max_share column of the same reply.
	 */
	protected String maxShare;
	/** 提示信息URL */
	protected String informationUrl;
	/** 抄写结果 */
	protected String riskReadResult;
	/** 联系人和电话 */
	protected LinearLayout contactsLayout,phoneLayout,extraLayout;
	/** 处理风险揭示 */
	protected RiskDisclosureHelper tradeHelper;

	/**
	 * An OtcTransHandler bound to this activity, created during field initialization before any
	 * view exists.
	 */
	protected ResponseHandler dataCallback = new OtcTransHandler(AbstractOtcTransActivity.this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// This base sets the layout itself, so every subclass shares otc_intention_buy_layout and
		// can look up its extra views only after calling super.
		setContentView(R.layout.otc_intention_buy_layout);
		codeEdit = (EditText) findViewById(R.id.otc_code);
		nameText = (TextView) findViewById(R.id.otc_name);
		priceEdit = (EditText) findViewById(R.id.otc_price);
		amountEdit = (EditText) findViewById(R.id.amount);
		contactsEdit = (EditText) findViewById(R.id.otc_contacts);
		phoneEdit = (EditText) findViewById(R.id.otc_phone_number);
		agreedEdit = (EditText) findViewById(R.id.agreed_number);
		okButton = (Button) findViewById(R.id.otc_ok_button);
		okButton.setOnClickListener(okClickListener);
		// Attached before the prefill below, so text copied from the extra also passes through the
		// watcher.
		ValidatingTextWatcher codeWatcher = new ValidatingTextWatcher(10, Integer.MAX_VALUE);
		codeWatcher.setCallback(new OtcTransCodeWatcher(AbstractOtcTransActivity.this));
		codeEdit.addTextChangedListener(codeWatcher);
		// The extra is optional; when present, its code, price, amount and agreement number fill
		// the form and the cursor moves to the end of the code.
		OtcProduct p = (OtcProduct) getIntent().getSerializableExtra("otc_product");
		if(p != null) {
			codeEdit.setText(p.getProdCode());
			codeEdit.setSelection(p.getProdCode().length());
			codeEdit.setSelection(p.getProdCode().length());
			priceEdit.setText(p.getEntrustPrice());
			amountEdit.setText(p.getEntrustAmount());
			agreedEdit.setText(p.getConferNo());
		}
	}

	protected final void handleResponse(ResponseMessage rm) {

		byte[] pdata = rm.getData();

		switch (rm.getFunctionId()) {

		case 10400:
			// A null payload only shows a toast; unlike AbstractOtcActivity, the inputs and any
			// earlier productInfo are kept.
			if (pdata == null) {
				showToast("无此代码");
				return;
			}
			productInfo = new TradeRequest(pdata);
			TradeRequest ec = productInfo;
			// With zero rows the cached fields keep their old values, yet productInfo now points
			// at the empty packet, so onOkClick's null check passes and that packet goes on to the
			// risk helper.
			if (ec != null && ec.getRowCount() > 0) {
				prodRiskLevel = ec.getString("prodrisk_level");
				econtractFlag = ec.getString("econtract_flag");
				productCode = ec.getString("prod_code");
				productName = ec.getString("prod_name");
				econtractContent = ec.getString("econtract_content");
				subRiskUrl = ec.getString("sub_risk_url");
				instruction = ec.getString("instruction");
				otherInfo = ec.getString("other_info");
				incomeType = ec.getString("income_type");
				maxShare = ec.getString("max_share");

			} else {
				showToast("无此产品代码");
			}
			
			// Reads productName when the runnable executes; after a zero-row reply it is still the
			// previous product's name.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					setProductName(productName);
				}
			});

			break;

		default:
			handleOtherResponse(rm);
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

	/**
	 * Only the OK button's id acts. Validation raises its own toasts; on success the information
	 * config is re-read, and the product goes to a RiskDisclosureHelper that is built once with an
	 * OtcTransRiskCallback and reused through loadRiskInfo afterwards.
	 */
	protected final void onOkClick(View view) {
		if (view.getId() == R.id.otc_ok_button) {
			if (validateInput()) {
				informationUrl = WinnerApplication.getInstance().getPreferences().getConfig("information");
				if (productInfo == null) {
					showToast("无此产品代码");
					return;
				}
				if (tradeHelper == null)
					tradeHelper = new RiskDisclosureHelper(this, new OtcTransRiskCallback(this), productInfo, okButton);
				else
					tradeHelper.loadRiskInfo(productInfo);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public final void showRiskWarning() {
		if (okButton.isEnabled())
			tradeHelper.postConfirmState(false);
		tradeHelper.showWarningDialog(this, "该产品风险已高于您的风险承受能力，如果选择继续购买，风险自负！", "", "继续", new OtcTransRiskReadListener(
				this));
	}

	/**
	 * 填写风险揭示信息并接受后的处理
	 */
	protected abstract void onRiskConfirm();

	/**
	 * 进行输入条件的有效性验证
	 * 
	 * @return 验证结果
	 */
	protected boolean validateInput() {
		// Every check runs even after an earlier one fails, so one press can raise several toasts;
		// true is returned only when all pass.
		boolean isRightInput = true;
		if (codeEdit.getText().toString().length() == 0) {
			isRightInput = false;
			showToast("代码不能为空");
		}
		if (priceEdit.getText().toString().length() == 0) {
			isRightInput = false;
			showToast("价格不能为空");
		}

		String amount = amountEdit.getText().toString();
		if (amount.length() == 0) {
			isRightInput = false;
			showToast("数量不能为空");
		}
		// The amount is split on dots and each part must pass StringUtils.isNumber, with a second
		// dot rejected separately: 12.5 gives 12 and 5, while 1.2.3 has differing first and last
		// dot positions and fails. An empty amount yields one empty part, which is checked as
		// well.
		String[] s = amount.split("\\.");
		if (amount.indexOf('.') != amount.lastIndexOf('.')) {
			isRightInput = false;
			showToast("数量错误");
		}
		for (int i = 0; i < s.length; i++) {
			if (!StringUtils.isNumber(s[i])) {
				isRightInput = false;
				showToast("数量错误");
			}
		}

		return isRightInput;
	}

	/**
	 * 处理特定于该活动的响应
	 */
	protected abstract void handleOtherResponse(ResponseMessage rm);

	@Override
	public final void clearInputs() {
		codeEdit.setText("");
		nameText.setText("");
		priceEdit.setText("");
		amountEdit.setText("");
		contactsEdit.setText("");
		phoneEdit.setText("");
		agreedEdit.setText("");
	}

	/**
	 * 设置产品名称
	 * 
	 * @param name
	 *            产品名称
	 */
	protected final void setProductName(String name) {
		nameText.setText(name);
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
}
