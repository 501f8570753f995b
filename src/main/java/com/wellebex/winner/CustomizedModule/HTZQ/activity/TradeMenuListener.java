package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.info.item.InfoItemListener;
import com.wellebex.winner.trades.R;

/**
 * Trade type tabs at the top of the login screen. The checked tab gets the selected style, the
 * others the unselected one, and the screen switches to that trade type. The tab id is its
 * position in the trade type list.
 */
final class TradeMenuListener implements InfoItemListener {
    final HTLoginActivity activity;

    TradeMenuListener(HTLoginActivity act) {
        this.activity = act;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getId() == checkedId) {
                button.setBackgroundDrawable(WinnerApplication2.getInstance().getContext().getResources()
                        .getDrawable(R.drawable.title_radio_selected_bg));
                button.setTextColor(WinnerApplication2.getInstance().getContext().getResources()
                        .getColor(R.color.title_bg_red));
            } else {
                button.setBackgroundDrawable(WinnerApplication2.getInstance().getContext().getResources()
                        .getDrawable(R.drawable.title_radio_unselected_bg));
                button.setTextColor(WinnerApplication2.getInstance().getContext().getResources()
                        .getColor(R.color.white_list_bg));
            }
        }
        // selectedIndex suffixes the remembered-account keys, so it is set before the switch
        // reloads them.
        this.activity.selectedIndex = checkedId;
        this.activity.selectTradeType(checkedId);
    }
}
