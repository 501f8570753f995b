/*
 * Runs on the UI thread after a successful cancel: it shows a toast, then posts
 * AfterCancelRunnable to the same handler to run 2000 ms later.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import com.wellebex.winner.tools.StringUtils;

final class CancelSuccessRunnable implements Runnable {
    final FundDetailHandler handler;

    CancelSuccessRunnable(FundDetailHandler fundDetailHandler) {
        handler = fundDetailHandler;
    }

    @Override
    public final void run() {
        StringUtils.showToast(handler.activity, "成功取消定投");
        handler.postDelayed(new AfterCancelRunnable(this), 2000);
    }


}
