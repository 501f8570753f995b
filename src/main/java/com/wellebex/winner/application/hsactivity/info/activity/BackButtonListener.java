/*
 * Routes clicks on the left back button first into the hybrid view's page history. The click
 * reaches the wrapped listener only when backHistory returns false, meaning there was no earlier
 * page to go back to.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.View;

import com.wellebex.hybrid.HybridView;
import com.wellebex.stockwinner.sczq.R;

final class BackButtonListener implements View.OnClickListener {

    final HybridView view;
    final View.OnClickListener listener;
    final InfoHybridActivity activity;

    public BackButtonListener(InfoHybridActivity activity, HybridView view,
            View.OnClickListener listener) {
        this.activity = activity;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() != R.id.left_back_button)
            return;

        if (!this.view.backHistory())
            this.listener.onClick(v);
    }

}
