/*
 * Drives splash-screen startup. start() checks whether the stored client version is older than the
 * built one, opens TradeFacade with an UpgradeCallback that reports upgrade, network and session
 * events back to the splash, and registers the trade token handler and a SplashEventListener.
 * goNext() chooses the page to open after the splash. release() marks everything ready and pauses
 * the facade.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.preference.PreferenceManager;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade2.TradeFacade;
import com.wellebex.winner.trade2.TradeHomeController;
import com.wellebex.winner.trade2.TradeRouter;

public final class SplashController {
    /**
     * This is static, so once start() sets it, it stays true for the rest of the process, even
     * across new controllers.
     */
    private static boolean firstLaunch = false;
    SplashActivity activity;
    WinnerApplication2 config;

    public SplashController(SplashActivity activity) {
        this.activity = activity;
        config = WinnerApplication2.getInstance();
    }

    /**
     * 开始初始化,确认版本更新
     */
    public final void start() {
        // A missing key reads as "0", which the comparison below treats like any other stored
        // version.
        final String oldVersion = PreferenceManager.getDefaultSharedPreferences(activity).getString("clientversion", "0");
        if (StringUtils.compareVersion("5.7.3.2", oldVersion) > 0) {
            StringUtils.clearCache(activity);
            WinnerApplication2.getInstance().getSettingsStore().putString("first_time", "false");
            firstLaunch = true;
        }
        final TradeFacade facade = TradeFacade.getInstance();
        facade.open(activity, new UpgradeCallback(SplashController.this, facade));

        TradeHomeController.getInstance().registerTokenHandler();
        TradeRouter.setListener(new SplashEventListener(SplashController.this));
    }

    /**
     * Always returns true after dropping the connection, whatever the disconnect did.
     */
    public static boolean resetNetwork() {
        ConnectionManager.disconnect();
        return true;
    }

    public final void goNext() {
        NetworkConfig.getInstance().setProtocolType((short) 32);
        // When show_type_home is 3, both branches are skipped and the page goes straight to "1-4".
        if (3 == config.getPreferences().getInt("show_type_home")) {
        } else {
            // On a first launch only "1" is opened, and both paths below return, so "1-4" is never
            // opened in that case.
            if (firstLaunch) {
                activity.openTarget("1");
                if (!config.getSettingsStore().isLoggedIn()) {
                    if (config.getPreferences().getBoolean("is_forbidden_reg")) {
                        return;
                    }
                }
                config.getSettingsStore().isLoggedIn();
                return;
            } else {
                // Before opening "1-4", an empty stored phone number is replaced with the settings
                // store's default.
                if (com.wellebex.winner.tools.StringUtils
                        .isEmpty(config.getSettingsStore().getString("user_telephone"))) {
                    config.getSettingsStore().putString("user_telephone", config.getSettingsStore().getDefaultTelephone());
                }
            }
        }

        activity.openTarget("1-4");
    }

    /**
     * Marks all application states ready before pausing the shared TradeFacade instance.
     */
    public final void release() {
        config.setAllReady();
        TradeFacade.getInstance().pause();
    }
}
