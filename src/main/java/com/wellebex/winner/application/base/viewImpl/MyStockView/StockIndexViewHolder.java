/*
 * Plain holder for the views of one stock row, bound to the MyStockBaseView that owns it. Every
 * view field starts null and is assigned outside this class.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class StockIndexViewHolder {
    View rootView;

    ImageView iconView;
    TextView nameText;
    TextView subHeaderText;

    TextView priceText;
    TextView updownPercentText;
    TextView updownText;

    FrameLayout contentFrame;

    TextView tagText;
    ImageView arrowIcon;

    TextView headerText;
    LinearLayout flagContainer;
    TextView actionText;
    TextView actionSubText;

    View divider;

    /**
     * Views of a holding row (amount, market value, hold text, and the two views hidden for an
     * index).
     */
    TextView amountText;
    TextView largeAmountText;
    TextView holdText;
    View firstExtraView;
    View secondExtraView;
    final MyStockBaseView owner;

    StockIndexViewHolder(MyStockBaseView my) {
        owner = my;
    }

    @Override
    public final String toString() {
        // Reads nameText and priceText, so both must be assigned first. The output is "name =
        // price" followed by a newline.
        return nameText.getText() + " = " + priceText.getText() + "\n";
    }
}
