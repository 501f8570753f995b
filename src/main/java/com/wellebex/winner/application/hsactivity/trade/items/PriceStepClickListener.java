/*
 * Steps the owner's price field up or down by the owner's price step for the current stock. It
 * clamps the result at zero and writes it back in the product's number format. Nothing happens
 * without a current stock or while the price text contains "市".
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

final class PriceStepClickListener implements View.OnClickListener {
    final TradeNormalEntrustView owner;

    PriceStepClickListener(TradeNormalEntrustView v) {
        this.owner = v;
    }

    @Override
    public void onClick(View v) {
        Holding holding = owner.currentStock;
        if (holding == null) {
            return;
        }
        String text = owner.priceEdit.getText().toString();
        // 价格为市价时不做加减操作
        if (text.indexOf("市") != -1) {
            return;
        }
        double step = owner.getPriceStep();
        double value;
        try {
            // Unparseable text starts from 0, so add on an empty field gives exactly one step.
            value = StringUtils.parseDouble(text);
        } catch (Exception e) {
            value = 0;
        }
        // Other view ids leave the value unchanged, though it is still reformatted.
        if (v.getId() == R.id.price_add) {
            value += step;
        } else if (v.getId() == R.id.price_sub) {
            value -= step;
        }
        // Example: price 0.01 with step 0.05 on subtract gives -0.04, which is clamped to 0.
        if (value < 0) {
            value = 0;
        }

        owner.priceEdit.setText(SecurityInfoTable.formatFor(holding.getProduct()).format(value));
    }
}
