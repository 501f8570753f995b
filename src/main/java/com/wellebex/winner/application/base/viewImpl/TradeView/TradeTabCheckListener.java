/*
 * When a radio group's checked button changes, gives the checked tab the selected background and
 * red text, resets every other tab, and moves the trade home pager.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.info.item.InfoItemListener;
import com.wellebex.winner.trades.R;

final class TradeTabCheckListener implements InfoItemListener {
    final TradeHomeView homeView;

    TradeTabCheckListener(TradeHomeView paramTradeHomeView) {
        this.homeView = paramTradeHomeView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt) {
        // Every child of the group must be a RadioButton, or the cast fails.
        for (int i = 0; i < paramRadioGroup.getChildCount(); i++) {
            RadioButton localRadioButton = (RadioButton) paramRadioGroup.getChildAt(i);
            if (localRadioButton.getId() == paramInt) {
                localRadioButton.setBackgroundDrawable(WinnerApplication2.getInstance().getContext().getResources().getDrawable(R.drawable.title_radio_selected_bg));
                localRadioButton.setTextColor(WinnerApplication2.getInstance().getContext().getResources().getColor(R.color.title_bg_red));
                continue;
            }
            localRadioButton.setBackgroundDrawable(WinnerApplication2.getInstance().getContext().getResources().getDrawable(R.drawable.title_radio_unselected_bg));
            localRadioButton.setTextColor(WinnerApplication2.getInstance().getContext().getResources().getColor(R.color.white_list_bg));
        }
        // The checked view id is passed as the page position, so each radio button's id must equal
        // its page index; for example, id 1 selects the second page.
        this.homeView.viewPager.setCurrentItem(paramInt);
    }
}
