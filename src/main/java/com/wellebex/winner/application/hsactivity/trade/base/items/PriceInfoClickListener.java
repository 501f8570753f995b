/*
 * Handles taps on price rows of TradeFivePriceInfoView, reading the second child's text and int
 * tag when a changeListener is set and the text is not empty.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.winner.tools.StringUtils;

final class PriceInfoClickListener implements View.OnClickListener {
    final TradeFivePriceInfoView view;

    PriceInfoClickListener(TradeFivePriceInfoView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ViewGroup layout = (ViewGroup) view;

        // Rows with fewer than two children are ignored; the second child must be a TextView whose
        // tag parses as an int.
        if (layout.getChildCount() > 1) {
            TextView tv = (TextView) layout.getChildAt(1);

            if (this.view.changeListener != null && !StringUtils.isEmpty(tv.getText())) {
            	PriceClickCallback tmp = this.view.changeListener;
                tv.getText().toString();
                Integer.parseInt(tv.getTag().toString());
            }
        }
    }
}
