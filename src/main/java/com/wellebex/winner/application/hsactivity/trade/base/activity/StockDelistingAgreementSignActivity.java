/*
 * Shows one agreement's sign status and text, and submits the signing request for the account and
 * exchange passed in the intent. The intent's "id" picks which stored agreement text to show, and
 * "fromActivity" picks the request: "1-21-4-45-1" sends a BatchEntrustRequest, and any other
 * non-null value sends a BatchInfoRequest. Both carry "exchangeType,stockAccount". handleResponse
 * reads replies with function id 0x106 or 0x108. On error code "0" it sets or clears a TradeHelper
 * flag, then marks the screen signed only if the current session reports "Y" for that agreement.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.trade.request5.BatchEntrustRequest;
import com.wellebex.trade.request5.BatchInfoRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trades.R;

// 退市及风险警示协议签署
public class StockDelistingAgreementSignActivity extends TradeAbstractActivity implements View.OnClickListener{

	/**
	 * Comes from the intent. Submitting only sends a request while it equals "未签署", and it becomes
	 * "已签署" only after a confirmed successful reply.
	 */
	String status;
	String agreementId;
	String fromActivity;
	String stockAccount;
	String exchangeType;
	/**
	 * Starts as "" so an id outside "1" to "4" leaves the text view empty instead of null.
	 */
	String agreementText = "";
	private TextView statusView;
	private TextView agreementTextView;
	private CheckBox agreementCheckBox;
	Button submitButton;
	/**
	 * One handler instance serves both request kinds; handleResponse tells the replies apart by
	 * function id.
	 */
	protected ResponseHandler responseListener = new DelistingAgreementResultHandler(this);
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.stock_delisting_agreement_sign_activity);
		fromActivity = getIntent().getStringExtra("fromActivity");
		agreementId = getIntent().getStringExtra("id");
		exchangeType = getIntent().getStringExtra("exchange_type");
		stockAccount = getIntent().getStringExtra("stock_account");
		status = getIntent().getStringExtra("status");
		statusView = (TextView) findViewById(R.id.agreement_status);
		statusView.setText(status);
		agreementTextView = (TextView) findViewById(R.id.agreement_text);
		submitButton = (Button) findViewById(R.id.agreement_submit);
		agreementCheckBox = (CheckBox) findViewById(R.id.agreement_check);
		agreementCheckBox.setOnCheckedChangeListener(new DelistingAgreementCheckListener(
				this));
		submitButton.setOnClickListener(this);
		// Starts disabled. Afterwards onClick and handleResponse turn it on and off according to
		// status and reply.
		submitButton.setEnabled(false);

		// Ids "1" and "3" read the ..._sh_... preference keys, and "2" and "4" the ..._sz_...
		// keys. The ..._z and ..._s suffixes match the delisting and risk entries that
		// StockshAndszShowActivity sends.
		if ("1".equals(agreementId)) {
			agreementText = WinnerApplication.getInstance().getPreferences()
			.getValue("special_block_sh_z");
		} else if ("2".equals(agreementId)) {
			agreementText = WinnerApplication.getInstance().getPreferences()
			.getValue("special_block_sz_z");
		} else if ("3".equals(agreementId)) {
			agreementText = WinnerApplication.getInstance().getPreferences()
			.getValue("special_block_sh_s");
		} else if ("4".equals(agreementId)) {
			agreementText = WinnerApplication.getInstance().getPreferences()
			.getValue("special_block_sz_s");
		}
		agreementTextView.setText(agreementText);
	}

	@Override
	public void onClick(View v){
		if (v.getId() == R.id.agreement_submit) {
			// Any status other than unsigned only disables the button, so an already signed
			// agreement cannot be re-sent.
			if("未签署".equals(status)){
				submitButton.setEnabled(true);
				showProgressDialog();
				// For example, exchange type "2" and account "A100" give "2,A100".
				String batchInfo = exchangeType + "," + stockAccount;// 交易所 + "," + 股东号
				if (fromActivity != null) {
					TradeRequest req;
					ResponseHandler responseListener;
					// 退市协议签署的在这里
					if (fromActivity.equals("1-21-4-45-1")) {
						req = new BatchEntrustRequest();
						responseListener = this.responseListener;
						((BatchEntrustRequest)req).setBatchInfo(batchInfo);
					// 风险警示协议签署的在这里
					} else{
						req = new BatchInfoRequest();
						responseListener = this.responseListener;
						((BatchInfoRequest)req).setBatchInfo(batchInfo);
					}
					TradeRequests.sendRequestResult(req, responseListener);
				}
			}else{
				submitButton.setEnabled(false);
			}
		}
	}

	// 处理签署应答，更新签署状态和按钮
	protected final boolean handleResponse(ResponseMessage response) {

		// 退市协议签署应答
		if (response.getFunctionId() == 0x106) {
			// A reply with function id 0x106 is the delisting reply, parsed back into a
			// BatchEntrustRequest from the raw bytes.
			BatchEntrustRequest batchEntrustResponse = new BatchEntrustRequest(response.getData());
			// Error code "0" means success. Any other code re-enables the button so the user can
			// retry, and shows the error text.
			if("0".equals(batchEntrustResponse.getErrorCode())){
				// The flag is set before the session is queried. The status flips to signed only
				// when the session answers "Y", and the message dialog is shown either way.
				TradeHelper.setFlag(exchangeType, stockAccount);
				// 已签署的话，文字改成已签署，不可点击事件
				if("Y".equals(
						WinnerApplication.getInstance().getConnectionManager()
								.getCurrentSession().getDelistAgreementStatus(exchangeType, stockAccount))){
					status="已签署";
					statusView.setText(status);
					submitButton.setEnabled(false);
				}
				StringUtils.showMessageDialog(this, batchEntrustResponse.getErrorResult());
			}else{
				// 签约失败，显示错误提示，可再次点击
				submitButton.setEnabled(true);
				StringUtils.showErrorDialog(this, batchEntrustResponse.getErrorResult());
			}
		}
		// 风险警示协议签署应答
		if (response.getFunctionId() == 0x108) {
			// A reply with function id 0x108 is the risk-warning reply. Its success path clears
			// the flag instead of setting it and checks the risk status instead of the delisting
			// status.
			BatchInfoRequest batchInfoResponse = new BatchInfoRequest(response.getData());
			if("0".equals(batchInfoResponse.getErrorCode())){
				TradeHelper.clearFlag(exchangeType, stockAccount);
				if("Y".equals(
						WinnerApplication.getInstance().getConnectionManager()
								.getCurrentSession().getRiskAgreementStatus(exchangeType, stockAccount))){
					status="已签署";
					statusView.setText(status);
					submitButton.setEnabled(false);
				}
				StringUtils.showMessageDialog(this, batchInfoResponse.getErrorResult());
			}else{
				submitButton.setEnabled(true);
				StringUtils.showErrorDialog(this, batchInfoResponse.getErrorResult());
			}
		}
		// Always returns false, whichever reply arrived.
		return false;
	}



	// 标题栏设置
	@Override
	protected final boolean isTitleBarHidden(){
		// The base call runs for its side effects and its result is ignored. Only the risk-warning
		// entry "1-21-4-45-2" overrides the title text, and the title bar is always reported
		// hidden.
		super.isTitleBarHidden();
		if ("1-21-4-45-2".equals(fromActivity)) {
			titleText.setText("风险警示协议签署");
		}
		return true;

	}
}
