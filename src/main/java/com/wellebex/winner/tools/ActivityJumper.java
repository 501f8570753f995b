/*
 * Turns string screen ids into Activity launches using the MenuManager menu table, and gates trade
 * screens on the logged-in account. navigate and navigateForResult go through launchActivity. It
 * drops the request when there is no session key or the id is disabled, folds trade sub-screen ids
 * into "1-21-4" plus an "index" tab extra, resolves the Activity class, ignores a repeat of the
 * same class within 500 ms and then starts it. navigateChecked sits in front of navigate: it sends
 * users without an account to login and accounts needing setup to "5-1". Otherwise it calls
 * ensureTradeLogin to switch to, or log into, the account category the target needs. The static
 * pendingNode carries a request packet from setPendingAndNavigate to the screen it opens.
 */
package com.wellebex.winner.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.util.IdleLockTimer;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LockActivity;
import com.wellebex.winner.application.manager.ActivityStruct;
import com.wellebex.winner.application.manager.ActivityStructProvider;
import com.wellebex.winner.application.manager.MenuManager;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 窗口跳转类
 *
 */
public final class ActivityJumper {
    /**
     * Request packet handed to the next screen. It is set by setPendingAndNavigate, read by
     * takePendingNode and getPendingNode, and held until clearPendingNode nulls it, since neither
     * reader clears it.
     */
    private static RequestPacket pendingNode = null;
    /**
     * Class and time of the last launch; launchActivity uses them to ignore a second start of the
     * same class within 500 ms.
     */
    private static Class<? extends Activity> lastActivityClass = null;
    private static long lastLaunchTime = 0;
    /**
     * 空实现。
     */
    public static void init() {
    }

    static ArrayList<Class> activityClasses = new ArrayList<Class>();



    /**
     * 不带参数启动一个Activity
     */
    public static void navigate(Context fromcontext, String toActivityId) {
        navigate(fromcontext, toActivityId, null);
    }

    /**
     * 根据配置中的界面id启动对应的Activity
     *
     * @param toActivityId 配置中的界面id
     * @param intent       传递的参数
     */
    public static void navigate(Context fromcontext, String toActivityId, Intent intent) {
        Logger.log("from:" + fromcontext.getClass().getSimpleName(), "to:" + toActivityId);
        // Logging and recording happen before launchActivity's checks, so an id that is later
        // refused (no session key, disabled, no menu entry) is still recorded.
        StringUtils.recordActivityId(toActivityId);
        launchActivity(fromcontext, toActivityId, intent, false);
    }

    /**
     * Takes the same path as navigate but launches with startActivityForResult, and skips the log
     * line and the recordActivityId call.
     */
    public static void navigateForResult(Context fromcontext, String toActivityId, Intent intent) {
        launchActivity(fromcontext, toActivityId, intent, true);
    }


