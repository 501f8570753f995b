/*
 * One listener instance serves both the label and the value view on each side, and the clicked id
 * decides which value view's text is used.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.sharetransfer.R;

/**
 * Tapping the up or down price, either its label or its value, copies that text into the price via
 * applyProtectPrice.
 */
final class PriceClickListener implements View.OnClickListener {
    final MarketEntrustFragment fragment;

    PriceClickListener(MarketEntrustFragment marketEntrustFragment) {
        this.fragment = marketEntrustFragment;
    }

    @Override
    public final void onClick(View view) {
        MarketEntrustFragment marketEntrustFragment;
        TextView textView;
        if (view.getId() == R.id.label_up_price || view.getId() == R.id.text_up_price) {
            marketEntrustFragment = fragment;
            textView = fragment.upPriceView;
        } else if (view.getId() != R.id.label_down_price && view.getId() != R.id.text_down_price) {
            return;
        } else {
            marketEntrustFragment = fragment;
            textView = fragment.downPriceView;
        }
        // Text is read at click time rather than cached, so it reflects whatever the value view
        // currently shows.
        marketEntrustFragment.applyProtectPrice(textView.getText().toString());
    }
}
