/*
 * Handles each response the login screen receives, dispatching on function id and writing results
 * into LoginActivity fields that the listener classes also reach through this handler. Failures go
 * to LoginErrorRunnable; 28034 and 28039 run the overdue risk-reassessment exchange; 415 checks
 * the client profile and may prompt for completion. Responses with a matching or zero request id
 * then enter the login path, which builds an AccountInfo, registers it with the session manager
 * and stores or clears remembered credentials. That path ends by opening a hybrid page, showing
 * the security-info dialog, or calling checkEligibility.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request2.TradeLoginRequest;
import com.wellebex.trade.password.SessionRequest;
import com.wellebex.trade.request5.ClientProfileRequest;
import com.wellebex.trade.request5.LoginInfoResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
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

final class LoginResultHandler extends Handler {
    /**
     * The one activity whose fields this handler reads and writes. Each listener class keeps this
     * handler and reaches the same activity through this field, so they all share its state.
     */
    final LoginActivity activity;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates this
     * object, so handleMessage runs on that thread.
     */
    LoginResultHandler(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Every message sent here must carry a ResponseMessage in obj; anything else fails this
        // cast with a ClassCastException.
        ResponseMessage message = (ResponseMessage) msg.obj;
        // Both progress indicators are closed before any branch, so no response, whether it
        // succeeds or fails, leaves them showing.
        this.activity.dismissProgressDialog();
        this.activity.progressDialog.dismiss();
        // A nonzero return code or error number sends the message to LoginErrorRunnable whatever
        // its function id, so every branch below sees only successful responses.
        if (message.getReturnCode() != 0 || message.getErrorNo() != 0) {
            // runOnUiThread is used because LoginErrorRunnable shows a toast and edits views.
            this.activity.runOnUiThread(new LoginErrorRunnable(this, message));
        } else if (message.getFunctionId() == 28034) {
            RequestPacket packet = new RequestPacket(message.getMessageBody());
            // The risk level code goes into userAccountId and its display name into
            // userAccountName. A blank name is derived from the code through getRiskLevelName.
            this.activity.userAccountId = packet.getString("risk_level");
            this.activity.userAccountName = packet.getString("risk_level_name");
            if (StringUtils.isBlank(this.activity.userAccountName)) {
                this.activity.userAccountName = StringUtils.getRiskLevelName(this.activity.userAccountId);
            }
            this.activity.pendingTitle = packet.getString("autoeligtest_status");
            // Only an autoeligtest_status of exactly "0" shows the reassessment dialog. A blank
            // value, or any other value such as "1", goes straight to checkEligibility.
            if (StringUtils.isBlank(this.activity.pendingTitle) || !this.activity.pendingTitle.equals("0")) {
                this.activity.checkEligibility();
            } else {
                MessageDialog messageDialog2 = new MessageDialog(this.activity);
                messageDialog2.initView();
                messageDialog2.setTitle("风险提示");
                // Tells the user that the last risk-tolerance questionnaire is overdue and that a
                // reassessment was made. It shows userAccountName as the new result.
                messageDialog2.setMessage("        您上次填写《风险承受能力问卷》已逾期，根据您提供的发生重大变化的信息，本公司对您的风险承受能力重新进行了综合评估，现得到评估结果如下：\n" + "您的风险承受能力为：" + this.activity.userAccountName + "\n\n        建议您审视评判自身风险承受能力，结合自身投资行为，作出适合的投资判断。");
                // Both buttons send request 28039. Confirming sends autoeligtest_status "1";
                // refusing sends "0" and also clears userAccountId and userAccountName.
                messageDialog2.setButton(DialogInterface.BUTTON_NEGATIVE, "确认测评结果", new RiskRetestClickListener(this));
                messageDialog2.setButton(DialogInterface.BUTTON_POSITIVE, "拒绝", new RiskSkipClickListener(this));
                // Not cancelable, so the dialog closes only through one of the two buttons, and
                // both lead to the 28039 response handled in the next branch.
                messageDialog2.setCancelable(false);
                messageDialog2.show();
            }
        } else if (message.getFunctionId() == 28039) {
            RequestPacket packet2 = new RequestPacket(message.getMessageBody());
            packet2.getString("op_remark");
            packet2.getString("autoeligtest_status");
            // The reply to the reassessment answer refreshes the current account before
            // eligibility is checked again.
            this.activity.updateCurrentAccount();
            this.activity.checkEligibility();
        } else {
            // The client profile check (415) continues into the regular login handling below.
            if (message.getFunctionId() == 415) {
                ClientProfileRequest clientProfileRequest = new ClientProfileRequest(message.getMessageBody());
                String accountControlPerson = clientProfileRequest.getString("account_control_person");
                String benefitPerson = clientProfileRequest.getString("benefit_person");
                clientProfileRequest.getString("client_name");
                String combiNoCrdt = clientProfileRequest.getString("combi_no_crdt");
                Business item = this.activity.currentTradeType;
                // A blank account_control_person, benefit_person or combi_no_crdt makes the
                // profile incomplete. In that case noInteractiveNotice is set and checkEligibility
                // waits for the prompt below, whose negative button clears the flag and runs the
                // check. A complete profile checks eligibility at once and shows no prompt.
                if (StringUtils.isBlank(accountControlPerson) || StringUtils.isBlank(benefitPerson) || StringUtils.isBlank(combiNoCrdt)) {
                    this.activity.noInteractiveNotice = true;
                } else {
                    this.activity.checkEligibility();
                }
                String organFlag = clientProfileRequest.getString("organ_flag");
                // organ_flag is written to the current session only when it is non-empty, so a
                // missing value keeps whatever the session already holds.
                if (!TextUtils.isEmpty(organFlag)) {
                    WinnerApplication2.getInstance().getTradeSessionManager().getCurrentSession().setOrganFlag(organFlag);
                }
                String tipMessage = "";
                String buttonText = "";
                // An organ_flag of "1" gets the message asking the institution to complete its
                // details at the branch office, with a "确认" button. Any other value, including
                // null, gets the suitability message, with a "忽略" button.
                if ("1".equals(organFlag)) {
                    tipMessage = "贵机构的基本信息未完善，请到营业部完善信息";
                    buttonText = "确认";
                } else {
                    tipMessage = "尊敬的投资者，根据中国证监会投资者适当性管理要求，请您完善基本信息。";
                    buttonText = "忽略";
                }
                if (StringUtils.isBlank(accountControlPerson) || StringUtils.isBlank(benefitPerson) || StringUtils.isBlank(combiNoCrdt)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity).setTitle(R.string.dialog_title_waring_defalut);
                    builder.setMessage(tipMessage);
                    builder.setNegativeButton(buttonText, new LoginCancelClickListener(this));
                    // Only non-"1" flags get the extra "去完善" button, handled by
                    // CloseDialogFinishListener. For "1" the prompt has just the one button.
                    if (!"1".equals(organFlag)) {
                        builder.setPositiveButton("去完善", new CloseDialogFinishListener(this));
                    }
                    builder.show();
                }
            }
            // Responses whose request id is neither tradeRequestId nor 0 stop here. So do
            // responses that arrive while the activity is finishing or after loginFinished is set,
            // and the switch below sets that flag. Any 415 work above has already run, whatever
            // this check decides.
            if (message.getRequestId() == this.activity.tradeRequestId || message.getRequestId() == 0) {
                if (!this.activity.isFinishing() && !this.activity.loginFinished) {
                    String fundAccount = null;
                    // In simple-login mode a 20056 response goes to handleSimpleLoginResponse in
                    // the final else. Every other response continues into this block.
                    if (!this.activity.isSimpleLogin || message.getFunctionId() != 20056) {
                        // 710030 only records client_id on the session. It then falls into the
                        // generic branch below, where the 200/28017 test fails and nothing more
                        // happens.
                        if (message.getFunctionId() == 710030) {
                            RequestPacket packet4 = new RequestPacket(message.getMessageBody());
                            WinnerApplication2.getInstance().getTradeSessionManager().getCurrentSession().setClientId(packet4.getString("client_id"));
                        }
                        if (message.getFunctionId() == 65040) {
                            StringUtils.showMessage("短信已发送");
                        } else if (message.getFunctionId() == 28009) {
                            this.activity.requestSmsCode(message);
                        } else if (message.getFunctionId() == 28363) {
                            this.activity.showMobileDialog(message);
                        } else {
                            RequestPacket packet5 = new RequestPacket(message.getMessageBody());
                            // The analytics event fires only when talkigdata_enable is exactly
                            // "1". It fires for every response that reaches this branch, not only
                            // login replies.
                            if ("1".equals(WinnerApplication2.getInstance().getParamConfig().getString("talkigdata_enable"))) {
                                TCAgent.onEvent(this.activity, "_td_account", packet5.getString("fund_account"));
                            }
                            // An account is built only for 28017, or for 200 when the trade type
                            // is not 2. For example, 200 with type 3 continues, 200 with type 2
                            // does nothing, and 28017 with type 2 continues.
                            if ((message.getFunctionId() == 200 || message.getFunctionId() == 28017) && (message.getFunctionId() != 200 || this.activity.currentTradeType.getTradeType() != 2)) {
                                RequestPacket requestPacket = new RequestPacket(message.getMessageBody());
                                String fundAccount2 = requestPacket.getString("fund_account");
                                AccountInfo accountInfo;
                                // A null or whitespace-only fund_account shows a toast and leaves
                                // accountInfo null. The null check below then returns before
                                // anything is registered or stored.
                                if (fundAccount2 == null || fundAccount2.trim().length() <= 0) {
                                    this.activity.showToast("柜台没有返回资金账号！");
                                    accountInfo = null;
                                } else {
                                    Map<String, String> hashMap = new HashMap<>();
                                    hashMap.put("fund_account", fundAccount2);
                                    if (!TextUtils.isEmpty(requestPacket.getString("client_name"))) {
                                        hashMap.put("client_name", requestPacket.getString("client_name"));
                                    }
                                    String organFlag = requestPacket.getString("organ_flag");
                                    if (!TextUtils.isEmpty(organFlag)) {
                                        hashMap.put("organ_flag", organFlag);
                                    }
                                    String branchNo = requestPacket.getString("branch_no");
                                    // With no branch_no in the body, the sales-department spinner
                                    // position indexes row 1 of getBranches(). For example,
                                    // position 2 stores getBranches()[1][2] as both branch_no and
                                    // op_branch_no. With nothing selected (-1), neither key is
                                    // added.
                                    if (branchNo == null || branchNo.trim().length() <= 0) {
                                        int selectedItemPosition = this.activity.salesDepartmentSpinner.getSelectedItemPosition();
                                        if (selectedItemPosition != -1) {
                                            hashMap.put("branch_no", this.activity.currentTradeType.getBranches()[1][selectedItemPosition]);
                                            branchNo = this.activity.currentTradeType.getBranches()[1][selectedItemPosition];
                                            hashMap.put("op_branch_no", branchNo);
                                        }
                                    } else {
                                        hashMap.put("branch_no", branchNo);
                                        hashMap.put("op_branch_no", branchNo);
                                    }
                                    hashMap.put("client_id", requestPacket.getString("client_id"));
                                    hashMap.put("init_date", requestPacket.getString("init_date"));
                                    // login_date and login_time are combined with joinNonEmpty
                                    // into the single login_date entry.
                                    hashMap.put("login_date", TradeHelper.joinNonEmpty(requestPacket.getString("login_date"), requestPacket.getString("login_time")));
                                    hashMap.put("client_rights", requestPacket.getString("client_rights"));
                                    // Each case parses the same body into the login response type
                                    // for the current trade type, stores it on the activity, sets
                                    // loginFinished and copies its session fields into the map.
                                    // Any other trade type adds none of these and leaves
                                    // loginFinished unchanged.
                                    switch (this.activity.currentTradeType.getTradeType()) {
                                        case 2:
                                            // Type 2 reaches this case only through function
                                            // 28017, because the test above skips 200 for that
                                            // type.
                                            this.activity.fundLoginRequest = new SessionRequest(message.getMessageBody());
                                            this.activity.loginFinished = true;
                                            hashMap.put("SessionNo", this.activity.fundLoginRequest.getSessionNo());
                                            hashMap.put("UserCode", this.activity.fundLoginRequest.getUserCode());
                                            break;
                                        case 3:
                                            this.activity.marginLoginRequest = new TradeLoginRequest(message.getMessageBody());
                                            this.activity.loginFinished = true;
                                            if (StringUtils.isShowMarginRiskLevel()) {
                                                hashMap.put("corp_risk_level", this.activity.marginLoginRequest.getCorpRiskLevel());
                                            }
                                            hashMap.put("SessionNo", this.activity.marginLoginRequest.getSessionNo());
                                            hashMap.put("UserCode", this.activity.marginLoginRequest.getUserCode());
                                            hashMap.put("UserParam1", this.activity.marginLoginRequest.getUserParam1());
                                            hashMap.put("UserParam2", this.activity.marginLoginRequest.getUserParam2());
                                            hashMap.put("UserParam3", this.activity.marginLoginRequest.getUserParam3());
                                            hashMap.put("corp_valid_flag", this.activity.marginLoginRequest.getCorpValidFlag());
                                            break;
                                        case 1:
                                        case 4:
                                            this.activity.stockLoginRequest = new LoginInfoResponse(message.getMessageBody());
                                            this.activity.loginFinished = true;
                                            hashMap.put("SessionNo", this.activity.stockLoginRequest.getSessionNo());
                                            hashMap.put("UserCode", this.activity.stockLoginRequest.getUserCode());
                                            hashMap.put("UserParam1", this.activity.stockLoginRequest.getUserParam1());
                                            hashMap.put("UserParam2", this.activity.stockLoginRequest.getUserParam2());
                                            hashMap.put("UserParam3", this.activity.stockLoginRequest.getUserParam3());
                                            hashMap.put("corp_end_date", this.activity.stockLoginRequest.getCorpEndDate());
                                            // For types 1 and 4, fundAccount2 is reused to hold
                                            // the risk level name. If the response gives no name
                                            // but does give a level, getRiskTestAnswer derives the
                                            // name from the level, and the result is stored as
                                            // corp_risklevel_name.
                                            String riskLevel = this.activity.stockLoginRequest.getCorpRiskLevel();
                                            hashMap.put("corp_risk_level", this.activity.stockLoginRequest.getCorpRiskLevel());
                                            fundAccount2 = this.activity.stockLoginRequest.getCorpRiskLevelName();
                                            if (StringUtils.isBlank(fundAccount2) && !StringUtils.isBlank(riskLevel)) {
                                                fundAccount2 = AccountInfo.getRiskTestAnswer(riskLevel);
                                            }
                                            hashMap.put("corp_valid_flag", this.activity.stockLoginRequest.getCorpValidFlag());
                                            hashMap.put("corp_risklevel_name", fundAccount2);
                                            break;
                                    }
                                    // The account-type spinner position must be a valid index into
                                    // getAccountOptions(). The option it selects supplies
                                    // input_content and content_type.
                                    int selectedItemPosition2 = this.activity.accountTypeSpinner.getSelectedItemPosition();
                                    hashMap.put("input_content", this.activity.currentTradeType.getAccountOptions().get(selectedItemPosition2).inputContent);
                                    hashMap.put("content_type", this.activity.currentTradeType.getAccountOptions().get(selectedItemPosition2).contentType);
                                    hashMap.put("account_content", this.activity.accountEdit.getText().toString());
                                    hashMap.put("password", this.activity.passwordEdit.getText().toString());
                                    // entrust_safety takes the value of the selected safety type
                                    // when safetyItems has entries, otherwise "0". The safety
                                    // spinner position must then index into safetyItems.
                                    hashMap.put("entrust_safety", this.activity.safetyItems.size() > 0 ? this.activity.safetyItems.get(this.activity.safetyTypeSpinner.getSelectedItemPosition()).getValue() : "0");
                                    accountInfo = new AccountInfo();
                                    accountInfo.setAttributes(hashMap);
                                    // fundAccount is reused for the last operation IP from the
                                    // stored login response for types 1, 3 and 4. When that is
                                    // null it falls back to mobileNumber; for type 2 it stays
                                    // null.
                                    if (1 == this.activity.currentTradeType.getTradeType() || 4 == this.activity.currentTradeType.getTradeType()) {
                                        if (this.activity.stockLoginRequest.getLastOpIp() != null) {
                                            fundAccount = this.activity.stockLoginRequest.getLastOpIp();
                                        } else {
                                            fundAccount = this.activity.mobileNumber;
                                        }
                                    } else if (3 == this.activity.currentTradeType.getTradeType()) {
                                        if (this.activity.marginLoginRequest.getLastOpIp() != null) {
                                            fundAccount = this.activity.marginLoginRequest.getLastOpIp();
                                        } else {
                                            fundAccount = this.activity.mobileNumber;
                                        }
                                    }
                                    accountInfo.setLastOpIp(fundAccount);
                                    Business business2 = this.activity.currentTradeType.copy();
                                    String assetType = requestPacket.getString("asset_type");
                                    // asset_type sets both the category and isMarginRequest. "0"
                                    // with isOptionRequest gives option type 4, "0" alone gives
                                    // ordinary type 1, and "1" gives margin type 3. An empty or
                                    // other value keeps the copied currentTradeType as it is.
                                    if (!StringUtils.isEmpty((CharSequence) assetType)) {
                                        if ("0".equals(assetType) && this.activity.isOptionRequest) {
                                            this.activity.isMarginRequest = false;
                                            business2.setCode("股票期权");
                                            business2.setTradeType(4);
                                        } else if ("0".equals(assetType)) {
                                            this.activity.isMarginRequest = false;
                                            business2.setCode("普通交易");
                                            business2.setTradeType(1);
                                        } else if ("1".equals(assetType)) {
                                            this.activity.isMarginRequest = true;
                                            business2.setCode("融资融券");
                                            business2.setTradeType(3);
                                        }
                                    }
                                    accountInfo.setClientCategory(business2);
                                    accountInfo.setAccountType(this.activity.getSelectedAccountType());
                                    accountInfo.setToken(this.activity.getSelectedAccountName());
                                }
                                // Reached only through the missing-fund_account branch above.
                                if (accountInfo == null) {
                                    return;
                                }
                                WinnerApplication2.getInstance().getTradeSessionManager().addAccount(accountInfo);
                                // A margin_guarantee_submit value other than 0 or 4 gives the
                                // current session a new empty AccountInfo as its guarantee
                                // session. A value of 0 or 4 leaves it unchanged.
                                int guaranteeSubmit = WinnerApplication2.getInstance().getParamConfig().getInt("margin_guarantee_submit");
                                if (!(guaranteeSubmit == 0 || guaranteeSubmit == 4)) {
                                    WinnerApplication2.getInstance().getTradeSessionManager().getCurrentSession().setGuaranteeSession(new AccountInfo());
                                }
                                TradeHelper.registerListener((RefreshListener) null);
                                DatabaseStore store = DatabaseStore.getInstance(this.activity.getApplicationContext());
                                // postAccountUpdate receives the remember state and the new
                                // account before the remembered keys are written below.
                                this.activity.postAccountUpdate(store, this.activity.rememberBox.isChecked(), accountInfo);
                                // When remember is checked, the account text and the account-type
                                // and branch spinner positions are saved under keys suffixed with
                                // tradeTypeIndex (index 1 gives "account1"), plus the unsuffixed
                                // tradetype key. When it is unchecked, the four suffixed keys are
                                // removed but tradetype is kept. Each group of writes runs in one
                                // database transaction while holding the store's monitor.
                                if (this.activity.rememberBox.isChecked()) {
                                    synchronized (store) {
                                        store.getDatabase().beginTransaction();
                                        store.put("remember" + this.activity.tradeTypeIndex, "true");
                                        store.put("account" + this.activity.tradeTypeIndex, this.activity.accountEdit.getText().toString());
                                        store.put("acctype" + this.activity.tradeTypeIndex, String.valueOf(this.activity.accountTypeSpinner.getSelectedItemPosition()));
                                        // guaranteeSubmit is reused here to hold the branch
                                        // spinner position.
                                        guaranteeSubmit = this.activity.salesDepartmentSpinner.getSelectedItemPosition();
                                        store.put("branchno" + this.activity.tradeTypeIndex, String.valueOf(guaranteeSubmit));
                                        store.put("tradetype", String.valueOf(this.activity.tradeTypeIndex));
                                        store.getDatabase().setTransactionSuccessful();
                                        store.getDatabase().endTransaction();
                                    }
                                } else {
                                    synchronized (store) {
                                        store.getDatabase().beginTransaction();
                                        store.remove("remember" + this.activity.tradeTypeIndex);
                                        store.remove("account" + this.activity.tradeTypeIndex);
                                        store.remove("acctype" + this.activity.tradeTypeIndex);
                                        store.remove("branchno" + this.activity.tradeTypeIndex);
                                        store.getDatabase().setTransactionSuccessful();
                                        store.getDatabase().endTransaction();
                                    }
                                }
                                // saveRecentAccount runs after the remembered keys are written,
                                // with the same checkbox state.
                                this.activity.saveRecentAccount(this.activity.rememberBox.isChecked());
                                // Sends the login notice for the registered fund account before
                                // either the hybrid navigation or the dialog path.
                                TradeRequests.sendLoginNotice(accountInfo.getFundAccount(), "2", true);
                                // In hybrid mode the web_url extra and hybridDtTitle are
                                // forwarded, and the first set flag, checked in the order Dt, Ir,
                                // Data, Pc, Mi, picks the route. With no flag set, or while the
                                // activity is finishing, it just returns. Every hybrid case skips
                                // the security-info dialog and checkEligibility below.
                                if (this.activity.isHybrid) {
                                    Intent intent = new Intent();
                                    fundAccount2 = this.activity.getIntent().getStringExtra("web_url");
                                    if (fundAccount2 != null) {
                                        intent.putExtra("web_url", fundAccount2);
                                    }
                                    if (this.activity.hybridDtTitle != null) {
                                        intent.putExtra("title", this.activity.hybridDtTitle);
                                    }
                                    if (!this.activity.isFinishing()) {
                                        if (this.activity.isHybridDt) {
                                            ActivityJumper.navigate(this.activity, "1-24", intent);
                                            return;
                                        } else if (this.activity.isHybridIr) {
                                            ActivityJumper.navigate(this.activity, "1-25", intent);
                                            return;
                                        } else if (this.activity.isHybridData) {
                                            ActivityJumper.navigate(this.activity, "1-93", intent);
                                            return;
                                        } else if (this.activity.isHybridPc) {
                                            ActivityJumper.navigate(this.activity, "1-34", intent);
                                            return;
                                        } else if (this.activity.isHybridMi) {
                                            ActivityJumper.navigate(this.activity, "1-33", intent);
                                            return;
                                        } else {
                                            return;
                                        }
                                    } else {
                                        return;
                                    }
                                }
                                // Reached only outside hybrid mode. The function id of this login
                                // response is kept in lastErrorCode.
                                WinnerApplication2.getInstance().initConfigManager();
                                this.activity.lastErrorCode = message.getFunctionId();
                                boolean showSecurityInfo = WinnerApplication2.getInstance().getParamConfig().getBoolean("trade_login_show_security_info");
                                AlertDialog create;
                                // The security-info dialog needs both the 1-21-20 function enabled
                                // and trade_login_show_security_info true. Otherwise control goes
                                // to the two branches at the end of this block.
                                if (this.activity.getWinnerApplication().getFunctionManager().isEnabled("1-21-20") && showSecurityInfo) {
                                    AlertDialog create2;
                                    AlertDialog.Builder builder2 = new AlertDialog.Builder(this.activity);
                                    View inflate = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.safety_info, null);
                                    ((CheckBox) inflate.findViewById(R.id.tips_show)).setOnCheckedChangeListener(this.activity.rememberCheckListener);
                                    TextView textView = (TextView) inflate.findViewById(R.id.reserved_info);
                                    TextView textView2 = (TextView) inflate.findViewById(R.id.last_login_time);
                                    TextView textView3 = (TextView) inflate.findViewById(R.id.network_addr);
                                    TextView textView4 = (TextView) inflate.findViewById(R.id.mac_addr);
                                    TextView textView5 = (TextView) inflate.findViewById(R.id.addr);
                                    TextView textView6 = (TextView) inflate.findViewById(R.id.safety_info_tips);
                                    LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.regon_row);
                                    String telephone = this.activity.getWinnerApplication().getParamConfig().getString("sercices_telephone");
                                    // The safety tips string is used as a format pattern, with the
                                    // sercices_telephone parameter as its argument.
                                    textView6.setText(String.format(this.activity.getText(R.string.safety_info_tips).toString(), telephone));
                                    String reservedInfo;
                                    String loginDate;
                                    String macAddr;
                                    String region;
                                    // Types 1 and 4 read from the stored stock login response and
                                    // type 3 from the margin one. Any other type, including 2,
                                    // leaves all five values null. The IP again falls back to
                                    // mobileNumber when the response has none.
                                    if (1 == this.activity.currentTradeType.getTradeType() || 4 == this.activity.currentTradeType.getTradeType()) {
                                        reservedInfo = this.activity.stockLoginRequest.getUserReserveMesg();
                                        loginDate = accountInfo.getLoginDate();
                                        if (this.activity.stockLoginRequest.getLastOpIp() != null) {
                                            fundAccount = this.activity.stockLoginRequest.getLastOpIp();
                                        } else {
                                            fundAccount = this.activity.mobileNumber;
                                        }
                                        macAddr = this.activity.stockLoginRequest.getLastMacAddr();
                                        region = this.activity.stockLoginRequest.getLastLoginRegion();
                                    } else if (3 == this.activity.currentTradeType.getTradeType()) {
                                        reservedInfo = this.activity.marginLoginRequest.getUserReserveMesg();
                                        loginDate = accountInfo.getLoginDate();
                                        if (this.activity.marginLoginRequest.getLastOpIp() != null) {
                                            fundAccount = this.activity.marginLoginRequest.getLastOpIp();
                                        } else {
                                            fundAccount = this.activity.mobileNumber;
                                        }
                                        macAddr = this.activity.marginLoginRequest.getLastMacAddr();
                                        region = this.activity.marginLoginRequest.getLastLoginRegion();
                                    } else {
                                        loginDate = null;
                                        region = loginDate;
                                        fundAccount = loginDate;
                                        macAddr = loginDate;
                                        reservedInfo = loginDate;
                                    }
                                    // The five values are copied onto accountInfo as well as into
                                    // the dialog's text views.
                                    accountInfo.setUserReserveMesg(reservedInfo);
                                    accountInfo.setLastOpIp(fundAccount);
                                    accountInfo.setLastMacAddr(macAddr);
                                    accountInfo.setLastLoginRegion(region);
                                    textView.setText(reservedInfo);
                                    textView2.setText(loginDate);
                                    textView3.setText(fundAccount);
                                    textView4.setText(macAddr);
                                    textView5.setText(region);
                                    builder2.setTitle("安全信息");
                                    builder2.setView(inflate);
                                    // Not cancelable, so the only way out is the "确定" button,
                                    // which continues through RetryLoginDialogListener.
                                    create2 = builder2.setCancelable(false).setPositiveButton("确定", new RetryLoginDialogListener(this)).create();
                                    boolean unifiedIsMiss = WinnerApplication2.getInstance().getParamConfig().getBoolean("unified_ismiss_value");
                                    boolean needSafetyInfoMargin = WinnerApplication2.getInstance().getParamConfig().getBoolean("is_need_safety_info_margin");
                                    // When unified_ismiss_value is true, the region row is hidden.
                                    linearLayout.setVisibility(unifiedIsMiss ? View.GONE : View.VISIBLE);
                                    Business category = accountInfo.getClientCategory();
                                    // Ordinary and option categories always get the dialog. Margin
                                    // gets it unless both unified_ismiss_value and
                                    // is_need_safety_info_margin are true. Other categories get no
                                    // dialog and go straight on to checkEligibility. The dialog's
                                    // button continues through RetryLoginDialogListener.
                                    if (category.getCode().equals("普通交易") || category.getCode().equals("股票期权")) {
                                        create2.show();
                                    } else if (category.getCode().equals("融资融券")) {
                                        if (unifiedIsMiss && needSafetyInfoMargin) {
                                            if (!StringUtils.isEmpty((CharSequence) null)) {
                                                AlertDialog create3 = new AlertDialog.Builder(this.activity).setCancelable(false).setMessage(null).setPositiveButton("确定", new ReLoginListener(this)).create();
                                                create3.show();
                                                return;
                                            }
                                            this.activity.checkEligibility();
                                            return;
                                        }
                                        create2.show();
                                    } else {
                                        this.activity.checkEligibility();
                                        return;
                                    }
                                    if (StringUtils.isEmpty((CharSequence) null)) {
                                        return;
                                    }
                                    AlertDialog create4 = new AlertDialog.Builder(this.activity).setMessage(null).setPositiveButton("确定", null).create();
                                    create4.show();
                                    return;
                                } else if (!StringUtils.isEmpty((CharSequence) null)) {
                                    create = new AlertDialog.Builder(this.activity).setCancelable(false).setMessage(null).setPositiveButton("确定", new ReLoginRetryListener(this)).create();
                                    create.show();
                                    return;
                                } else {
                                    this.activity.checkEligibility();
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    } else {
                        this.activity.handleSimpleLoginResponse(message);
                        return;
                    }
                }
                return;
            }
            return;
        }
    }
}