    /**
     * Shared launch path. The steps run in this order because the tab remap must rewrite
     * toActivityId before the menu lookup, and the debounce check needs the resolved class.
     */
    private static void launchActivity(Context fromcontext, String toActivityId, Intent intent, boolean startForResult) {
        Logger.log("toActivityId............" + toActivityId);

        // Without a session key nothing is opened and the caller gets no feedback.
        if (ConnectionManager.getSessionKey() == null) {
            return;
        }

        // "1-18" gets a "titles" extra from the xninfo_market_type preference, but only when the
        // caller did not already supply one.
        if ("1-18".equals(toActivityId)) {
            if (intent == null) intent = new Intent();
            if (intent.getStringExtra("titles") == null)
                intent.putExtra("titles", WinnerApplication2.getInstance().getPreferences().getString("xninfo_market_type"));
        }
        final MenuManager manager = MenuManager.getInstance();

        // Ids marked disabled by the file manager are dropped silently; this runs before the tab
        // remap, so it tests the id the caller passed.
        if (WinnerApplication2.getInstance().getFileManager().isActivityDisabled(toActivityId)) {
            return;
        }
        // From here on intent is non-null, since the remap and flag steps below write extras into
        // it.
        if (intent == null) {
            intent = new Intent();
        }


        // 交易子界面统一由 1-21-4 打开，index 为其中的页签位置，-1 表示不转换
        int index;
        // Example: "1-21-9-1-2" sets index 1, then the step below rewrites the id to "1-21-4", so
        // it opens the same screen as "1-21-4-2" on its second tab; "1-21-4-6" and "1-21-9-1-7"
        // also add needzichan = "1".
        if (toActivityId.equals("1-21-4-1") || toActivityId.equals("1-21-9-1-1")) {
            index = 0;
        } else if (toActivityId.equals("1-21-4-2") || toActivityId.equals("1-21-9-1-2")) {
            index = 1;
        } else if (toActivityId.equals("1-21-4-6") || toActivityId.equals("1-21-9-1-7")) {
            index = 3;
            intent.putExtra("needzichan", "1");
        } else if (toActivityId.equals("1-21-4-5") || toActivityId.equals("1-21-9-1-5")) {
            index = 2;
        } else if (toActivityId.equals("general_stock_query")) {
            index = 4;
        } else if (toActivityId.equals("general_stock_other")) {
            index = 5;
        } else if (toActivityId.equals("1-21-4-6")) {
            if (intent.getIntExtra("index", -2) == -2) {
                index = -1;
            } else {
                index = 3;
            }

        } else {
            index = -1;
        }

        // query_flag is added only when the app_type preference equals "xsdzq"; the three ids it
        // covers are not in the remap list, so they keep their own menu entries.
        boolean flag = (WinnerApplication2.getInstance().getPreferences().getString("app_type")).equals("xsdzq");
        if (flag) {
            if (toActivityId.equals("1-21-5-7")) {
                intent.putExtra("query_flag", "today_type");
            } else if (toActivityId.equals("1-21-5-17")) {
                intent.putExtra("query_flag", "open_type");
            } else if (toActivityId.equals("1-21-5-18")) {
                intent.putExtra("query_flag", "fen_type");
            }
        }
        // Any caller "title" is removed and the id becomes "1-21-4", so the lookup below resolves
        // the tab host and the page is picked by the "index" extra.
        if (index != -1) {
            intent.putExtra("index", index);
            intent.removeExtra("title");
            toActivityId = "1-21-4";
        }


        // A null struct means the id has no menu entry; the config-error message is shown and
        // nothing launches.
        final ActivityStruct hs = manager.getMenu(toActivityId);
        if (fromcontext instanceof ActivityStructProvider) {
            ((ActivityStructProvider) fromcontext).getActivityStruct();
        }

        if (hs == null) {
            StringUtils.showMessage("Macs配置错误");
            return;
        }


        final Class<? extends Activity> activityClass = hs.getActivityClass();

        // A second request resolving to the same class less than 500 ms after the last launch is
        // ignored, even if its id differs. For example, calls at 0 ms and 300 ms for "1-21-4-1"
        // and "1-21-4-2" both map to "1-21-4", so the second is dropped, while one at 600 ms goes
        // through.
        if (lastActivityClass != null && lastActivityClass == activityClass && (System.currentTimeMillis() - lastLaunchTime < 500)) {
            return;
        }
        // Both debounce fields are updated before the launch, including when fromcontext is not an
        // Activity and nothing starts.
        lastActivityClass = activityClass;


        // activity_id carries the final id, which after the remap is "1-21-4" rather than the
        // sub-screen id.
        intent.putExtra("activity_id", toActivityId);
        //强制垃圾回收
        float free = (float) Runtime.getRuntime().freeMemory();
        float total = (float) Runtime.getRuntime().totalMemory();
        // A collection is requested only when more than 66% of the current heap is free; e.g. 70
        // MB free of 100 MB total gives 0.7, which triggers System.gc().
        if (free / total > 0.66) {
            System.gc();
        }

        lastLaunchTime = System.currentTimeMillis();

        // Only an Activity context can launch; for any other context the call ends here with no
        // screen opened.
        if (fromcontext != null && fromcontext instanceof Activity) {
            if (startForResult) {
                // The request code is fixed at 1, so the calling Activity's onActivityResult
                // receives requestCode 1 for every screen opened this way.
                intent.setClass(fromcontext, activityClass);
                ((Activity) fromcontext).startActivityForResult(intent, 1);
            } else {
                intent.setClass(fromcontext, activityClass);
                ((Activity) fromcontext).startActivity(intent);
            }
        }


    }

