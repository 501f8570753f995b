/*
 * Copies a price chosen in the quote panel into the activity's price field, only when a stock is
 * selected.
 */
package com.wellebex.winner.sharetransfer.activity;

import com.wellebex.winner.model.Holding;
import com.wellebex.winner.sharetransfer.widget.PriceSelectListener;

final class PriceCallbackAdapter implements PriceSelectListener {
    final ProtocolEachBuyActivity activity;

    @Override
    public void onPriceSelected(String p1) {
        // 选中的价格填入价格输入框
        Holding holding = activity.selectedStock;
        try {
            if (holding != null) {
                // Parsing only validates the text; for "abc" the exception is swallowed and the
                // field keeps its old text.
                Double.parseDouble(p1);
                activity.priceEdit.setText(p1);
            }
        } catch (Exception ignored) {
        }
    }

    PriceCallbackAdapter(ProtocolEachBuyActivity p1) {
        super();
        activity = p1;
    }


}
