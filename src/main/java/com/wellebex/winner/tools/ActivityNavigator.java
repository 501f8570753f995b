/*
 * Turns navigation requests into started activities. Most public methods build an Intent with
 * extras and end in navigate, which calls startActivityById. startActivityById looks up a string
 * activity id in MenuRegistry to find the activity class to launch. Before launching, it sends the
 * user to the splash screen when there is no session key, lets the file manager intercept the
 * request, and drops a repeat jump to the same class within 500 ms. navigateStockPage maps a quote
 * page class and the stock's type to an id, and navigateWithLoginCheck routes trade pages through
 * login, the pre-check screen or an account switch. The last launched class and time sit in static
 * fields shared by every call.
 */
package com.wellebex.winner.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.home.components.IndexWidgetSetting;
import com.wellebex.winner.application.hsactivity.info.activity.NewF10QuoteActivity;
import com.wellebex.winner.application.hsactivity.info.activity.StockInformationMoreActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateActivity;
import com.wellebex.winner.application.hsactivity.quote.contract.ContractActivity;
import com.wellebex.winner.application.hsactivity.quote.dde.StockDDEActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.stockblock.StockBlockActivity;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiActivity;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.NetVoteMotionGuangDa;
import com.wellebex.winner.application.manager.ActivityStruct;
import com.wellebex.winner.application.manager.ActivityStructProvider;
import com.wellebex.winner.application.manager.MenuRegistry;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity导航器，负责各Activity间的跳转
 */
public final class ActivityNavigator {

    /**
     * Classes that navigateStockPage may redirect to the detail page "1-6" for certain stock
     * types. Membership is tested with contains, so only these exact classes match here, not their
     * subclasses.
     */
    static ArrayList<Class> stockPageActivities = new ArrayList<>();

    static {
        stockPageActivities.add(ChengjiaomingxiActivity.class);
        stockPageActivities.add(NewF10QuoteActivity.class);
        stockPageActivities.add(StockBlockActivity.class);
        stockPageActivities.add(StockInformationMoreActivity.class);
        stockPageActivities.add(StockDDEActivity.class);
    }

    // 上一次跳转的Activity
    private static Class<? extends Activity> lastActivityClass;

    /**
     * Time in milliseconds when the last launch passed the repeat check. It is used with
     * lastActivityClass to drop a second jump to the same class within 500 ms.
     */
    private static long lastNavigationTime;

    /**
     * Returned by getTradeAccount after that method sets its row index. While this is null,
     * getTradeAccount returns null.
     */
    private static RequestPacket currentTradeAccount;

    /**
     * 根据activityId跳转
     *
     * @param context
     * @param activityId
     * @param intent
     */
    public static void navigate(Context context, String activityId, Intent intent) {
        // The caller's class name is logged before delegating, so context must be non-null here
        // because getClass is called on it.
        Logger.log("from:" + context.getClass().getSimpleName(), "to:" + activityId);
        startActivityById(context, activityId, intent);
    }