    /**
     * 直接启动一个Activity
     */
    public static void startIntent(Context context, Intent intent) {
        // A null context is ignored; unlike navigate, no session, disabled or menu checks are
        // applied.
        if (context == null)
            return;
        context.startActivity(intent);
    }

    public static void openHome(Context context) {
        // A null id makes navigateChecked choose the default trade screen for the current
        // account's category, or send the user to login.
        navigateChecked(context, null, null);
    }

    /**
     * 返回待请求的包，status 不为 -1 时先设置其行号。
     */
    public static RequestPacket takePendingNode(int status) {
        // A status of -1 leaves the row index as it was, while status 2 calls setRowIndex(2). The
        // packet is returned but not cleared, so later calls return the same object.
        if (pendingNode == null) {
            return null;
        }
        if (status != -1) {
            pendingNode.setRowIndex(status);
        }
        return pendingNode;
    }

    /**
     * 设置接下来需要请求的Node，然后启动界面。
     */
    public static void setPendingAndNavigate(Context context, RequestPacket request, Intent intent, String toActivity) {
        // The packet is stored before navigating, so it stays pending even when the launch is
        // refused; intent must be non-null because a title extra is written into it.
        pendingNode = request;
        intent.putExtra("title", WinnerApplication2.getInstance().getConfigManager().getTitle(toActivity));
        navigate(context, toActivity, intent);
    }

    /**
     * 登陆交易时用于检查是否进行交易登陆，若已登陆则切换账户，否则进入登陆界面。
     */
    private static boolean ensureTradeLogin(Context context, int tradeType, int category, String toActivityId, Intent intent) {
        // Returns true when the current account already has the category, or when an account of
        // tradeType is found and made current; only then does navigateChecked open the target
        // itself. Otherwise it opens login "1-21-1" with login_trade_type and next_activity_id and
        // returns false. Every caller passes the same value for both numbers.
        int value = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getClientCategory().getValue();
        if (value == category)
            return true;

        boolean value1 = false;
        List<AccountInfo> accountList = WinnerApplication2.getInstance().getConnectionManager().getAccounts();
        // The first account in list order with a matching category wins; with accounts of
        // categories 1, 3, 3 and tradeType 3, the second one becomes current.
        for (int i = 0; i < accountList.size(); i++) {
            AccountInfo accountInfo = accountList.get(i);
            if (accountInfo.getClientCategory().getValue() == tradeType) {
                WinnerApplication2.getInstance().getConnectionManager().setCurrentAccount(accountInfo);
                value1 = true;
                break;
            }
        }
        if (!value1) {
            intent.putExtra("login_trade_type", String.valueOf(category));
            intent.putExtra("next_activity_id", toActivityId);
            navigate(context, "1-21-1", intent);
        }
        return value1;
    }

