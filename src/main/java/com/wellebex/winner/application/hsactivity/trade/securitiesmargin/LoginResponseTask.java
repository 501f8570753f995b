/*
 * Runnable that processes one login-related response for DBWLoginActivity, reached through the
 * LoginHandler it holds. A failed response clears the password fields and may reload the
 * safety-type choices. A successful function id 200 reply builds an AccountInfo and sends an
 * account query, and a 407 reply saves holdings on the account manager's parent account and opens
 * the next screen. Successful 722 replies are ignored. The 407 step reads the parent that a 200
 * reply may have registered through setParent.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.trade.request5.LoginInfoResponse;
import com.wellebex.trade.request5.ShareholderInfoRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.tools.TradeHelper;

import java.util.HashMap;
import java.util.Map;

final class LoginResponseTask implements Runnable {
	final LoginHandler host;
	final Message message;

	LoginResponseTask(LoginHandler host, Message message) {
		super();
		this.host = host;
		this.message = message;
	}

	@Override
	public final void run() {
		ResponseMessage response = (ResponseMessage) message.obj;
		// The progress dialog closes on every response, before any early return.
		host.activity.dismissProgressDialog();
		if (response.getReturnCode() != 0) {
			// For a 200 failure with error code 716044, a non-empty auth_product_type in the body
			// replaces the current safety types with ones loaded for it.
			if (response.getFunctionId() == 200 && response.getErrorCode().equals("716044")) {
                String productType = new TradeRequest(response.getData())
						.getString("auth_product_type");
				if (!StringUtils.isEmpty(productType)) {
                    if (host.activity.safetyTypes.size() > 0) {
                        host.activity.safetyTypes.clear();
                    }
					host.activity.loadSafetyTypes(productType);
				}
			}
			// The error toast is skipped while needsInit is set; the password field, and the
			// safety password field when present, are cleared either way so the user retypes them.
			if (!host.activity.needsInit)
				Toast.makeText(host.activity, response.getErrorMessage(),
						Toast.LENGTH_SHORT).show();
			host.activity.passwordEditText.setText("");
			if (host.activity.safetyPasswordEditText != null) {
				host.activity.safetyPasswordEditText.setText("");
			}
			return;
		}
		if (response.getFunctionId() == 722) {
			return;
		}
		if (response.getFunctionId() == 200) {
			LoginInfoResponse dt401 = new LoginInfoResponse(response.getData());
			Map<String, String> attributes = new HashMap<String, String>();
			String fundAccount = dt401.getFundAccount();
			// Without a fund account the login cannot go on: a toast is shown and no account is
			// built.
			if (fundAccount == null || fundAccount.trim().length() <= 0) {
				Toast.makeText(host.activity, "柜台没有返回资金账号！",
						Toast.LENGTH_SHORT).show();
				return;
			}
			String branchNo = dt401.getBranchNo();
			// A missing branch number falls back to row 1, column 0 of the selected account's
			// table.
			if (branchNo == null || branchNo.trim().length() <= 0) {
				branchNo = host.activity.selectedAccount
						.getTable()[1][0];
			}
			String sessionNo = dt401.getSessionNo();
			// The session number comes from getSessionNo, then from the raw session_no field; a
			// blank result is stored as null.
			if (StringUtils.isEmpty(sessionNo)) {
				sessionNo = dt401.getString("session_no");
			}
			if (sessionNo == null || sessionNo.trim().length() <= 0) {
				sessionNo = null;
			}
			attributes.put("SessionNo", sessionNo);
			String op_station = dt401.getUserCode();
			if (op_station == null || op_station.trim().length() <= 0) {
				op_station = null;
			}
			// UserCode is the returned user code, or the fund account when that is blank; e.g. a
			// blank user code with fund account 123 stores UserCode=123.
			if (op_station == null) {
				attributes.put("UserCode", fundAccount);
			} else {
				attributes.put("UserCode", op_station);
			}
			String clientId = dt401.getClientId();
			if (clientId == null || clientId.trim().length() <= 0) {
				clientId = null;
			}
			String loginDate = TradeHelper.joinNonEmpty(
					dt401.getLoginDate(), dt401.getLoginTime());
			AccountInfo account = new AccountInfo();
			account.setAttributes(attributes);
			account.setFundAccount(fundAccount);
			account.setBranchNo(branchNo);
			account.setOpBranchNo(branchNo);
			account.setLoginDate(loginDate);
			account.setClientId(clientId);
			// Client id text and password are read from the form at this moment, so they match
			// what was typed for this login.
			account.setAccountContent(host.activity.clientIdText.getText()
					.toString());
			account.setPassword(host.activity.passwordEditText.getText()
					.toString());
			account.setBusiness(host.activity.selectedAccount);
			// organ_flag is recorded in attributes only when the reply carries a non-empty value.
			String organFlag = dt401.getString("organ_flag");
			if (!TextUtils.isEmpty(organFlag)) {
				attributes.put("organ_flag", organFlag);
			}
			// The account query goes out on the activity's handler before the account is
			// registered as parent.
			TradeRequests.sendAccountQuery(host.activity.handler, account);
			// The account becomes the account manager's parent only when the reply has extra info.
			if (dt401.getExtraInfo() != null) {
				WinnerApplication2
						.getInstance()
						.getConnectionManager()
						.getAccountManager()
						.setParent(account);
				return;
			}
			return;
		} else if (response.getFunctionId() == 407) {
			// A 407 reply is parsed as ShareholderInfoRequest and saved as holdings on the account
			// manager's parent account.
			ShareholderInfoRequest rsp = new ShareholderInfoRequest(response.getData());
			WinnerApplication2.getInstance().getConnectionManager()
			.getAccountManager().getParent().saveHoldings(rsp);
			Intent intent = host.activity.getIntent();
			// The launching intent is reused, with dbw set from isDbwLogin, and forwarded to the
			// next screen.
			if (host.activity.isDbwLogin) {
				intent.putExtra("dbw", true);
			} else {
				intent.putExtra("dbw", false);
			}
			// Navigation, the success message and finish run only while the activity is not
			// already finishing, so a closing screen does not open another.
			if (!host.activity.isFinishing()) {
				ActivityJumper.navigate(host.activity, "1-21-9-4-1", intent);
				StringUtils2.showMessage("登录成功！");
				host.activity.finish();
			}
		}
	}
}
