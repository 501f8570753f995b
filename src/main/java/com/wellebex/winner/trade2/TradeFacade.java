/*
 * Singleton front for the trade core that forwards open, start, pause and resume to the core's
 * delegate; pause and resume both end in finishSplash.
 */
package com.wellebex.winner.trade2;

import android.content.Context;

public final class TradeFacade {

    /**
     * Created eagerly when the class loads, so TradeCore.getInstance is called at that point.
     */
    static TradeFacade INSTANCE = new TradeFacade();

    TradeCore core;

    private TradeFacade() {
        core = TradeCore.getInstance();
    }

    public static TradeFacade getInstance() {
        return INSTANCE;
    }

    public final void open(Context context, SplashView splashView) {
        core.delegate.start3(context, splashView);
    }

    public final void start() {
        core.delegate.startLoader();
    }

    public final void pause() {
        core.delegate.finishSplash();
    }

    public final void resume() {
        core.delegate.finishSplash();
    }

}
