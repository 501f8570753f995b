package com.wellebex.winner.trade2;

import com.wellebex.winner.application.base.SplashManager;

/**
 * Holds the one start-up delegate of the process. TradeFacade forwards open/start/pause/resume to
 * it: open begins loading the site and the init data for a splash view, start retries the
 * connection, pause and resume finish the splash once every ready flag is set.
 */
final class TradeCore {

    private static final TradeCore INSTANCE = new TradeCore();

    final SplashManager delegate = new SplashManager();

    private TradeCore() {
    }

    static TradeCore getInstance() {
        return INSTANCE;
    }
}
