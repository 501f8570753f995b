/*
 * Builds the native home page from a comma-separated list of module ids. Each id becomes a
 * BaseComponent that is attached to the page layout and then asked for its data. All components
 * share one HomeConfigHandler, which forwards network replies to them and also handles
 * pull-to-refresh and the new-stock checks. On the first resume the page starts the connection and
 * message service. Every resume merges the quote codes of subscribing components into one
 * composite quote request and asks for the server time. At build time it also shows notices and,
 * unless the address mode is "0", fetches the device's public IPv4 and IPv6 addresses.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.HomeNoticeManager;
import com.wellebex.winner.application.base.NewStockNoticePopup;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.home.components.AdvertiseWidget;
import com.wellebex.winner.application.hsactivity.home.components.BaseComponent;
import com.wellebex.winner.application.hsactivity.home.components.ContractSignHelper;
import com.wellebex.winner.application.hsactivity.home.components.DataRefreshListener;
import com.wellebex.winner.application.hsactivity.home.components.FinancialProductComponent;
import com.wellebex.winner.application.hsactivity.home.components.HomeAdvComponent;
import com.wellebex.winner.application.hsactivity.home.components.HomeBannerAdView;
import com.wellebex.winner.application.hsactivity.home.components.HomeCardPage;
import com.wellebex.winner.application.hsactivity.home.components.HomeFunctionButtons;
import com.wellebex.winner.application.hsactivity.home.components.HomeNewsComponent;
import com.wellebex.winner.application.hsactivity.home.components.HomeNineCaseComponent;
import com.wellebex.winner.application.hsactivity.home.components.HomeQuoteComponent;
import com.wellebex.winner.application.hsactivity.home.components.HomeRecommendComponent;
import com.wellebex.winner.application.hsactivity.home.components.HomeSpecialComponent;
import com.wellebex.winner.application.hsactivity.home.components.IndexBarComponent;
import com.wellebex.winner.application.hsactivity.home.components.InfoSerialsWidget;
import com.wellebex.winner.application.hsactivity.home.components.IpoCalendarComponent;
import com.wellebex.winner.application.hsactivity.home.components.IpoEntryComponent;
import com.wellebex.winner.application.hsactivity.home.components.MyStockWidget;
import com.wellebex.winner.application.hsactivity.home.components.NewsLiveComponent;
import com.wellebex.winner.application.hsactivity.home.components.NewsWidget;
import com.wellebex.winner.application.hsactivity.home.components.homeicon.HomeIconComponent;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.broadcastReceiver.BaseBroadcastReceiver;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.DeviceId;
import com.wellebex.winner.tools.MessageServiceSwitcher;
import com.wellebex.winner.tools.PhoneInfo;
import com.wellebex.winner.tools.StringUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeConfigView extends BasePage {

    /**
     * Static, so it is shared by all instances; createComponent sets it to 1 when module 10 is
     * built.
     */
    public static int showType = 0;
    /**
     * Read by HomeConfigHandler when a new-stock list arrives.
     */
    public static boolean showHitDialog = false;
    /**
     * Static, so a list chosen in one initView call stays in effect for later pages, even those
     * whose show type is not 2.
     */
    private static String defaultHomeModels = "1,2,3,4,5";
    /**
     * Filled in the order of the module list; data requests, lifecycle calls and replies all
     * follow this order.
     */
    ArrayList<BaseComponent> components = new ArrayList<BaseComponent>();
    PullToRefreshScrollView scrollView;
    LinearLayout paoLayout;
    /**
     * Quote codes for the next composite request, without duplicates. It is cleared on pause and
     * rebuilt on resume.
     */
    private ArrayList<Identifier> pendingItems = new ArrayList<Identifier>();
    /**
     * Set by HomeConfigHandler from a 2306 reply and saved as the request time once a non-empty
     * list arrives.
     */
    long newStockTime;
    /**
     * Makes the connection setup in onResume run once per page instance.
     */
    private boolean hasInitialized = false;
    /**
     * Passed to every component and to the trade requests, so their replies come back through
     * HomeConfigHandler on the creating thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new HomeConfigHandler(this);

    public HomeConfigView(Context context, String action, Bundle bundle) {
        super(context, action, bundle);
        // Runs after the base constructor has set context and inflater.
        initView();
    }

    @Override
    public final void initView() {
        LinearLayout content = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT);
        content.setLayoutParams(params);
        // Because a root is given, the layout is attached to content and content itself is
        // returned, so container is that new LinearLayout.
        container = (LinearLayout) inflater.inflate(R.layout.home_activity, content);
        NetworkConfig.getInstance().setContext(
            WinnerApplication2.getInstance().getContext());

        LinearLayout linearLayout = (LinearLayout) findView(R.id.linearLayout);
        scrollView = (PullToRefreshScrollView) findView(R.id.scroll);
        scrollView.setOnRefreshListener(new HomeRefreshListener(this));
        paoLayout = (LinearLayout) findView(R.id.pao);
        // Alpha 0 makes the quote bar's background fully transparent.
        paoLayout.setBackgroundColor(Color.argb(0, 255, 0, 0));

        // If a user id is already stored, it is read as a millisecond count and formatted;
        // otherwise the current time is used, and the result is stored back as the user id.
        String newSystime = StringUtils.formatTime(System
            .currentTimeMillis());
        String oldUserId = WinnerApplication2.getInstance().getUserId();
        if (oldUserId != null) {
            newSystime = StringUtils.formatTime(Long
                .parseLong(oldUserId));
        }
        WinnerApplication2.getInstance().setUserId(newSystime);

        // Screen size is filled in here only if the splash screen left it at zero.
        if (SplashActivity.screenWidth == 0 || SplashActivity.screenHeight == 0) {
        	Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            SplashActivity.screenWidth = display.getWidth();
            SplashActivity.screenHeight = display.getHeight();
        }

        // 根据配置文件配置首页显示模块
        // 根据显示类型，显示不同首页
        int showType = WinnerApplication2.getInstance().getPreferences()
            .getInt("show_type_home");
        String tempConfiguration = WinnerApplication2
            .getInstance().getPreferences().getString("home_model");
        // The local showType hides the static field. Only type 2 replaces the module list. For
        // example, with the information source on, function "1-18" present and "home_model" blank,
        // the list becomes "3,2,7,6,5".
        if (showType == 2) {
            boolean enabledInfomagent = WinnerApplication2.getInstance()
                .getPreferences().getBoolean("source_of_information");
            boolean isExists = WinnerApplication2
                .getInstance().getFileManager().getFunctionMap()
                .containsKey("1-18");
            if (enabledInfomagent && isExists) {
                if (!StringUtils.isBlank(tempConfiguration)) {
                    defaultHomeModels = tempConfiguration;
                } else {
                    defaultHomeModels = "3,2,7,6,5";
                }
            } else {
                if (!StringUtils.isBlank(tempConfiguration)) {
                    defaultHomeModels = tempConfiguration;
                } else {
                    defaultHomeModels = "3,2,7,6";
                }
            }
        }

        // Empty entries are skipped, so "3,,2" builds modules 3 and 2. An entry that is not a
        // number makes Integer.valueOf throw.
        String models[] = defaultHomeModels.split(",");
        for (int i = 0; i < models.length; i++) {
            String model = models[i];
            if (!TextUtils.isEmpty(model)) {
                int modelType = Integer.valueOf(model.trim());
                BaseComponent created;
                // Module 5 goes into the separate bar layout, which is made visible; every other
                // module goes into the main list.
                if (modelType == 5 && paoLayout != null) {
                    created = createComponent(paoLayout, modelType);
                    paoLayout.setVisibility(View.VISIBLE);
                } else {
                    created = createComponent(linearLayout, modelType);
                }
                // Ids with no case in createComponent give null and are skipped.
                if (created != null) {
                    components.add(created);
                }
            }
        }

        // 请求数据
        for (BaseComponent component : components) {
            // Data is requested only after every component exists, so replies posted to the shared
            // handler reach a complete list.
            component.requestData();
        }
        // 检查公告信息
        HomeNoticeManager noticeManager = new HomeNoticeManager();
        noticeManager.checkAndShow((Activity) context);

        if (WinnerApplication2.getInstance().getPreferences()
            .getBoolean("newstock_affiche_show")) {
            NewStockNoticePopup noticePopup = new NewStockNoticePopup(
                context);
            noticePopup.show();
        }
        // 开启网络地址请求
        final String getIpFetchMode = WinnerApplication2.getInstance().getPreferences()
                .getString("internet_address_mode");
        final String ipv4Url = WinnerApplication2.getInstance().getPreferences()
                .getString("hs_cloud_ipv4_url");
        final String ipv6Url = WinnerApplication2.getInstance().getPreferences()
                .getString("hs_cloud_ipv6_url");
        String branchId = WinnerApplication2.getInstance().getPreferences()
                .getString("app_type");
        PhoneInfo phoneInfo = new PhoneInfo(context);

        // Falls back to a stored device UUID when no IMEI can be read.
        String imei;
        if (!StringUtils.isBlank(phoneInfo.getImei())) {
            imei = phoneInfo.getImei();
        } else {
            imei = String.valueOf(DeviceId.getInstance(context)
                    .getDeviceUuid());
        }

        HashMap<String, String> params1 = new HashMap<String, String>();
        params1.put("branch_num", branchId);
        params1.put("device_type", "MA");
        params1.put("device_num", imei);
        // The device number is sent both as is and after passing through StringUtils.Ash.
        params1.put("str", StringUtils.Ash(imei));

        // Any mode other than "0", including null, sends both requests. They run in the
        // background, and their callbacks store the results.
        if (!"0".equals(getIpFetchMode)) {
            // get ipv4 address
            HttpUtils.getWithParams(ipv4Url, params1, new OutIpV4Callback(this));
            // get ipv6 address
            HttpUtils.getWithParams(ipv6Url, params1, new OutIpV6Callback(this));
        }
    }

    /**
     * Maps a module id to its component, attaches it to the given layout and returns it. Unknown
     * ids, such as 16, return null without attaching anything.
     */
    private BaseComponent createComponent(ViewGroup container, int viewType) {
        BaseComponent component = null;
        switch (viewType) {
            case 1:
                component = new HomeFunctionButtons(
                    (Activity) context, this.handler);
                break;
            case 2:
                component = new IndexBarComponent((Activity) context,
                    this.handler);
                break;
            case 3:
                // Fetch type 2 uses the banner view, and any other value uses the ad component;
                // case 14 makes the same kind of choice.
                if (2 == WinnerApplication2.getInstance()
                    .getPreferences().getInt(
                        "platform_data_fetch_type")) {
                    component = new HomeBannerAdView(
                        (Activity) context, this.handler);
                } else {
                    component = new HomeAdvComponent(
                        (Activity) context, this.handler);
                }
                break;
            case 4:
                component = new HomeNewsComponent((Activity) context,
                    this.handler);
                break;
            case 5:
                component = new HomeQuoteComponent((Activity) context,
                    this.handler);
                break;
            case 6:
                component = new MyStockWidget((Activity) context,
                    this.handler);
                break;
            case 7:
                // Only fetch type 1 selects the nine-grid component, which is given the
                // "desktop_function" setting as its configuration.
                if (WinnerApplication2.getInstance()
                    .getPreferences().getInt(
                        "platform_data_fetch_type") == 1) {
                    component = new HomeNineCaseComponent(
                        (Activity) context, this.handler);
                    ((HomeNineCaseComponent) component).setConfigs(WinnerApplication2
                        .getInstance().getPreferences()
                        .getString("desktop_function"));
                } else {
                    component = new HomeIconComponent(
                        (Activity) context, this.handler);
                }
                break;
            case 8:
                component = new InfoSerialsWidget((Activity) context,
                    this.handler);
                break;
            case 9:
                component = new ContractSignHelper((Activity) context,
                    this.handler);
                break;
            case 10:
                component = new HomeSpecialComponent((Activity) context,
                    this.handler);
                // Changes the static field, which every later instance also sees.
                showType = 1;
                break;
            case 11:
                component = new IpoEntryComponent((Activity) context,
                    this.handler);
                break;
            case 12:
                component = new NewsWidget((Activity) context,
                    this.handler);
                break;
            case 13:
                component = new NewsLiveComponent((Activity) context,
                    this.handler);
                break;
            case 14:
                if (2 == WinnerApplication2.getInstance()
                    .getPreferences().getInt(
                        "platform_data_fetch_type")) {
                    component = new FinancialProductComponent((Activity) context, this.handler);
                } else {
                    component = new AdvertiseWidget((Activity) context,
                        this.handler);
                }
                break;
            case 15:
                component = new HomeCardPage((Activity) context, this.handler);
                break;
            case 18:
                component = new IpoCalendarComponent((Activity) context, this.handler);
                break;
            case 19:
                component = new HomeRecommendComponent((Activity) context, this.handler);
                break;
            default:
                break;
        }
        if (component != null) {
            component.attachTo(container);
        }
        return component;
    }

    /**
     * 界面暂停执行命令
     */
    @Override
    public void onPause() {
        TCAgent.onPageEnd(context, "首页");
        // Cleared so the next onResume builds the list again from each component's current codes.
        pendingItems.clear();
        super.onPause();
        // Components are paused after the base page has paused.
        for (BaseComponent component : components) {
            component.onPause();
        }
    }

    /**
     * 界面显示时执行命令
     */
    @Override
    public void onResume() {
        TCAgent.onPageStart(context, "首页");
        // Sends the init request, starts the message service and connects once, on the first
        // resume rather than in the constructor.
        if (!hasInitialized) {
            TradeRequests.requestInit("1");
            MessageServiceSwitcher.startMessageService(context);
            WinnerApplication2.getInstance()
                .getConnectionManager().connect();
            hasInitialized = true;
        }
        super.onResume();
        List<Identifier> codes = null;
        // Codes are merged without duplicates in first-seen order: A,B from one component and B,C
        // from the next give A,B,C.
        for (BaseComponent component : components) {
            component.onResume();
            if (component instanceof Subscriber) {
                codes = ((Subscriber) component)
                    .getCodes();
                if (codes != null) {
                    if (pendingItems.isEmpty()) {
                        pendingItems.addAll(codes);
                    } else {
                        for (Identifier code : codes) {
                            if (!pendingItems.contains(code)) {
                                pendingItems.add(code);
                            }
                        }
                    }
                }
            }
        }

        // Nothing is sent when no component subscribes. The reply goes to the shared handler,
        // which passes it to the components.
        if (pendingItems != null && !pendingItems.isEmpty()) {
            TradeRequests.sendCompositeQuote(pendingItems,
                IndexBarComponent.indexMarketCodes, handler);
        }

        // Its 2306 reply drives the new-stock check in HomeConfigHandler on every resume.
        TradeRequests.requestNewStockTime(handler);

        // A bundle left by the broadcast receiver opens function "1-22". Navigation errors are
        // printed and do not stop the resume.
        if (BaseBroadcastReceiver.hasPendingBundle()) {
            try {
                ActivityNavigator.navigate(context, "1-22");
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

    }

    /**
     * 通知可刷新的组件更新数据
     */
    public final void refreshCards() {
        // Only components that implement DataRefreshListener are notified; the rest are left as
        // they are.
        for (BaseComponent component : components) {
            if (component instanceof DataRefreshListener) {
                ((DataRefreshListener) component).onDataChanged();
            }
        }
    }

}
