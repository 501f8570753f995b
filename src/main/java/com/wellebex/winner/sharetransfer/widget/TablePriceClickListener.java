/*
 * Click handler for ThreePriceInfoView table rows that takes the text of the row's second child
 * and passes it to the view's PriceSelectListener, but only when a listener is set and the text is
 * not empty.
 */
package com.wellebex.winner.sharetransfer.widget;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.winner.tools.StringUtils;

/**
 * 点击表格价格项触发的监听器，通知外部价格已被选中
 */
final class TablePriceClickListener implements View.OnClickListener {
    final ThreePriceInfoView priceView;

    TablePriceClickListener(ThreePriceInfoView view) {
        this.priceView = view;
    }

    public final void onClick(View view) {
        // The clicked view must be a TableRow whose child at index 1 is a TextView, or the casts
        // throw.
        TableRow tableRow = (TableRow) view;
        if (tableRow.getChildCount() > 1) {
            TextView textView = (TextView) tableRow.getChildAt(1);
            if (this.priceView.listener != null && !StringUtils.isEmpty(textView.getText())) {
                PriceSelectListener listener = this.priceView.listener;
                String charSequence = textView.getText().toString();
                // That TextView's tag must be non-null and parse as an int, or an exception is
                // thrown before the listener is called.
                Integer.parseInt(textView.getTag().toString());
                listener.onPriceSelected(charSequence);
            }
        }
    }
}
