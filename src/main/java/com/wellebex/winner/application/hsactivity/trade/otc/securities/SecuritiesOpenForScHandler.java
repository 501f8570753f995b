/*
 * Handles trade replies for the account-opening page, choosing a branch by the reply's function id
 * and parsing the body bytes with the matching request type. The branches store server values in
 * page fields and update the OK button, status text and protocol checkbox. They also show result
 * dialogs whose listeners act on the page. State passes between replies through these fields:
 * 10450 sets signStatus and 10400 sets prodtaNo, and the 10400 and 28391 branches compare the two
 * to decide whether the account is already open.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.sdk.common.biz.trade.message.repurchase.AgreementRequest;
import com.wellebex.sdk.common.biz.trade.message.repurchase.OperationRequest;
import com.wellebex.product.request.FundAccountInfoRequest;
import com.wellebex.product.request.ProdHolderRequest;
import com.wellebex.product.request.ProdInfoRequest;
import com.wellebex.trade.request.product.ClientInfoRequest;
import com.wellebex.trade.request.product.ExtendedRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class SecuritiesOpenForScHandler extends ResponseHandler {

	final SecuritiesOpenForSC openPage;
	
	SecuritiesOpenForScHandler(SecuritiesOpenForSC sc){
		this.openPage = sc;
	}
	
	@Override
	public final void onMessageReceived(Message msg) {

		// The progress dialog is closed first on every reply before any branch runs, and it is
		// closed again in onComplete.
		openPage.dismissProgressDialog();
		AlertDialog dialog = null;
		// msg.obj must hold a ResponseMessage, because any other object makes this cast throw.
		ResponseMessage response = (ResponseMessage) msg.obj;
		byte[] data = response.getBody();
		int memeberMessageId = response.getFunctionId();
		if (memeberMessageId == 10420) {

			ProdHolderRequest btsPub = new ProdHolderRequest(data);
			// 流水号
			String v_serial_no = btsPub.getSerialNo();
			// An error number of "0" means the open succeeded; any other value, including null,
			// takes the failure branch.
			if ("0".equals(btsPub.getErrorNo())) {
				AlertDialog.Builder builder = new AlertDialog.Builder(openPage);
				builder.setTitle("提示");
				builder.setMessage("开户成功，" + "流水号:" + v_serial_no);
				openPage.okButton.setEnabled(false);
				openPage.agreementStatusView.setText("已开户");
				builder.setPositiveButton("是", new OpenSuccessDialogListener(this));
				builder.setNegativeButton("否", openPage.getNegativeButtonOnClickListener());
				builder.show();
				// Setting agreed to false together with disabling the button marks the account as
				// opened for later 10400 replies.
				openPage.agreed = false;
				new ExtendedRequest();
				ResponseHandler callback = openPage.networkCallback;
				// After success, an extended request is sent through the page's networkCallback;
				// the 28009 branch parses that reply type.
				TradeRequests.sendRequest(new ExtendedRequest(), callback);
			} else {
				// On failure the button is re-enabled and agreed is set to true, so the user can
				// try again.
				openPage.okButton.setEnabled(true);
				openPage.agreementStatusView.setText("未开户");
				openPage.agreed = true;
				dialog = new AlertDialog.Builder(openPage).setTitle("开户失败").setMessage("理财账号开户失败").setPositiveButton("确定",
				new OpenFailedDialogListener(this)).create();
				dialog.show();
			}

		} else if (memeberMessageId == 10400) {

			// 产品信息查询
			ProdInfoRequest res = new ProdInfoRequest(data);
			openPage.prodtaNo = res.getProdtaNo();
			// Worked case: signStatus "A" with prodtaNo "A" gives needRequest false and the
			// already-open dialog, while an empty signStatus or "B" gives true.
			boolean needRequest = StringUtils.isEmpty(openPage.signStatus) || !openPage.signStatus.equals(openPage.prodtaNo);
			if (!needRequest) {
				openPage.okButton.setEnabled(false);
				openPage.agreementStatusView.setText("已开户");
				openPage.agreed = false;
				dialog = new AlertDialog.Builder(openPage).setTitle("已开户").setMessage("理财账号已开通").setPositiveButton("确定",
								new AlreadyOpenDialogListener(this)).create();
				dialog.show();
			} else {
				// When signStatus does not show the account as open, the current agreed flag
				// decides: true keeps the button usable, false shows the account as opened.
				if (openPage.agreed) {
					openPage.agreementStatusView.setText("未开户");
					openPage.okButton.setEnabled(true);
				} else {
					openPage.okButton.setEnabled(false);
					openPage.agreementStatusView.setText("已开户");
				}
			}	

		} else if (memeberMessageId == 9609) {

			TradeRequest request = new TradeRequest(data);
			openPage.protocolTag = request.getString("main_flag");	

		} else if (memeberMessageId == 28009) {

			ExtendedRequest request = new ExtendedRequest(data);
			// User parameters are copied to the current session only when the error number is "0";
			// otherwise the session is left unchanged.
			if("0".equals(request.getErrorNo())){
				WinnerApplication2.getInstance().getConnectionManager().getCurrentSession()
						.getUserParams()
						.put("UserParam1", request.getUserParam1());
				WinnerApplication2.getInstance().getConnectionManager().getCurrentSession()
						.getUserParams()
						.put("UserParam2", request.getUserParam2());
				WinnerApplication2.getInstance().getConnectionManager().getCurrentSession()
						.getUserParams()
						.put("UserParam3", request.getUserParam3());
			}


		} else if (memeberMessageId == 415) {

			// Client details are copied into page fields without checks, and the risk info is
			// stored as accountFlag.
			ClientInfoRequest request = new ClientInfoRequest(data);
			openPage.accountFlag = request.getRiskInfo();		
			openPage.clientName = request.getClientName();
			openPage.address = request.getAddress();
			openPage.idNo = request.getIdNo();
			openPage.phoneCode = request.getPhonecode();
			openPage.mobileTelephone = request.getMobiletelephone();
			openPage.idAddress = request.getIdAddress();
			openPage.idKind = request.getIdKind();
			openPage.organFlag = request.getString("organ_flag");

		} else if (memeberMessageId == 10450) {

			//基金账户信息查询
			FundAccountInfoRequest request = new FundAccountInfoRequest(data);			
			// The signStatus set here is the value the 10400 and 28391 branches compare against
			// prodtaNo.
			openPage.signStatus = request.getSignStatus();
			request.getRowCount();

		} else if (response.getFunctionId() == 28390) {

			AgreementRequest request = new AgreementRequest(data);
			openPage.agreementState = request.getAgreementStatus();
			// Both branches set the same text; only a status other than "1" makes the checkbox
			// clickable.
			if("1".equals(openPage.agreementState)){
				openPage.protocolCheck.setText("本人确认已阅读并理解上述所有的协议，具有相应的风险承受能力，充分了解并自愿接受所选择的服务内容和该服务所对应的收费标准。");
			} else {
				openPage.protocolCheck.setText("本人确认已阅读并理解上述所有的协议，具有相应的风险承受能力，充分了解并自愿接受所选择的服务内容和该服务所对应的收费标准。");
                openPage.protocolCheck.setClickable(true);
			}

		} else if (response.getFunctionId() == 28391) {

			new OperationRequest(data);
			openPage.protocolCheck.setText("您已签署过以上协议");
			// signStatus is set by a 10450 response; when it is missing or differs from
			// prodtaNo the account is not open yet, so the open confirmation follows the signing.
			if (StringUtils.isEmpty(openPage.signStatus) || !openPage.signStatus.equals(openPage.prodtaNo)) {
				openPage.showOpenConfirmDialog();
				return;
			} else {
				// When the account is already open, the button is disabled and the dialog's
				// listener finishes the page on click.
				openPage.okButton.setEnabled(false);
				dialog = new AlertDialog.Builder(openPage).setTitle("已开户").setMessage("理财账号已开通").setPositiveButton("确定",
						new AccountOpenedDialogListener(this)).create();
				dialog.show();
			}

		}
	
	}
	
	@Override
	public final void onComplete() {
		openPage.dismissProgressDialog();
	}
	
}