    /**
     * 检查交易登陆状态后跳转，未登陆时先进入登陆界面。
     */
    public static void navigateChecked(Context context, String toActivityId, Intent intent) {
        // A null context is only logged; nothing opens.
        if (context == null) {
            Logger.log("fromcontext is null,to activityId" + toActivityId);
            return;
        }

        boolean flag = false;
        AccountInfo currentAccount = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
        if (intent == null) {
            intent = new Intent();
        }

        Boolean isHomeNewStock = intent.getBooleanExtra("isHomeNewStock", false);
        // Login is required when there is no account, or when the home new-stock entry is used
        // while the current account's category value is not 1.
        if (currentAccount == null || (currentAccount != null && isHomeNewStock && currentAccount.getClientCategory().getValue() != 1)) {

            WinnerApplication2.getInstance().getSettingsStore();
            // When user info must be completed, next_activity_id defaults to "1-21-1".
            // user_active_mode 1 starts UserLoginActivity directly, bypassing navigate's session,
            // disabled and debounce checks, and any other mode opens "1-3".
            boolean needPerfectUserInfo = RuntimeConfig.needPerfectUserInfo();
            if (needPerfectUserInfo){
                intent.putExtra("next_activity_id", toActivityId == null ? "1-21-1" : toActivityId);
                int mode=WinnerApplication2.getInstance().getPreferences().getInt("user_active_mode");

                if (mode==1) {
                    intent.setClass(context, UserLoginActivity.class);
                    context.startActivity(intent);

                }else {
                    navigate(context,"1-3", intent);
                }
                return;
            }


            // Without that requirement the trade login screen "1-21-1" opens, with the requested
            // id (possibly null) as the next screen.
            intent.putExtra("next_activity_id", toActivityId);
            navigate(context, "1-21-1", intent);
        } else if (currentAccount.needsSetup()) {
            // Default target when none is given: professional accounts get "1-21-4"; others get
            // "2-6", "1-21-9" or "1-21-24" for categories two, three and four, and "1-21-4"
            // otherwise.
            if (toActivityId == null) {
                if (!currentAccount.isProfessional()) {
                    if (currentAccount.isCategoryTwo()) {
                        toActivityId = "2-6";
                    } else if (currentAccount.isCategoryThree()) {
                        toActivityId = "1-21-9";
                    } else if (currentAccount.isCategoryFour()){
                        toActivityId="1-21-24";
                    } else {
                        toActivityId = "1-21-4";
                    }
                } else {
                    toActivityId = "1-21-4";
                }
            }

            intent.putExtra("id", toActivityId);
            navigate(context, "5-1", intent);
        } else {
            // Here an empty id also falls back to the default target, chosen the same way as in
            // the setup branch.
            if (toActivityId == null || toActivityId.equals("")){
                if (!currentAccount.isProfessional()) {
                    if (currentAccount.isCategoryTwo()) {
                        toActivityId = "2-6";
                    } else if (currentAccount.isCategoryThree()) {
                        toActivityId = "1-21-9";
                    } else if (currentAccount.isCategoryFour()){
                        toActivityId="1-21-24";
                    } else {
                        toActivityId = "1-21-4";
                    }
                } else {
                    toActivityId = "1-21-4";
                }

                navigate(context, toActivityId, intent);

            }else {
                // Each rule below names the account category a target needs and asks
                // ensureTradeLogin for it. flag is true only when the account now fits, and the
                // target is then opened at the end. The first matching rule wins, so their order
                // matters.
                if ((toActivityId.startsWith("1-21-5")
                        || toActivityId.startsWith("1-21-11")) && !currentAccount.isProfessional()) {
                    flag = ensureTradeLogin(context, 1, 1, toActivityId, intent);
                } else {
                    // With no tradeType extra, getIntExtra gives -1, so this branch is taken
                    // whenever the current category value is not -1, and every rule after it is
                    // skipped. It is also taken when toActivityId is a prefix of "1-21-4-1" or
                    // "1-21-4-2", or for the home new-stock entry. tradeType 3 or 4 asks for that
                    // category, and anything else asks for category 1.
                    if ("1-21-4-1".startsWith(toActivityId) || "1-21-4-2".startsWith(toActivityId) || isHomeNewStock
                            || currentAccount.getClientCategory().getValue() != intent.getIntExtra("tradeType", -1)) {
                        if (intent.getIntExtra("tradeType", -1) == 3) {
                            flag = ensureTradeLogin(context, 3, 3, toActivityId, intent);
                        } else if (intent.getIntExtra("tradeType", -1) == 4) {
                            flag = ensureTradeLogin(context, 4, 4, toActivityId, intent);
                        } else {
                            flag = ensureTradeLogin(context, 1, 1, toActivityId, intent);
                        }
                    } else if (toActivityId.startsWith("1-21-24") && !currentAccount.isCategoryFour()) {
                        flag = ensureTradeLogin(context, 4, 4, toActivityId, intent);
                    }else if (toActivityId.equals("1-21-39") && !currentAccount.isProfessional()) {
                        flag = ensureTradeLogin(context, 1, 1, toActivityId, intent);
                    } else if (toActivityId.equals("1-21-58") && !currentAccount.isProfessional()) {
                        flag = ensureTradeLogin(context, 1, 1, toActivityId, intent);
                    }    else if (toActivityId.startsWith("1-21-30") && !currentAccount.isProfessional()) {
                        flag = ensureTradeLogin(context, 1, 1, toActivityId, intent);
                    }  else if (toActivityId.startsWith("2-8-3") && !currentAccount.isCategoryTwo()) {
                        flag = ensureTradeLogin(context, 2, 2, toActivityId, intent);
                    } else if (toActivityId.startsWith("1-21-9") && !currentAccount.isCategoryThree()) {
                        flag = ensureTradeLogin(context, 3, 3, toActivityId, intent);
                    } else if ("htzq".equals(WinnerApplication2.getInstance().getAppType())
                            && toActivityId.startsWith("1-21-21-3") && !currentAccount.isProfessional()) {
                        flag = ensureTradeLogin(context, 1, 1, toActivityId, intent);
                    } else if ("htzq".equals(WinnerApplication2.getInstance().getAppType())
                            && toActivityId.startsWith("1-6") && !currentAccount.isCategoryThree()) {
                        flag = ensureTradeLogin(context, 3, 3, toActivityId, intent);
                    } else if ("xsdzq".equals(WinnerApplication2.getInstance().getAppType())
                            && toActivityId.startsWith("1-21-4-5") && !currentAccount.isProfessional()) {
                        flag = ensureTradeLogin(context, 3, 3, toActivityId, intent);
                    }
                    else if (toActivityId.startsWith("1-6") && !currentAccount.isCategoryThree()) {
                        flag = ensureTradeLogin(context, 3, 3, toActivityId, intent);
                    } else if (toActivityId.startsWith("8-111") && currentAccount.getClientCategory().getValue() != intent.getIntExtra("tradeType", -1)) {
                        flag = ensureTradeLogin(context, intent.getIntExtra("tradeType", 1), intent.getIntExtra("tradeType", 1), toActivityId, intent);
                    } else {
                        // Category-three accounts have the buy and sell ids swapped for
                        // "1-21-9-1-1" and "1-21-9-1-2". launchActivity maps both back to tab 0 or
                        // 1 of "1-21-4", so the swap changes the title looked up here.
                        if (currentAccount.isCategoryThree()) {
                            if (toActivityId.equals("1-21-4-1")) {
                                toActivityId = "1-21-9-1-1";//买入
                            } else if (toActivityId.equals("1-21-4-2")) {
                                toActivityId = "1-21-9-1-2";//卖出
                            }
                        }

                        // "1-21-6-1" and "1-21-6-2" get neither a title nor fromActivity, and
                        // "1-21-5-5" gets fromActivity without a title.
                        if (!toActivityId.equals("1-21-6-1") && !toActivityId.equals("1-21-6-2")) {
                            if (!toActivityId.equals("1-21-5-5")) {
                                intent.putExtra("title", WinnerApplication2.getInstance().getConfigManager().getTitle(toActivityId));
                            }

                            intent.putExtra("fromActivity", toActivityId);
                        }
                        navigate(context, toActivityId, intent);
                    }
                }


                // Reached only when ensureTradeLogin succeeded; on this path the title is set for
                // every id, with no exceptions for the "1-21-6" ids.
                if (flag) {

                    if (currentAccount.isCategoryThree()) {
                        if (toActivityId.equals("1-21-4-1")) {
                            toActivityId = "1-21-9-1-1";//买入
                        } else if (toActivityId.equals("1-21-4-2")) {
                            toActivityId = "1-21-9-1-2";//卖出
                        }
                    }

                    intent.putExtra("title", WinnerApplication2.getInstance().getConfigManager().getTitle(toActivityId));
                    navigate(context, toActivityId, intent);
                }
            }
        }
    }