    /**
     * 根据activity的id启动该activity
     */
    private static void startActivityById(Context context, String toActivityId, Intent intent) {

        Logger.log("toActivityId............" + toActivityId);

        // Without a session key no page is opened: the app restarts at the splash screen, and the
        // requested id and intent are discarded.
        if (ConnectionManager.getSessionKey() == null) {
            startSplash(context);
            return;
        }

        // For the "1-18" page, a missing "titles" extra is filled from the stored
        // "xninfo_market_type" preference. A value already supplied by the caller is kept.
        if ("1-18".equals(toActivityId)) {

            if (intent == null) {
                intent = new Intent();
            }
            if (intent.getStringExtra("titles") == null) {
                intent.putExtra("titles", WinnerApplication2.getInstance().getPreferences().getString("xninfo_market_type"));
            }
        }

        MenuRegistry registry = MenuRegistry.getInstance();

        // When the file manager says this id should be intercepted, the request ends here and
        // nothing is launched.
        if (WinnerApplication2.getInstance().getFileManager().shouldIntercept(toActivityId)) {
            return;
        }
        if (intent == null) {
            intent = new Intent();
        }

        // Only when the app type is "xsdzq", three query page ids get a "query_flag" extra that
        // selects which list the query page shows. Any other id passes through unchanged.
        if (WinnerApplication2.getInstance().getPreferences().getString("app_type")
                .equals("xsdzq")) {
            // 根据这个参数来显示应该显示今日委托 还是历史委托 还是历史成交
            if (toActivityId.equals("1-21-5-7")) {
                intent.putExtra("query_flag", "today_type");// 今日委托
            } else if (toActivityId.equals("1-21-5-17")) {
                intent.putExtra("query_flag", "open_type");// 历史委托
            } else if (toActivityId.equals("1-21-5-18")) {
                intent.putExtra("query_flag", "fen_type");// 历史成交
            }
        }
        // 这段代码重复了
        if (WinnerApplication2.getInstance().getPreferences().getString("app_type")
                .equals("xsdzq")) {
            if (toActivityId.equals("1-21-5-7")) {
                intent.putExtra("query_flag", "today_type");
            } else if (toActivityId.equals("1-21-5-17")) {
                intent.putExtra("query_flag", "open_type");
            } else if (toActivityId.equals("1-21-5-18")) {
                intent.putExtra("query_flag", "fen_type");
            }
        }

        ActivityStruct activityStruct = registry.getScreen(toActivityId);

        // get previous activity config
        if (context instanceof ActivityStructProvider) {
            ((ActivityStructProvider) context).getActivityStruct();
        }

        // An id with no registered screen ends here with a configuration-error toast, and nothing
        // is launched.
        if (activityStruct == null) {
            StringUtils.showToast("Macs配置错误");
            return;
        }
        // 去掉0.5s内跳至相同Activity的情况
        Class<? extends Activity> activityClass = activityStruct.getActivityClass();
        // If the same class was launched less than 500 ms ago, this call is ignored. For example,
        // two taps 300 ms apart on the same entry start only one activity, while taps 600 ms apart
        // start two. lastActivityClass changes only after this check passes.
        if (lastActivityClass != null && lastActivityClass == activityClass
                && System.currentTimeMillis() - lastNavigationTime < 500) {
            return;
        }
        lastActivityClass = activityClass;
        // Every launched intent carries the id it was resolved from under "activity_id".
        intent.putExtra("activity_id", toActivityId);

        // 空闲内存比例较高时触发GC
        if ((float) Runtime.getRuntime().freeMemory() / (float) Runtime.getRuntime().totalMemory() > 0.66) {
            System.gc();
        }

        // The time is recorded before the context check, so the 500 ms window starts even when
        // nothing is launched below.
        lastNavigationTime = System.currentTimeMillis();
        // Only an Activity context starts the intent, and any other context returns silently. Any
        // class set earlier on the intent is replaced here by the registered class.
        if (context != null && context instanceof Activity) {
            intent.setClass(context, activityClass);
            ((Activity) context).startActivity(intent);
        }

    }

    /**
     * 根据activityId跳转
     *
     * @param context
     * @param activityId
     */
    public static void navigate(Context context, String activityId) {
        // A null intent is fine here, because startActivityById replaces it with a new Intent.
        navigate(context, activityId, null);
    }

    /**
     * Used when no session key exists. Unlike navigate, it skips the registry and the repeat
     * check, and the new-task flag lets it start from a non-Activity context.
     */
    public static void startSplash(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        //在新任务中启动
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //清除其上的Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        //不显示在最近任务中
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        Logger.log("WinnerApplication", "startSplash");
        context.startActivity(intent);
    }

