/*
 * Receives trade-login replies for HTLoginActivity and moves the login on by each reply's function
 * id, keeping all state in that activity's fields. Failed replies go to LoginErrorRunnable on the
 * UI thread. Risk-test replies (28034, 28039) may show a confirm-or-refuse dialog whose listeners
 * send a 28039 request. Other replies must match the pending login's serial number; SMS and
 * account-selection replies are handed to activity methods. A 200 or 28017 reply becomes an
 * AccountInfo that is registered, remembered or forgotten in DatabaseStore, and reported, followed
 * by a hybrid-page jump, the security-info dialog or handleLoginResponse.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request2.TradeLoginRequest;
import com.wellebex.trade.password.SessionRequest;
import com.wellebex.trade.request5.LoginInfoResponse;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.MessageDialog;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.Business;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.RefreshListener;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trades.R;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 交易登录结果处理
 * 
 */
final class LoginResultHandler extends Handler {
    /**
     * Owning login screen; every piece of login state this handler reads or changes lives in its
     * fields.
     */
    final HTLoginActivity activity;

    LoginResultHandler(HTLoginActivity hTLoginActivity) {
        this.activity = hTLoginActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be a ResponseMessage, otherwise this cast throws.
        ResponseMessage message = (ResponseMessage) msg.obj;

        // 取消进度条
        activity.dismissProgressDialog();
        
        activity.progressDialog.dismiss();
        
        // Success needs both status 0 and result code "0"; anything else goes to
        // LoginErrorRunnable in the final else.
        if (message.getStatus() == 0 && message.getResultCode().equals("0")) {
            if (message.getFunctionId() == 28034) {// 风险测评过期
                // eligChecked marks the risk test as seen, and the level code and name from the
                // reply are kept on the activity as corpCode and corpName.
                activity.eligChecked = true;
                RequestPacket packet = new RequestPacket(message.getContent());
                // 获取账户风险评测结果
                activity.corpCode = packet.getString("risk_level");
                activity.corpName = packet.getString("risk_level_name");
                // A blank level name is derived from the level code through
                // StringUtils.getRiskLevelName.
                if (StringUtils.isBlank(activity.corpName)) {
                    activity.corpName = StringUtils.getRiskLevelName(activity.corpCode);
                }

                String placeholderText = packet.getString("autoeligtest_status");
                // Only an autoeligtest_status of exactly "0" shows the dialog; a blank status or
                // any other value, such as "1", continues the login directly.
                if (StringUtils.isBlank(placeholderText)
                        || !placeholderText.equals("0")) {
                    activity.handleLoginResponse();
                } else {
                    // 提示
                    final MessageDialog dialog = new MessageDialog(activity);
                    dialog.initView();
                    dialog.setTitle("风险提示");
                    String message1 = "        您上次填写《风险承受能力问卷》已逾期，根据您提供的发生重大变化的信息，本公司对您的风险承受能力重新进行了综合评估，现得到评估结果如下："
                            + "\n"
                            + "您的风险承受能力为："
                            + activity.corpName
                            + "\n\n"
                            + "        建议您审视评判自身风险承受能力，结合自身投资行为，作出适合的投资判断。";
                    dialog.setMessage(message1);
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "确认测评结果",
                            new RiskTestConfirmListener(LoginResultHandler.this));// 风评完毕，返回结果
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "拒绝",
                            new RiskTestRefuseListener(LoginResultHandler.this));// 拒绝风评结果
                    // Not cancelable, so the user must confirm or refuse; both buttons send a
                    // 28039 request, and a 28039 reply is handled by the branch below.
                    dialog.setCancelable(false);
                    dialog.show();
                    return;
                }
            }else if(message.getFunctionId()==28039){
                RequestPacket packet = new RequestPacket(message.getContent());
                packet.getString("op_remark");
                packet.getString("autoeligtest_status");

                // A 28039 reply, the answer to either risk-dialog button, applies the stored corp
                // info and continues the login.
                activity.applyCorpInfo();
                activity.handleLoginResponse();
            } else {
                // Only replies to the current login request, or with serial 0, are processed; any
                // other serial number drops to the return at the end of this branch.
                if ((message.getSerialNo() == activity.loginRequestId)
                        || (message.getSerialNo() == 0)) {

                    if (activity.isFinishing()) return;
                    
                    // loginFinished is set when trade types 1 to 4 parse a login packet in the
                    // switch below, so later replies for the same login are ignored.
                    if (activity.loginFinished) {
                        return;
                    }
                    
                    if (activity.isAccountSelected
                            && (message.getFunctionId() == 20056)) {
                        activity.handleAccountLoginResponse(message);
                        return;
                    }else if (message.getFunctionId() == 710030) {
                        RequestPacket packet = new RequestPacket(message.getContent());
                        String clientId = packet.getString("client_id");
                        WinnerApplication.getInstance()
                                .getConnectionManager().getCurrentAccount().setClientId(clientId);
                    }
                    
                    // SMS replies are handed off before any account is built: 65040 confirms the
                    // message was sent, 28009 asks the activity to request a code, and 28363 opens
                    // the code dialog.
                    if (message.getFunctionId() == 65040){
                        StringUtils.showToast("短信已发送");
                        return;
                    }

                    if(message.getFunctionId() == 28009){
                        activity.sendSmsCodeRequest(message);
                        return;
                    }
                    
                    // 打开短信验证弹出框
                    if(message.getFunctionId() == 28363){
                        activity.showSmsPasswordDialog(message);
                        return;
                    }
                    
                    // 登录成功
                    AccountInfo accountInfo = null;
                    RequestPacket packet = new RequestPacket(message.getContent());
                    // The TCAgent event is sent only when the talkigdata_enable preference is "1",
                    // and it fires for every reply reaching this point, including 710030.
                    if ("1".equals(WinnerApplication.getInstance().getPreferences().getString("talkigdata_enable"))) {
                        TCAgent.onEvent(activity, "_td_account", packet.getString("fund_account"));
                    }
                    // Only 200 and 28017 build an account, and 200 is skipped under trade type 2;
                    // for example 200 with type 2 leaves accountInfo null, while 28017 with type 2
                    // goes on to case 2.
                    if (((message.getFunctionId() == 200) || (message.getFunctionId() == 28017))
                            && !(message.getFunctionId() == 200 && activity.tradeType.getType() == 2)){
                        RequestPacket loginPacket = new RequestPacket(message.getContent());
                        String fund_account = loginPacket.getString("fund_account");
                        // A null or whitespace-only fund_account gives the toast in the else
                        // branch and no account.
                        if ((fund_account != null) && (fund_account.trim().length() > 0)) {
                            Map<String, String> accountMap = new HashMap<String, String>();
                            accountMap.put("fund_account", fund_account);
                            String branchNo = loginPacket.getString("branch_no");
                            // The reply's branch_no takes precedence; without it the branch comes
                            // from row 1 of getBranches() at selectedAccountIndex, and with index
                            // -1 no branch keys are stored.
                            if ((branchNo != null) && (branchNo.trim().length() > 0)) {
                                accountMap.put("branch_no", branchNo);
                                accountMap.put("op_branch_no", branchNo);
                            } else if (activity.selectedAccountIndex != -1) {
                                accountMap.put("branch_no",
                                        activity.tradeType.getBranches()[1][activity.selectedAccountIndex]);
                                accountMap.put("op_branch_no",
                                        activity.tradeType.getBranches()[1][activity.selectedAccountIndex]);
                            }
                            accountMap.put("client_id", loginPacket.getString("client_id"));
                            accountMap.put("init_date", loginPacket.getString("init_date"));
                            // login_date joins the reply's date and time through
                            // TradeHelper.joinNonEmpty.
                            accountMap.put(
                                    "login_date",
                                    TradeHelper.joinNonEmpty(
                                            loginPacket.getString("login_date"),
                                            loginPacket.getString("login_time")));
                            accountMap.put("client_rights", loginPacket.getString("client_rights"));

                            // The trade type picks the response parser. Types 1 and 4 set
                            // securitiesLoginPacket and type 3 sets marginLoginPacket, and the
                            // security dialog below reads these same fields for those types. Type
                            // 0 stores only the common fields.
                            switch (activity.tradeType.getType()) {
                            case 1:
                            case 4:// 普通交易、股票期权账户
                                activity.securitiesLoginPacket = new LoginInfoResponse(message.getContent());
                                activity.loginFinished = true;
                                accountMap.put("SessionNo",
                                        activity.securitiesLoginPacket.getSessionNo());
                                accountMap.put("UserCode",
                                        activity.securitiesLoginPacket.getUserCode());
                                accountMap.put("UserParam1",
                                        activity.securitiesLoginPacket.getUserParam1());
                                accountMap.put("UserParam2",
                                        activity.securitiesLoginPacket.getUserParam2());
                                accountMap.put("UserParam3",
                                        activity.securitiesLoginPacket.getUserParam3());
                                accountMap.put("corp_end_date",
                                        activity.securitiesLoginPacket.getCorpEndDate());// 测评过期日期

                                String corp_risk_level = activity.securitiesLoginPacket.getCorpRiskLevel();
                                accountMap.put("corp_risk_level",
                                        activity.securitiesLoginPacket.getCorpRiskLevel());// 账户风险等级
                                String corp_risklevel_name = activity.securitiesLoginPacket
                                        .getCorpRiskLevelName();// 账户风险等级名称
                                // When the reply has a level code but no level name, the name
                                // comes from AccountInfo.getRiskTestAnswer; a blank code leaves
                                // the blank name unchanged.
                                if (StringUtils
                                        .isBlank(corp_risklevel_name)
                                        && (!StringUtils
                                                .isBlank(corp_risk_level))) {
                                    corp_risklevel_name = AccountInfo
                                            .getRiskTestAnswer(corp_risk_level);
                                }
                                accountMap.put("corp_valid_flag",
                                        activity.securitiesLoginPacket.getCorpValidFlag());// 是否有效
                                accountMap.put(
                                        "corp_risklevel_name",
                                        corp_risklevel_name);// 账户风险等级名称
                                break;
                            // Type 2 stores only SessionNo and UserCode and no corp fields.
                            case 2:
                                activity.futuresLoginPacket = new SessionRequest(
                                        message.getContent());
                                activity.loginFinished = true;
                                accountMap.put("SessionNo",
                                        activity.futuresLoginPacket.getSessionNo());
                                accountMap.put("UserCode",
                                        activity.futuresLoginPacket.getUserCode());
                                break;
                            case 3:// 融资融券账户
                                activity.marginLoginPacket = new TradeLoginRequest(
                                        message.getContent());
                                activity.loginFinished = true;
                                accountMap.put("SessionNo",
                                        activity.marginLoginPacket.getSessionNo());
                                accountMap.put("UserCode",
                                        activity.marginLoginPacket.getUserCode());
                                accountMap.put("UserParam1",
                                        activity.marginLoginPacket.getUserParam1());
                                accountMap.put("UserParam2",
                                        activity.marginLoginPacket.getUserParam2());
                                accountMap.put("UserParam3",
                                        activity.marginLoginPacket.getUserParam3());
                                accountMap.put("corp_valid_flag",
                                        activity.marginLoginPacket.getCorpValidFlag());// 是否有效
                                break;
                            // Type 0, and any type outside 0 to 4, leaves loginFinished false, so
                            // later replies are not blocked by the check near the top.
                            case 0:
                                break;
                            }

                            // The picker index is reused to pick the account option, as in
                            // AccountPasswordSubmitListener, and must be within
                            // getAccountOptions().
                            int index = activity.accountPicker.getSelectedIndex();
                            accountMap.put("input_content",
                                    activity.tradeType.getAccountOptions().get(index).inputContent);
                            accountMap.put("content_type", activity.tradeType
                                    .getAccountOptions().get(index).contentType);
                            accountMap.put("account_content",
                                    activity.accountInput.getText().toString());
                            accountMap.put("password",
                                    activity.passwordInput.getText().toString());

                            // entrust_safety is the type of the first safety item, or "0" when the
                            // list is empty.
                            accountMap.put("entrust_safety",
                                    activity.safetyItems.size() > 0 ? activity.safetyItems.get(0).getType() : "0");

                            accountInfo = new AccountInfo();
                            accountInfo.setAccountData(accountMap);
                            // The asset_type overrides below change the Business returned by
                            // copy(), which is then set on the account.
                            Business business = activity.tradeType.copy();
                            // asset_type is read from the same reply content as loginPacket.
                            String asset_type = packet.getString("asset_type");
                            // A non-empty asset_type overrides the Business returned by
                            // tradeType. "0" gives 股票期权 (type 4) when isType4Login is set,
                            // and 普通交易 (type 1) otherwise. "1" gives 融资融券 (type 3) and turns on
                            // useSecondaryLogin. Other values leave the business as it was.
                            if (!StringUtils.isEmpty((CharSequence) asset_type)) {
                                if (("0".equals(asset_type)) && (activity.isOptionLogin)) {
                                    activity.isMarginLogin = false;
                                    business.setCode("股票期权");
                                    business.setType(4);
                                } else if ("0".equals(asset_type)) {
                                    activity.isMarginLogin = false;
                                    business.setCode("普通交易");
                                    business.setType(1);
                                } else if ("1".equals(asset_type)) {
                                    // isMarginLogin is cleared for asset_type "0" and set for "1";
                                    // any other value leaves it unchanged.
                                    activity.isMarginLogin = true;
                                    business.setCode("融资融券");
                                    business.setType(3);
                                }
                            }
                            accountInfo.setBusiness(business);

                            // Account type code and name come from the activity, not from the
                            // reply.
                            accountInfo.setAccountType(activity.getAccountTypeCode());
                            accountInfo.setAccountTypeName(activity.getAccountTypeName());

                        } else {
                            activity.showToast("柜台没有返回资金账号！");
                        }
                    }

                    // accountInfo is still null for any function other than 200 or 28017, for 200
                    // under type 2, and for a blank fund_account.
                    if (accountInfo == null)
                        return;

                    WinnerApplication.getInstance().getConnectionManager().addAccount(
                            accountInfo);
                    // A margin_guarantee_submit value other than 0 or 4 gives the current account
                    // an empty AccountInfo as its margin account.
                    int marginSubmit = WinnerApplication.getInstance()
                            .getPreferences().getInt("margin_guarantee_submit");
                    if (marginSubmit != 0 && marginSubmit != 4) {
                        WinnerApplication.getInstance()
                                .getConnectionManager().getCurrentAccount().setMarginAccount(new AccountInfo());
                    }

                    TradeHelper.registerListener((RefreshListener) null);
                    // 记录用户数据
                    final DatabaseStore store = DatabaseStore
                            .getInstance(activity.getApplicationContext());
                    // 更新 交易账号登录数
                    activity.saveSessionOnUiThread(store,
                            activity.rememberCheck.isChecked(), accountInfo);
                    // Remembered fields use keys suffixed with selectedIndex: with selectedIndex 2
                    // they are remember2, account2, acctype2 and branchno2, and tradetype becomes
                    // "2".
                    if (activity.rememberCheck.isChecked()) {
                        // Locking the store and wrapping the writes in one transaction commits the
                        // four keys and tradetype together.
                        synchronized (store) {// 保存用户数据
                            store.getDatabase().beginTransaction();
                            store.put("remember" + activity.selectedIndex,
                                    "true");
                            store.put("account" + activity.selectedIndex,
                                    activity.accountInput.getText().toString());
                            store.put("acctype" + activity.selectedIndex,
                                    activity.accountPicker.getSelectedIndex() + "");
                            store.put("branchno" + activity.selectedIndex,
                                    activity.selectedAccountIndex + "");
                            // 保存最后一次登录的交易类型
                            store.put("tradetype", "" + activity.selectedIndex);
                            store.getDatabase().setTransactionSuccessful();
                            store.getDatabase().endTransaction();
                        }
                    } else {
                        synchronized (store) {
                            store.getDatabase().beginTransaction();
                            // Forgetting removes the same four keys but leaves tradetype as last
                            // saved.
                            store.remove("remember" + activity.selectedIndex);
                            store.remove("account" + activity.selectedIndex);
                            store.remove("acctype" + activity.selectedIndex);
                            store.remove("branchno" + activity.selectedIndex);
                            store.getDatabase().setTransactionSuccessful();
                            store.getDatabase().endTransaction();
                        }
                    }

                    activity.updateSavedAccounts(activity.rememberCheck.isChecked());

                    // The new session number is reported with type "2" once the account is stored.
                    TradeRequests.reportSession(accountInfo.getSessionNo(), "2", true); // 交易登录成功后上报sessionno

                    // Hybrid
                    if (activity.isHybridMode) {
                        Intent intent = new Intent();
                        String strKey = "web_url";
                        String strValue = activity.getIntent().getStringExtra(strKey);
                        if (strValue != null) {
                            intent.putExtra(strKey, strValue);
                        }
                        if (activity.hybridTitle != null) {
                            intent.putExtra("title", activity.hybridTitle);
                        }

                        if (!activity.isFinishing()) {
                            String hybridId = null;
                            if (activity.hybridDt) {
                                hybridId = "1-24";
                            } else if (activity.hybridIr) {
                                hybridId = "1-25";
                            } else if (activity.hybridData) {
                                hybridId = "1-93";
                            } else if (activity.hybridPc) {
                                hybridId = "1-34";
                            } else if (activity.hybridMi) {
                                hybridId = "1-33";
                            }
                            if (hybridId != null) {
                                ActivityJumper.navigate(activity, hybridId, intent);
                            }
                        }
                        return;
                    }
                    
                    WinnerApplication.getInstance().initConfigManager();
                    // errorCode takes the function id, which is 200 or 28017 on this path.
                    activity.errorCode = message.getFunctionId();

                    // The security dialog needs both module 1-21-20 and the
                    // trade_login_show_security_info preference, which SecurityInfoToggleListener
                    // writes from the dialog's checkbox.
                    boolean showSecurityInfo = WinnerApplication.getInstance()
                            .getPreferences().getBoolean("trade_login_show_security_info");
                    if (activity.getWinnerApplication().getFileManager()
                            .hasModule("1-21-20") && showSecurityInfo) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                activity);

                        LayoutInflater factory = (LayoutInflater) activity
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View securityInfo = factory.inflate(R.layout.safety_info, null);
                        CheckBox tipsShowCheckbox = (CheckBox) securityInfo
                                .findViewById(R.id.tips_show);
                        tipsShowCheckbox
                                .setOnCheckedChangeListener(activity.safetyCheckedListener);
                        final TextView reservedInfoTextView = (TextView) securityInfo
                                .findViewById(R.id.reserved_info);
                        final TextView lastLoginTimeTextView = (TextView) securityInfo
                                .findViewById(R.id.last_login_time);
                        final TextView networkAddrTextView = (TextView) securityInfo
                                .findViewById(R.id.network_addr);
                        final TextView macAddrTextView = (TextView) securityInfo
                                .findViewById(R.id.mac_addr);
                        final TextView addrTextView = (TextView) securityInfo
                                .findViewById(R.id.addr);
                        TextView tips = (TextView) securityInfo
                                .findViewById(R.id.safety_info_tips);
                        LinearLayout regionRow = (LinearLayout) securityInfo.findViewById(R.id.regon_row);
                        String PhoneNum = activity.getWinnerApplication().getPreferences().getString("sercices_telephone");
                        // The tips text is the safety_info_tips string formatted with the
                        // sercices_telephone preference.
                        tips.setText(String.format(
                                activity.getText(R.string.safety_info_tips).toString(),
                                PhoneNum));
                        String reservedInfo = null;
                        String lastLoginTime = null;
                        String networkAddr = null;
                        String macAddr = null;
                        String addr = null;
                        // Types 1 and 4 read from securitiesLoginPacket and type 3 reads from
                        // marginLoginPacket, matching the parsers above. For other types every
                        // value stays null, including lastLoginTime.
                        if (1 == activity.tradeType.getType()
                                || 4 == activity.tradeType
                                        .getType()) {
                            reservedInfo = activity.securitiesLoginPacket
                                    .getUserReserveMesg();
                            lastLoginTime = accountInfo
                                    .getLastLoginTime();
                            networkAddr = activity.securitiesLoginPacket
                                    .getLastOpIp();
                            // Without a last IP in the reply, the activity's mobileNumber is shown
                            // in its place.
                            if (networkAddr == null) {
                                networkAddr = activity.mobileNumber;
                            }
                            macAddr = activity.securitiesLoginPacket
                                    .getLastMacAddr();
                            addr = activity.securitiesLoginPacket
                                    .getLastLoginRegion();
                        } else if (3 == activity.tradeType.getType()) {
                            reservedInfo = activity.marginLoginPacket
                                    .getUserReserveMesg();
                            lastLoginTime = accountInfo
                                    .getLastLoginTime();
                            networkAddr = activity.marginLoginPacket
                                    .getLastOpIp();
                            if (networkAddr == null) {
                                networkAddr = activity.mobileNumber;
                            }
                            macAddr = activity.marginLoginPacket
                                    .getLastMacAddr();
                            addr = activity.marginLoginPacket
                                    .getLastLoginRegion();
                        }
                        // These values, including nulls for trade types other than 1, 3 and 4, are
                        // also stored on the account.
                        accountInfo
                                .setReservedInfo(reservedInfo);
                        accountInfo
                                .setNetworkAddr(networkAddr);
                        accountInfo
                                .setMacAddr(macAddr);
                        accountInfo.setAddr(addr);
                        reservedInfoTextView.setText(reservedInfo);
                        lastLoginTimeTextView.setText(lastLoginTime);
                        networkAddrTextView.setText(networkAddr);
                        macAddrTextView.setText(macAddr);
                        addrTextView.setText(addr);

                        builder.setTitle("安全信息");
                        builder.setView(securityInfo);
                        // The dialog cannot be cancelled; its OK button dismisses it and continues
                        // the login through SafetyInfoConfirmListener.
                        final AlertDialog securityInfoDialog = builder
                                .setCancelable(false)
                                .setPositiveButton("确定",
                                        new SafetyInfoConfirmListener(LoginResultHandler.this)).create();

                        boolean isUnifiedMissValue = WinnerApplication
                                .getInstance().getPreferences()
                                .getBoolean("unified_ismiss_value");
                        boolean isNeedSafetyInfoMargin = WinnerApplication
                                .getInstance().getPreferences()
                                .getBoolean("is_need_safety_info_margin");
                        // A true unified_ismiss_value hides the region row.
                        regionRow.setVisibility(isUnifiedMissValue == true?View.GONE:View.VISIBLE);
                        Business business = accountInfo.getBusiness();
                        // The choice uses the business code after the asset_type override, so a
                        // type 1 login with asset_type "1" is treated as 融资融券 even though its
                        // fields came from securitiesLoginPacket.
                        if (business.getCode().equals("普通交易") || business.getCode().equals("股票期权")) {
                            securityInfoDialog.show();
                        } else if (business.getCode().equals("融资融券")) {
                            // A margin account skips the dialog only when both
                            // unified_ismiss_value and is_need_safety_info_margin are true.
                            if (!isUnifiedMissValue || !isNeedSafetyInfoMargin) {
                                securityInfoDialog.show();
                            } else {
                                if (StringUtils.isEmpty((CharSequence) null)) {
                                    activity.handleLoginResponse();
                                    return;
                                }
                                AlertDialog dialog = new AlertDialog.Builder(
                                        activity).setCancelable(false)
                                        .setMessage(null)
                                        .setPositiveButton("确定", new LoginProceedListener(LoginResultHandler.this))
                                        .create();
                                dialog.show();
                                return;
                            }
                        } else {
                            // Any other business code skips the dialog and continues the login at
                            // once.
                            activity.handleLoginResponse();
                            return;
                        }

                        if (StringUtils.isEmpty((CharSequence) null)) {
                            return;
                        }
                        AlertDialog dialog = new AlertDialog.Builder(
                                activity).setMessage(null)
                                .setPositiveButton("确定", null).create();
                        dialog.show();
                        return;
                    } else {
                        if (!StringUtils.isEmpty((CharSequence) null)) {
                            AlertDialog dialog = new AlertDialog.Builder(
                                    activity)
                                    .setCancelable(false)
                                    .setMessage(null)
                                    .setPositiveButton(
                                            "确定",
                                            new LoginProceedOnCloseListener(LoginResultHandler.this))
                                    .create();
                            dialog.show();
                            return;
                        }
                        activity.handleLoginResponse();
                        return;
                    }
                }
                // Reached by replies whose serial number does not match, and by risk-test paths
                // that did not return earlier.
                return; // 返回
            }
        } else {
            // Failed replies are posted to the UI thread, where LoginErrorRunnable shows the error
            // or resumes a risk-test login.
            activity.runOnUiThread(new LoginErrorRunnable(LoginResultHandler.this, message));
            return; // 返回
        }
    }
}
