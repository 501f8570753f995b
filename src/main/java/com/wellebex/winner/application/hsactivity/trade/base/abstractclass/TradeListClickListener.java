/*
 * Title-bar click handling for TradeAbstractListActivity. The stock button navigates to a page id
 * chosen by account type, checked as professional, then category three, then category four, and
 * does nothing for no account or any other type. The more button always navigates to one fixed id.
 * The pop button shows the popup below the title widget if it exists and is hidden. Unlike
 * TradeActivityClickListener, the more button here neither closes the popup nor checks for a
 * logged-in account.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.trades.R;

final class TradeListClickListener implements View.OnClickListener {
    final TradeAbstractListActivity activity;

    TradeListClickListener(TradeAbstractListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.trade_stock_button) {
            AccountInfo account = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
            if (account == null) {
                return;
            }
            if (account.isProfessional()) {
                ActivityJumper.navigate(activity, "1-21-4");
            } else if (account.isCategoryThree()) {
                ActivityJumper.navigate(activity, "1-21-9");
            } else if (account.isCategoryFour()) {
                ActivityJumper.navigate(activity, "1-21-24");
            }
        } else if (id == R.id.trade_more_button) {
            ActivityJumper.navigate(activity, "1-21-32");
        } else if (id == R.id.trade_pop_button && activity.popupWindow != null && !activity.popupWindow.isShowing()) {
            activity.popupWindow.showAsDropDown(activity.titleWidget);
        }
    }
}