    public static void openUrl(Context context, String url) {

        Intent intent = new Intent();
        // ACTION_VIEW hands the parsed URI to whatever app handles it; if none does, startActivity
        // throws ActivityNotFoundException, which is not caught here.
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * 打开股票交易。
     */
    public static void openStockTrade(Context context, Holding holding,
                                      Intent intent, boolean intflag) {

        // Index 0 for a buy and 1 for a sell selects the tab of "1-21-4"; the holding and the buy
        // flag travel as extras.
        intent.putExtra("index", true == intflag ? 0 : 1);
        intent.putExtra("stock_key", holding);
        intent.putExtra("trade_is_buy_key", intflag);
        intent.putExtra("trade_is_market_key", false);
        String toActivityId = "1-21-4";
        // With default trade type "3", rong or ignore_rong equal to "true" sends the order to
        // "1-21-9-2-1" (buy) or "1-21-9-3-1" (sell). Those ids are not in launchActivity's remap
        // list, so they open their own menu entries.
        if (WinnerApplication2.getInstance().getPreferences().getString("hs_setting_default_trade_type").equals("3")) {
            String rong = intent.getStringExtra("rong");
            String ignore_rong = intent.getStringExtra("ignore_rong");
            if ((ignore_rong != null && ignore_rong.equals("true"))
                    || (rong != null && rong.equals("true"))) {
                if (true == intflag) {
                    toActivityId = "1-21-9-2-1";
                } else {
                    toActivityId = "1-21-9-3-1";
                }
            } else {
                if (false == intflag) {
                    intent.putExtra("index", 1);
                }
            }
        }
        // navigateChecked applies the login and account checks before the screen opens.
        navigateChecked(context, toActivityId, intent);
    }


    public static RequestPacket getPendingNode() {
        // Unlike takePendingNode, no row index is set.
        return pendingNode;
    }

    public static void clearPendingNode() {
        pendingNode = null;
        return;
    }

    public static void startIntentDirect(Context fromcontext, Intent intent) {
        // Unlike startIntent there is no null check, so a null context throws
        // NullPointerException.
        fromcontext.startActivity(intent);
    }

    public static void showLockScreen(Context context) {
        // The flag is reset before the launch, so one pending lock opens one lock screen, and
        // later calls return until lockPending is true again.
        if (!IdleLockTimer.lockPending) {
            return;
        }
        IdleLockTimer.lockPending = false;
        Intent intent = new Intent(context, LockActivity.class);
        intent.putExtra("activity_id", "5-1");
        context.startActivity(intent);
    }

    /*
     * Other names the screens use for navigate.
     */

    public static void navigateWithIntent(Context fromcontext, String toActivityId, Intent intent) {
        // These four methods pass straight to navigate, so they share its logging, id recording
        // and launch checks.
        navigate(fromcontext, toActivityId, intent);
    }

    public static void switchPage(Context fromcontext, String toActivityId, Intent intent) {
        navigate(fromcontext, toActivityId, intent);
    }

    public static void openPage(Context fromcontext, String toActivityId, Intent intent) {
        navigate(fromcontext, toActivityId, intent);
    }

    /**
     * Opens a trade screen from the home page; the caller then switches the main screen to its
     * trade tab.
     */
    public static void navigateInTab(Context fromcontext, String toActivityId, Intent intent) {
        navigate(fromcontext, toActivityId, intent);
    }
}
