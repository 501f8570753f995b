package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Plain holder of one row's views, filled by the caller. toString needs nameText and priceText to
 * be set.
 */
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
    LinearLayout actionLayout;
    TextView actionText;
    TextView actionSubText;

    View divider;
    final MyStockBaseView owner;

    StockIndexViewHolder(MyStockBaseView my) {
        owner = my;
    }

    @Override
    public final String toString() {
        return nameText.getText() + " = " + priceText.getText() + "\n";
    }
}
