/*
 * Shows the home-page banner. Ads from AdvertiseHelper become an array of image strings for a
 * RollViewPager, with a NoticeNum for the page count and a RollClickListener for taps. attachTo
 * loads the ads once. requestData reloads them when the pager already has items and restarts
 * rolling from page 0. The static helpers decide what a tap does, make an account of client
 * category type 1 current, and turn a function-200 login response into an AccountInfo; they share
 * the ads, sessionInfo, accountContent and password fields through the component passed in.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.torvora.app.sjkh.MainActivity;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request5.LoginInfoResponse;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.widget.NoticeNum;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.AdvertiseItem;
import com.wellebex.winner.model.Business;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.AdvertiseHelper;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.StringUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HomeAdvComponent extends BaseComponent {
    /**
     * Auto-rolling pager with one page per ad image.
     */
    private RollViewPager rollPager;
    /**
     * Page indicator whose count is set to the number of ads.
     */
    private NoticeNum noticeNum;

    Context context = null;
    private View rootView = null;
    /**
     * Kept in the same order as the pager's pages, so handleAdvertiseClick uses a page index
     * directly as an index into this list.
     */
    List<AdvertiseItem> ads = null;

    public HomeAdvComponent(Activity activity, Handler parentHandler) {
        super(activity, parentHandler);
        context = activity.getBaseContext();
    }

    @Override
    public void attachTo(ViewGroup container) {
        // With a non-null container, inflate attaches the layout and returns the container itself,
        // so the lookups below search the whole container.
        rootView = LayoutInflater.from(activity).inflate(R.layout.common_adv_viewfliper, container);
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rollPager = (RollViewPager) rootView.findViewById(R.id.vPager);
        noticeNum = (NoticeNum) rootView.findViewById(R.id.item_notice_num);
        rootView.setVisibility(View.VISIBLE);
        // Ads are loaded as soon as the view is attached, before any requestData call.
        loadAdvertises();
    }

    public Handler handler = new HomeAdvHandler(this);
    /**
     * Filled by parseLoginAccount from the login response body and read back for the session
     * fields.
     */
    LoginInfoResponse sessionInfo;
    /**
     * Copied into the account map as account_content by parseLoginAccount.
     */
    String accountContent;
    /**
     * Copied into the account map as password by parseLoginAccount.
     */
    String password;

    private void loadAdvertises() {
        // A null or empty list returns early and leaves the pager and indicator as they were.
        ads = AdvertiseHelper.getInstance(NetworkConfig.getInstance().getContext()).getAds();
        if (null == ads || ads.size() == 0) {
            Logger.log("advertiseWidget 不应该为null或0 ");
            return;
        }
        String[] urls = new String[ads.size()];
        for (int i = 0; i < ads.size(); i++) {
            urls[i] = ads.get(i).getImage();
        }

        FrameLayout layout = (FrameLayout) rootView.findViewById(R.id.adv_layout);
        // Always true at this point, since an empty list returned above; the frame is stretched to
        // the full screen height.
        if (urls.length > 0) {
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            layoutParams.height = StringUtils.getScreenHeight();
            layout.setLayoutParams(layoutParams);
        }

        noticeNum.setCount(ads.size());
        // The RollClickListener receives this component so a tap can reach ads and activity.
        rollPager.setImageUrls(urls, noticeNum, new RollClickListener(this));
    }

    @Override
    public void requestData() {
        // Pages that already exist are reloaded from AdvertiseHelper, and rolling is stopped
        // before the restart below.
        if (rollPager.hasItems()) {
            loadAdvertises();
            rollPager.stopRolling();
        }
        rollPager.startRolling();
        // Every refresh shows the first page again.
        rollPager.setCurrentItem(0);
    }

    @Override
    public void onDestroy() {
        // Teardown is handed to the pager.
        rollPager.destroy();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onReceive(ResponseMessage msg) {

    }

    /**
     * Makes the first account of client category type 1 current, but only when there is no current
     * account or it is of another type; with no type-1 account, nothing changes. Example: accounts
     * of types 2, 1, 1 with a current type-2 account make the second account current.
     */
    static void selectDefaultAccount() {
        List<AccountInfo> accountList = WinnerApplication.getInstance()
                .getConnectionManager().getAccounts();
        AccountInfo current = WinnerApplication.getInstance().getConnectionManager().getCurrentAccount();
        if (accountList != null && accountList.size() > 0
                && (current == null || current.getClientCategory().getType() != 1)) {
            int size = accountList.size();
            for (int i = 0; i < size; i++) {

                AccountInfo info1 =  accountList.get(i);
                if(1 ==  accountList.get(i).getClientCategory().getType()){
                    WinnerApplication.getInstance()
                            .getConnectionManager().setCurrentAccount(info1);
                    return;
                }
            }
        }
    }

    static void handleAdvertiseClick(HomeAdvComponent component, int index) {
        if (WinnerApplication.getInstance().getPreferences().getString("talkigdata_enable").equals("1")) {
            // Every banner tap logs the same event id, 100002, with the ad title, unlike the
            // per-position ids of the product strip.
            TCAgent.onEvent(component.context, "100002", component.ads.get(index).getTitle());
        }
        String url = component.ads.get(index).getUrl();
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            if (url.startsWith("http")) {
                intent.putExtra("url", url);
                ActivityJumper.navigate(component.activity, "1-65", intent);
                return;
            }
            if (url.startsWith("native")) {
                String id = url.replace("native://", "");
                // IDs other than 1-60 and 1-62 open inside the trade tab, and the cast that
                // follows requires component.activity to be an HsMainActivity.
                if (!"1-60".equals(id) && !"1-62".equals(id)) {
                    intent.putExtra("tradeType", 1);
                    intent.putExtra("isHomeNewStock", true);
                    ActivityJumper.navigateInTab(component.activity, id, intent);
                    ((HsMainActivity) component.activity).switchTab("trade");
                    return;
                }
                // Direct account opening needs no pending user-info step and either an activated
                // user or forbidden registration.
                if (!RuntimeConfig.needPerfectUserInfo() && (WinnerApplication.getInstance().getSettingsStore().isUserActivated()
                        || WinnerApplication.getInstance().getPreferences().getBoolean("is_forbidden_reg"))) {
                    // Sets the default trade type to 1 before choosing a type-1 account, so that
                    // account's credentials can be passed to MainActivity.
                    WinnerApplication.getInstance().getPreferences().putString("hs_setting_default_trade_type", "1");
                    selectDefaultAccount();
                    AccountInfo account = WinnerApplication.getInstance().getConnectionManager().getCurrentAccount();
                    Intent openAccountIntent = new Intent(component.activity, MainActivity.class);
                    // Username and password go along only for a current account of type 1;
                    // otherwise MainActivity starts without them.
                    if (account != null && account.getClientCategory().getType() == 1) {
                        openAccountIntent.putExtra("username", account.getUserName());
                        openAccountIntent.putExtra("password", account.getPassword());
                    }
                    // 1-62 maps to type 1, and 1-60 maps to type 0.
                    if ("1-62".equals(id)) {
                        openAccountIntent.putExtra("type", 1);
                    } else {
                        openAccountIntent.putExtra("type", 0);
                    }
                    RuntimeConfig settingsStore = WinnerApplication.getInstance().getSettingsStore();
                    openAccountIntent.putExtra("mobileNo", settingsStore.getConfigValue("user_telephone"));
                    component.activity.startActivity(openAccountIntent);
                    // The event listener is registered after the activity is started and is built
                    // around this component.
                    MainActivity.setOnCRHBaseEventListener(new OpenAccountEventListener(component));
                    return;
                }
                // When direct opening is not allowed, route 1-3 is opened with kaihu set to true.
                intent.putExtra("kaihu", "true");
                ActivityNavigator.navigate(component.activity, "1-3", intent);
            }
        }
    }

    // 由登录应答构造普通交易的资金账号信息
    static AccountInfo parseLoginAccount(HomeAdvComponent component, ResponseMessage response) {
        // Only function id 200 is handled. Any other id returns null, and so does a blank
        // fund_account, after a toast.
        if (response.getFunctionId() == 200) {
            RequestPacket packet = new RequestPacket(response.getBody());
            String fundAccount = packet.getString("fund_account");
            if (fundAccount != null && fundAccount.trim().length() > 0) {
                Map<String, String> map = new HashMap<>();
                map.put("fund_account", fundAccount);
                String branchNo = packet.getString("branch_no");
                // A blank branch_no falls back to 1001 for both branch_no and op_branch_no.
                if (branchNo != null && branchNo.trim().length() > 0) {
                    map.put("branch_no", branchNo);
                    map.put("op_branch_no", branchNo);
                } else {
                    map.put("branch_no", "1001");
                    map.put("op_branch_no", "1001");
                }
                map.put("client_id", packet.getString("client_id"));
                map.put("init_date", packet.getString("init_date"));
                map.put("login_date", TradeHelper.joinNonEmpty(packet.getString("login_date"), packet.getString("login_time")));
                map.put("client_rights", packet.getString("client_rights"));
                // Side effect: the parsed session replaces component.sessionInfo, and the session
                // fields below are read from it.
                component.sessionInfo = new LoginInfoResponse(response.getBody());
                map.put("SessionNo", component.sessionInfo.getSessionNo());
                map.put("UserCode", component.sessionInfo.getUserCode());
                map.put("UserParam1", component.sessionInfo.getUserParam1());
                map.put("UserParam2", component.sessionInfo.getUserParam2());
                map.put("UserParam3", component.sessionInfo.getUserParam3());
                map.put("corp_end_date", component.sessionInfo.getCorpEndDate());
                String riskLevel = component.sessionInfo.getCorpRiskLevel();
                map.put("corp_risk_level", component.sessionInfo.getCorpRiskLevel());
                String riskLevelName = component.sessionInfo.getCorpRiskLevelName();
                // The response's own risk-level name is used; only when it is empty and a level is
                // present is a name derived from the level.
                String levelName = StringUtils.isEmpty(riskLevelName) && !StringUtils.isEmpty(riskLevel)
                        ? AccountInfo.getRiskLevelName(riskLevel) : riskLevelName;
                map.put("corp_valid_flag", component.sessionInfo.getCorpValidFlag());
                map.put("corp_risklevel_name", levelName);
                map.put("input_content", "1");
                map.put("content_type", "0");
                map.put("account_content", component.accountContent);
                map.put("password", component.password);
                map.put("entrust_safety", "1");
                AccountInfo account = new AccountInfo();
                account.setFields(map);
                // Built from the first known client category, so that list must not be empty; the
                // result is then named 普通交易 and given type 1.
                Business category = WinnerApplication.getInstance()
                        .getConnectionManager().getClientCategories().get(0).copy();
                packet.getString("asset_type");
                category.setName("普通交易");
                category.setType(1);
                account.setClientCategory(category);
                account.setAccountType("1");
                account.setAccountTypeName("资金账号");
                return account;
            }
            Toast.makeText(component.context, "柜台没有返回资金账号！", Toast.LENGTH_SHORT).show();
        }
        return null;
    }

}