    /**
     * Starts an intent directly, bypassing the session, registry and repeat checks. A null context
     * is ignored, but a null intent is passed on as is.
     */
    public static void startIntent(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * 跳转至默认交易页面
     *
     * @param fromActivity
     */
    public static void navigateDefault(Context fromActivity) {
        // With a null id, navigateWithLoginCheck picks the default trade page for the current
        // account kind, or sends the user to log in first.
        navigateWithLoginCheck(fromActivity, null, null);
    }

    /**
     * Every caller gets the same shared instance, so a row index set by one call stays in place
     * until the next call with a value other than -1.
     */
    public static RequestPacket getTradeAccount(int tradeType) {
        if (currentTradeAccount == null) {
            return null;
        }
        if (tradeType != -1) {
            currentTradeAccount.setRowIndex(tradeType);
        }
        return currentTradeAccount;
    }

    /**
     * 跳转至行情类页面
     *
     * @param context
     * @param cls
     * @param selectedStockParcle
     */
    public static void navigateStockPage(Context context, Class<? extends Activity> cls, Holding selectedStockParcle) {
        String activityId = null;

        // The class set here is overwritten in startActivityById by the class registered for the
        // chosen id.
        Intent intent = new Intent(context, cls);
        intent.putExtra("stock_key", selectedStockParcle);
        intent.putExtra("info_site", "FA");

        boolean indexActivity = false;//该股票类型是否统一显示StockDetailActivity


        // Decides whether cls is replaced by the detail page "1-6". Listed classes redirect when
        // the product type's high byte is 0x23, or when the market type is 0x4000, 0x7000, or
        // 0x1000 with sub type 0. The exceptions are the tick class for 0x4000 and 0x7000, and the
        // DDE class for 0x1000. For example, StockBlockActivity with product type 0x2301 masks to
        // 0x2300 and goes to "1-6". The holding and its product must be non-null.
        if ((selectedStockParcle.getProductType() & 0xff00) == 0x2300) {
            //指数
            indexActivity = stockPageActivities.contains(cls);
        } else if (selectedStockParcle.getProduct().getMarketType() == 0x4000) {
            indexActivity = stockPageActivities.contains(cls);
            if (indexActivity) {
                if (cls == ChengjiaomingxiActivity.class) {
                    indexActivity = false;
                }
            }
        } else if (selectedStockParcle.getProduct().getMarketType() == 0x1000 && selectedStockParcle.getProduct().getSubType() == 0) {
            indexActivity = stockPageActivities.contains(cls);
            if (indexActivity) {
                if (cls == StockDDEActivity.class) {
                    indexActivity = false;
                }
            }
        } else if ((selectedStockParcle.getProduct().getMarketType() == 0x7000)) {
            indexActivity = stockPageActivities.contains(cls);
            if (indexActivity) {
                if (cls == ChengjiaomingxiActivity.class) {
                    indexActivity = false;
                }
            }
        } else {
            //其他股票类
            indexActivity = false;
        }

        // When there is no redirect, the id follows cls, checked in this order with
        // isAssignableFrom, so subclasses match too. A class that matches none of the checks
        // returns without navigating, so navigate never gets a null id.
        if (indexActivity) {//如果为true，统一为StockDetailActivity
            activityId = "1-6";
        } else {
            if (StockDetailActivity.class.isAssignableFrom(cls)) {
                activityId = "1-6";
            } else if (ChengjiaomingxiActivity.class.isAssignableFrom(cls)) {
                activityId = "1-6-4";
            } else if (NewF10QuoteActivity.class.isAssignableFrom(cls) ||
                    NetVoteMotionGuangDa.class.isAssignableFrom(cls)) {
                activityId = "1-6-5";
            } else if (IndexWidgetSetting.class.isAssignableFrom(cls)) {
                activityId = "1-4-1";
            } else if (ColligateActivity.class.isAssignableFrom(cls)) {
                activityId = "1-6-1";
            } else if (StockDDEActivity.class.isAssignableFrom(cls)) {
                activityId = "1-23-1";
            } else if (StockBlockActivity.class.isAssignableFrom(cls)) {
                activityId = "1-6-6";
            } else if (StockInformationMoreActivity.class.isAssignableFrom(cls)) {
                activityId = "1-92";
            } else {
                return;
            }
        }
        navigate(context, activityId, intent);
    }

    /**
     * 根据activityId与股票 跳转页面
     *
     * @param activityId
     * @param stock
     */
    public static void navigateWithStock(Activity activity, String activityId, Holding stock) {
        Intent intent = new Intent();
        intent.putExtra("stock_key", stock);
        intent.putExtra("info_site", "FA");
        // This calls startActivityById directly, so it skips the caller-and-target log line that
        // navigate writes.
        startActivityById(activity, activityId, intent);
    }

    /**
     * Makes the first logged-in account whose trade type equals findedAccountType the current one
     * and returns true. If none matches, including an empty account list, it opens the login page
     * "1-21-1" and returns false. The caller must then not navigate again, because the login page
     * was already started.
     */
    private static boolean selectAccountOrLogin(Context context, int findedAccountType,
                                                int gotoLoginTradeType, String nextActivityId, Intent intent) {
        //查找指定类型的账号
        boolean loginFlag = false;
        List<AccountInfo> accounts = WinnerApplication2.getInstance().getConnectionManager().getAccounts();
        for (int i = 0; i < accounts.size(); i++) {
            AccountInfo account = accounts.get(i);
            int tradeType = account.getTradeAccount().getTradeType();
            if (tradeType == findedAccountType) {
                WinnerApplication2.getInstance().getConnectionManager().setCurrentAccount(account);
                loginFlag = true;
                break;
            }
        }
        if (!loginFlag) {
            // The login page receives the trade type to log in with, as a string, and the id to
            // open after login.
            intent.putExtra("login_trade_type", String.valueOf(gotoLoginTradeType));
            intent.putExtra("next_activity_id", nextActivityId);
            navigate(context, "1-21-1", intent);
        }
        return loginFlag;
    }

    /**
     * 根据ID与Intent跳转至交易页面，进行检查是否需要登录检查
     *
     * @param context
     * @param activityId
     * @param intent
     */
    public static void navigateWithLoginCheck(Context context, String activityId, Intent intent) {

        // find current user info
        AccountInfo accountInfo = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
        // Callers may pass null, and the extras added below go on this new intent.
        if (intent == null) {
            intent = new Intent();
        }
        // No current account: when user info still needs completing, the next id defaults to
        // "1-21-1". In that case UserLoginActivity opens when user_active_mode is 1, and "1-3"
        // opens otherwise. In all other cases the login page opens with the requested id, possibly
        // null, as the next id.
        if (accountInfo == null) {

            if (WinnerApplication2.getInstance().getSettingsStore().needPerfectUserInfo()) {
                //用户未认证
                intent.putExtra("next_activity_id", activityId == null ? "1-21-1" : activityId);
                if (WinnerApplication2.getInstance().getPreferences().getInt("user_active_mode") == 1) {
                    intent.setClass(context, UserLoginActivity.class);
                    IntentLauncher.launch(context, intent);
                } else {
                    ActivityNavigator.navigate(context, "1-3", intent);
                }
                return;
            } else {
                intent.putExtra("next_activity_id", activityId);
                //用户未登陆
                ActivityNavigator.navigate(context, "1-21-1", intent);
                return;
            }
        }
        // With a pending pre-check, the target (or the default page for the account kind) goes
        // into "id", which the lock screen opens after unlocking, and "5-1" is opened instead.
        if (accountInfo.requiresPreCheck()) {
            // A null id is replaced by the default page for the account kind, the same choice made
            // in the no-id branch at the end.
            if (activityId == null) {
                if (!accountInfo.isStockAccount()) {
                    if (accountInfo.isJzjAccount()) {
                        activityId = "2-6";
                    } else if (accountInfo.isDbpAccount()) {
                        activityId = "1-21-9";
                    } else if (accountInfo.isCrdAccount()) {
                        activityId = "1-21-24";
                    } else {
                        activityId = "1-21-4";
                    }
                } else {
                    activityId = "1-21-4";
                }
            }
            intent.putExtra("id", activityId);
            ActivityNavigator.navigate(context, "5-1", intent);
            return;
        }

        // An empty id is treated like null and goes to the default-page branch. Each branch below
        // either switches to an account of the type the page needs, or navigates directly when the
        // current account already fits. The same number is used both to search and to log in.
        if (activityId != null && !activityId.equals("")) {
            intent.putExtra("next_activity_id", activityId);
            boolean loginFlag = false;
            // Pages under "1-21-5", "1-21-11" and "1-21-30", plus "1-21-39", ask for a type-1
            // account when the current account is not a stock account. "1-21-24" asks for type 4
            // unless the account is Crd, and "2-8-3" asks for type 2 unless it is Jzj.
            if ((activityId.startsWith("1-21-5") || activityId.startsWith("1-21-11")) && !accountInfo.isStockAccount()) {
                loginFlag = selectAccountOrLogin(context, 1, 1, activityId, intent);
            } else if (("1-21-4-1".startsWith(activityId) || "1-21-4-2".startsWith(activityId)) && accountInfo.getTradeAccount()
                    .getTradeType() != intent.getIntExtra(
                            "tradeType", -1)) { //当前登录的账号不是设置的账号类型 替换
                // The check above calls startsWith on the literal ids, so it matches when
                // activityId is a prefix of "1-21-4-1" or "1-21-4-2", such as "1-21-4". It also
                // needs the current trade type to differ from the "tradeType" extra, which
                // defaults to -1. Here an extra of 3 searches for a type-3 account, and any other
                // value, including a missing extra, searches for type 1.
                if (intent.getIntExtra("tradeType", -1) == 3) {//担保品
                    loginFlag = selectAccountOrLogin(context, 3, 3, activityId, intent);
                } else {
                    loginFlag = selectAccountOrLogin(context, 1, 1, activityId, intent);
                }
            } else if (activityId.startsWith("1-21-24") && !accountInfo.isCrdAccount()) {
                loginFlag = selectAccountOrLogin(context, 4, 4, activityId, intent);
            } else if (activityId.equals("1-21-39") && !accountInfo.isStockAccount()) {
                loginFlag = selectAccountOrLogin(context, 1, 1, activityId, intent);
            } else if (activityId.startsWith("1-21-30") && !accountInfo.isStockAccount()) {
                loginFlag = selectAccountOrLogin(context, 1, 1, activityId, intent);
            } else if (activityId.startsWith("2-8-3") && !accountInfo.isJzjAccount()) {
                loginFlag = selectAccountOrLogin(context, 2, 2, activityId, intent);
            } else {
                // When no switch is needed, a Dbp account's ids "1-21-4-1" and "1-21-4-2" are
                // remapped to "1-21-9-1-1" and "1-21-9-1-2".
                if (accountInfo.isDbpAccount()) {
                    if (activityId.equals("1-21-4-1")) {
                        activityId = "1-21-9-1-1";
                    } else if (activityId.equals("1-21-4-2")) {
                        activityId = "1-21-9-1-2";
                    }
                }
                // Every page except "1-21-6-1" and "1-21-6-2" gets its configured title and the id
                // as "fromActivity".
                if (!activityId.equals("1-21-6-1") && !activityId.equals("1-21-6-2")) {
                    intent.putExtra("title", WinnerApplication2.getInstance().getConfigManager().getTitle(activityId));
                    intent.putExtra("fromActivity", activityId);
                }
                ActivityNavigator.navigate(context, activityId, intent);
            }


            if (loginFlag) {// 已切换到对应账号，跳转目标页面
                // Uses the account that is current after the switch.
                if (WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().isDbpAccount()) {
                    if (activityId.equals("1-21-4-1")) {
                        activityId = "1-21-9-1-1";
                    } else if (activityId.equals("1-21-4-2")) {
                        activityId = "1-21-9-1-2";
                    }
                }
                // After a switch, the title is looked up for the possibly remapped id, but no
                // "fromActivity" extra is added on this path.
                intent.putExtra("title", WinnerApplication2.getInstance().getConfigManager().getTitle(activityId));
                ActivityNavigator.navigate(context, activityId, intent);
            }


        } else {
            // With no id, the default trade page is chosen by checking stock, Jzj, Dbp, then Crd.
            // A non-stock account that is none of these kinds also gets "1-21-4".
            String fromActivityId = null;
            if (!accountInfo.isStockAccount()) {
                if (accountInfo.isJzjAccount()) {
                    fromActivityId = "2-6";
                } else if (accountInfo.isDbpAccount()) {
                    fromActivityId = "1-21-9";
                } else if (accountInfo.isCrdAccount()) {
                    fromActivityId = "1-21-24";
                } else {
                    fromActivityId = "1-21-4";
                }
            } else {
                fromActivityId = "1-21-4";
            }
            ActivityNavigator.navigate(context, fromActivityId, intent);
        }
    }

    /**
     * 根据股票与设定好的买卖方向跳转至挂单页面
     *
     * @param fromActivity
     * @param stock
     * @param isBuy
     * @param price
     */
    public static void openTradeOrder(Context fromActivity, Holding stock, boolean isBuy, double price) {
        // Builds the order intent: tab index 0 for buy and 1 for sell, the stock unless its
        // product type is non-tradable, and a price only when it is above 0.00001, so a price of
        // 0.0 is left out. When the default trade type preference is "3", the separate buy or sell
        // page is used; otherwise "1-21-4" opens. Login and account checks then apply.
        String activityID = null;
        Intent intent = new Intent();
        intent.putExtra("index", true == isBuy ? 0 : 1);
        if (!StringUtils.isNonTradableType(stock.getProductType())) {
            intent.putExtra("stock_key", stock);
        }
        intent.putExtra("trade_is_buy_key", isBuy);
        if (0.00001 < price) {
            intent.putExtra("stock_price_key", price);
        }
        intent.putExtra("trade_is_market_key", false);
        if (WinnerApplication2.getInstance().getPreferences().getString("hs_setting_default_trade_type").equals
                ("3")) {
            if (isBuy) {
                activityID = "1-21-9-2-1";
            } else {
                activityID = "1-21-9-3-1";
            }
        } else {
            activityID = "1-21-4";
        }
        navigateWithLoginCheck(fromActivity, activityID, intent);
    }

    /**
     * Each news field is passed as a string extra to "1-18-2". The attachment count goes under the
     * key spelled "atattch_num".
     */
    public static void openNewsDetail(Context fromActivity, String info_sum, String info_title, String newsDate,
                                      String info_serial, String content_index, String attach_num) {
        Intent intent = new Intent();
        intent.putExtra("content_title_key", info_title);
        intent.putExtra("info_date", newsDate);
        intent.putExtra("summary_key", info_sum);
        intent.putExtra("info_serial", info_serial);
        intent.putExtra("index_no",
                content_index);
        intent.putExtra("atattch_num",
                attach_num);
        ActivityNavigator.navigate(fromActivity, "1-18-2", intent);
    }

    /**
     * Opens "1-6-2" directly with the "fenshi_detail_key" flag set, skipping navigateStockPage's
     * class mapping.
     */
    public static void openTimeSharing(Activity fromActivity, Holding stock) {
        Intent intent = new Intent();
        intent.putExtra("stock_key", stock);
        intent.putExtra("fenshi_detail_key", true);
        ActivityNavigator.navigate(fromActivity, "1-6-2", intent);
    }

    /**
     * Goes straight to "1-23-1", so unlike openStockDde it is never redirected to the detail page.
     */
    public static void openStockDdeForActivity(Activity fromActivity, Holding stock) {
        Intent intent = new Intent();
        intent.putExtra("stock_key", stock);
        ActivityNavigator.navigate(fromActivity, "1-23-1", intent);
    }

    /**
     * navigateStockPage navigates only if ContractActivity is assignable to one of the classes it
     * maps; otherwise it returns without opening anything.
     */
    public static void openContract(Activity fromActivity, Holding stock) {
        navigateStockPage(fromActivity, ContractActivity.class, stock);
    }

    public static void openStockDetail(Context fromActivity, Holding stock) {
        navigateStockPage(fromActivity, StockDetailActivity.class, stock);
    }

    public static void openTickDetail(Context fromActivity, Holding stock) {
        navigateStockPage(fromActivity, ChengjiaomingxiActivity.class, stock);
    }

    public static void openF10Quote(Activity fromActivity, Holding stock) {
        navigateStockPage(fromActivity, NewF10QuoteActivity.class, stock);
    }

    /**
     * When the caller is an IndexWidgetSetting, its own class is kept and navigateStockPage maps
     * it to "1-4-1"; otherwise the detail page is used.
     */
    public static void openStockDetailForActivity(Activity fromActivity, Holding stock) {
        Class<? extends Activity> clazz = StockDetailActivity.class;
        if (fromActivity instanceof IndexWidgetSetting) {
            clazz = fromActivity.getClass();
        }
        navigateStockPage(fromActivity, clazz, stock);
    }

    /**
     * Opens the market list "1-13" with the market code as a short extra and the title. No stock
     * is attached.
     */
    public static void openMarketPage(Context fromActivity, String stockType, short market) {
        Intent intent = new Intent();
        intent.putExtra("page_market", market);
        intent.putExtra("page_title", stockType);
        ActivityNavigator.navigate(fromActivity, "1-13", intent);
    }

    public static void openStockInformation(Context fromActivity, Holding stock) {
        navigateStockPage(fromActivity, StockInformationMoreActivity.class, stock);
    }

    public static void openStockDde(Context fromActivity, Holding stock) {
        navigateStockPage(fromActivity, StockDDEActivity.class, stock);
    }

    public static void openStockBlock(Context fromActivity, Holding stock) {
        navigateStockPage(fromActivity, StockBlockActivity.class, stock);
    }
}
