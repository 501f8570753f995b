/*
 * Singleton entry point that other code uses to open a trade, install the token-error listener and
 * obtain the trade home page. Opening a trade is delegated to the shared TradeRouter, and the home
 * page is cached in that router's homeView field, so getHomeView and TradeRouter.getCurrentView
 * return the same instance.
 */
package com.wellebex.winner.trade2;

import android.content.Context;

import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.base.viewImpl.TradeView.NewTradeHomeView;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeHomeView;
import com.wellebex.winner.application.manager.ActivityStack;
import com.wellebex.winner.network.ConnectionManager;

import java.util.HashMap;

/**
 * Entry point for opening trades and the trade home page.
 */

public final class TradeHomeController {

    public static boolean showTradeHome = true;

    /**
     * Read by TradeRouter.openTrade: when it equals the showProgress argument and the connection
     * manager's disconnect returns null, the trade is refused with a toast.
     */
    public static boolean forceLogin;
    public static boolean allowTrade = true;
    public static boolean debugEnabled;

    static TradeHomeController INSTANCE = new TradeHomeController();

    TradeRouter  router;

    private TradeHomeController() {
        router = TradeRouter.getInstance();
    }

    public static TradeHomeController getInstance() {
        return INSTANCE;
    }

    public final void registerTokenHandler() {
        // Replaces the connection manager's status listener with a TokenErrorCallback bound to the
        // shared router.
        ConnectionManager.setStatusListener(new TokenErrorCallback(router));
    }

    public final void openTrade(Context context, String stockCode, String val, boolean showProgress,
                                boolean isBuy, HashMap<String, String> data) {
        router.openTrade(context, stockCode, val, showProgress, isBuy, data);
    }

    public final BasePage getHomeView(Context context) {
        // The page is built once, picking NewTradeHomeView when the trade_home_mode setting is
        // "1"; later calls return the cached page even for a different context, and getValue must
        // not return null since equals is called on it.
        if (router.homeView == null) {
            router.homeView = WinnerApplication2.getInstance().getSettingsStore().getValue(
                    "trade_home_mode").equals("1") ? new NewTradeHomeView(context,
                    "trade", null) : new TradeHomeView(context, "trade", null);
            ActivityStack.getInstance().setContext(context);
        }
        return router.homeView;
    }
}
