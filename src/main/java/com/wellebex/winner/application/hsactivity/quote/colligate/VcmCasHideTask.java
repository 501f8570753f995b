package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;

/**
 * Hides the head view's VCM/CAS panel once the cooling-off period it shows has ended; the 2306
 * reply posts it delayed until that end time.
 */
final class VcmCasHideTask implements Runnable {
    final ColligateResponseHandler handler;

    VcmCasHideTask(ColligateResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.headView.vcmCasLayout.setVisibility(View.GONE);
    }
}
