/*
 * Runnable that redraws the title bar of an AbstractStockActivity from its current stock;
 * updateTitle hands it to runOnUiThread. It reads the shared stock list to decide whether the
 * previous/next buttons show, sets the display name and the parenthesised code label, and then
 * applies flag icons to the three title views.
 */
package com.wellebex.winner.application.hsactivity.quote.base.activity;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.FlagIconHelper;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

import java.util.List;

final class StockTitleRefresher
        implements Runnable {
    final AbstractStockActivity activity;

    StockTitleRefresher(AbstractStockActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        List<Holding> stocks = WinnerApplication2.getInstance().getDataHolder().models;
        String str;
        // The previous/next buttons are only shown when there is more than one stock to switch between
        if ((stocks == null) || (stocks.size() <= 1) || (activity.stock == null)) {
            // With no stock, nothing in the title changes, though the flag icons below are still
            // applied with a null stock.
            if (activity.stock != null) {
                activity.leftButton.setVisibility(View.GONE);
                activity.rightButton.setVisibility(View.GONE);
                activity.childTitleText.setVisibility(View.VISIBLE);
                // StringUtils2 builds the name from product type, code and name, and StringUtils
                // then formats it for the title.
                str = StringUtils2.getStockDisplayName(activity.stock.getProductType(), activity.stock.getStockCode(), activity.stock.getStockName());
                activity.titleText.setText(StringUtils.formatTitle(str));
                str = activity.getStockCodeLabel();
                activity.childTitleText.setText(str);
            }
        } else {
            activity.leftButton.setVisibility(View.VISIBLE);
            activity.rightButton.setVisibility(View.VISIBLE);
            activity.childTitleText.setVisibility(View.VISIBLE);
            str = StringUtils2.getStockDisplayName(activity.stock.getProductType(), activity.stock.getStockCode(), activity.stock.getStockName());
            activity.titleText.setText(StringUtils.formatTitle(str));
            str = activity.getStockCodeLabel();
            activity.childTitleText.setText(str);
        }
        // Runs on every path, after the title text has been set.
        FlagIconHelper.applyFlagIcons(activity.stock,
                activity.titleViewA, activity.titleViewB, activity.titleViewC, true);
    }
}
