/*
 * Click listener that, on any click, calls ActivityJumper.navigate with the fragment's hosting
 * activity and the fixed string "1-21-62".
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.childView;

import android.view.View;

import com.wellebex.winner.tools.ActivityJumper;

final class HelpClickListener implements View.OnClickListener {
    final TradeFragment fragment;

    HelpClickListener(TradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityJumper.navigate(this.fragment.getActivity(), "1-21-62");
    }
}
