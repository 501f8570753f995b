/*
 * Handles taps on the buttons built by FunctionButtonAdapter by opening a market page from the
 * tapped button's label and id.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;
import android.widget.Button;

import com.wellebex.winner.tools.ActivityNavigator;

final class FunctionButtonClickListener implements View.OnClickListener {
    final FunctionButtonAdapter adapter;

    FunctionButtonClickListener(FunctionButtonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Buttons with id 0 do nothing; any other int id is narrowed to short and passed as the
        // market.
        if (view.getId() != 0) {
            ActivityNavigator.openMarketPage(this.adapter.context, ((Button) view).getText().toString(), (short) view.getId());
        }
    }
}
