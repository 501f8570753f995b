/*
 * Handles clicks on the trade page's title-bar buttons, acting on the popup window and title
 * widget held by the owning AbstractTradePage. The stock button only dismisses the popup, and only
 * for a logged-in account that is professional, category three or category four. The more button
 * dismisses the popup and then navigates to a fixed page id. The pop button shows the popup below
 * the title widget when the popup exists and is not already showing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.trades.R;

final class AbstractTradePageClickListener implements View.OnClickListener {
    final AbstractTradePage page;

    AbstractTradePageClickListener(AbstractTradePage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.trade_stock_button) {
            // With no current account the click does nothing.
            AccountInfo account = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
            if (account == null) {
                return;
            }
            if (account.isProfessional()) {
                page.popupWindow.dismiss();
            } else if (account.isCategoryThree()) {
                page.popupWindow.dismiss();
            } else if (account.isCategoryFour()) {
                page.popupWindow.dismiss();
            }
        } else if (id == R.id.trade_more_button) {
            page.popupWindow.dismiss();
            ActivityJumper.navigate(page, "1-21-32");
        } else if (id == R.id.trade_pop_button
                && page.popupWindow != null
                && !page.popupWindow.isShowing()) {
            page.popupWindow.showAsDropDown(page.titleWidget);
        }
    }
}
