/*
 * Response handler for ContractSignHelper that drives the contract-signing flow by function id and
 * writes the results back into the helper and the session. Reply 7414 checks for a fund account,
 * then starts matching or prompts for account opening or a risk test. Reply 7439 reads the signing
 * status and picks a precheck request, proceedAfterSign or the callback. Reply 729004 builds the
 * contract list and shows the contract dialog on the UI thread. Replies 7437 and 7438 close that
 * dialog and run the callback, while 207 and 28498 record the agreement right and query account
 * status again.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.sdk.net.client.packet.push.BasePushRecord;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.trade.request5.ClientRightsRequest;
import com.wellebex.a.c.a.a.k.trade.FundBusinessRequest;
import com.wellebex.a.c.a.a.k.trade.StockAccountRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class FundSignMessageHandler extends ResponseHandler {
	final ContractSignHelper owner;
	
	FundSignMessageHandler(ContractSignHelper helper) {
		owner = helper;
	}

	@Override
	public final void onMessageReceived(Message message) {
		ResponseMessage response = (ResponseMessage) message.obj;
		
		if (response.getFunctionId() == 7414) {
			StockAccountRequest requestPacket = new StockAccountRequest(response.getBody());
			// Zero rows means no account; a prompt is shown only when StringUtils.isOnline is
			// true, and otherwise nothing happens.
			if (requestPacket.getRowCount() <= 0) {
				Logger.log("HS", "返回fid:" + response.getFunctionId() + "未开户");

				if(StringUtils.isOnline()) {
					String branch = WinnerApplication2.getInstance()
							.getConnectionManager().getSession()
							.getCorpRiskLevel();
					
					// A risk level on the new scale (10 or more) gets the open-account prompt. A
					// lower, empty or non-numeric level gets the risk-test prompt.
					try {
						if (!StringUtils.isEmpty(branch)
								&& Integer.valueOf(branch) >= 10)
							ContractSignHelper.showOpenAccountDialog(owner);
						else
							ContractSignHelper.showRiskEvaluationDialog(owner);
					} catch (NumberFormatException e) {
						ContractSignHelper.showRiskEvaluationDialog(owner);
					}
				}
			} else {
				owner.signView.startMatch(owner.signInfo);
			}
		} else if (response.getFunctionId() == 7418) {
			StringUtils.showToast("开户申请已提交！");
			owner.signView.startMatch(owner.signInfo);
		} else if (response.getFunctionId() == 7439) {
			TradeRequest request = new TradeRequest(response.getBody());
			
			// Status "0" or "3" needs a precheck, and no rows counts as status "0". For example,
			// status "1" leaves needsPrecheck false, so the callback runs directly.
			if (request.getRowCount() > 0) {
				owner.needsPrecheck = false;
				owner.pendingText = request.getString("status");
				if (owner.pendingText.equals("0") || owner.pendingText.equals("3")) {
					owner.needsPrecheck = true;
				}
			} else {
				owner.pendingText = "0";
				owner.needsPrecheck = true;
			}
			
			// Sign type "0" ignores needsPrecheck and always goes to proceedAfterSign.
			if (owner.signType.equals("0")) {
				ContractSignHelper.proceedAfterSign(owner);
			} else {
				if (owner.needsPrecheck) {
					String businessFlag;
					// The business flag depends only on the class of the owning activity.
					if (owner.activity instanceof FundRengouActivity) {
						businessFlag = "20";
					} else {
						businessFlag = "22";
					}
					
					ContractSignHelper helper = owner;
					String fundCode = owner.fundCode;
					String fundCompany = owner.fundCompany;
					FundBusinessRequest businessRequest = new FundBusinessRequest();
					businessRequest.setFundCode(fundCode);
					businessRequest.setFundCompany(fundCompany);
					businessRequest.setBusinessFlag(businessFlag);
					TradeRequests.sendTradeRequest(businessRequest,
							helper.responseHandler);
				} else if (owner.callback != null) {
					owner.callback.execute();
				}
			}
		} else if (response.getFunctionId() == 7437) {
			// Replies 7437 and 7438 differ only in the toast text; both need contractDialog to be
			// non-null.
			owner.contractDialog.dismiss();
			StringUtils.showToast("电子合同签署成功！");
			if (owner.callback != null) {
				owner.callback.execute();
			}
		} else if (response.getFunctionId() == 7438) {
			owner.contractDialog.dismiss();
			StringUtils.showToast("电子合同补签成功！");
			if (owner.callback != null) {
				owner.callback.execute();
			}
		} else if (7423 == response.getFunctionId()) {
			FundBusinessRequest request = new FundBusinessRequest(response.getBody());
			ContractSignHelper.onRiskCheckResponse(owner, request);
		} else if (response.getFunctionId() == 729004) {
			BasePushRecord record = new BasePushRecord(response.getBody());
			// Rebuilt from empty on each reply, adding name|url; per row, so two rows give
			// "A|u1;B|u2;".
			owner.contractText = "";
			
			for (int i = 0; i < record.getRowCount(); ++i) {
				record.setRowIndex(i);
				owner.contractText += record.getString("contract_name");
				owner.contractText += "|";
				owner.contractText += record.getString("contract_url");
				owner.contractText += ";";
			}
			
			// When the activity is closing the dialog is skipped, but contractText has already
			// been updated.
			if (owner.activity.isFinishing()) {
				return;
			}
			
			// Posts FundSignRefreshTask, which calls showContractDialog on the activity's UI
			// thread.
			owner.activity.runOnUiThread(new FundSignRefreshTask(this));
		} else if (response.getFunctionId() == 207) {
			ClientRightsRequest request = new ClientRightsRequest(response.getBody());
			// On success the agreement button is disabled, the rights tag is added to
			// client_rights in the session, and account status is queried. If client_rights is
			// absent, string concatenation makes the new value start with "null".
			if ("0".equals(request.getErrorNo())) {
				StringUtils.showToast("电子签名约定书签署成功！");
				owner.agreementDialog.getPositiveButton().setEnabled(false);
				String right = WinnerApplication2.getInstance()
						.getConnectionManager().getSession().getExtras()
						.get("client_rights");
				right += WinnerApplication2.getInstance().getPreferences()
						.getSetting("etc_agreement_right_tag");
				WinnerApplication2.getInstance().getConnectionManager()
						.getSession().getExtras().put("client_rights", right);
				owner.queryAccountStatus();
			} else {
				StringUtils.showDialog(owner.activity, "电子签名约定书签署失败,错误信息："
						+ request.getName());
			}
		} else if (response.getFunctionId() == 28498) {
			// Reply for the sign-type "1" request: sets etcconvention_rights to "0" in the
			// session, then queries account status.
			StringUtils.showToast("电子签名约定书签署成功！");
			WinnerApplication2.getInstance().getConnectionManager()
					.getSession().getExtras()
					.put("etcconvention_rights", "0");
			owner.queryAccountStatus();
		}
	}

	@Override
	public final void onComplete() {
	}
}
