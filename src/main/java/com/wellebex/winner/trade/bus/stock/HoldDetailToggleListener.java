/*
 * Reacts to a holdings row's checkbox by showing or hiding that row's detail layout and copying
 * the state into the adapter's detailVisible flag, which getView reads for every row.
 */
package com.wellebex.winner.trade.bus.stock;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

final class HoldDetailToggleListener
    implements android.widget.CompoundButton.OnCheckedChangeListener {

    HoldDetailToggleListener(HoldMoneyAdapter holdmoneyadapter, LinearLayout linearlayout) {
        holdAdapter = holdmoneyadapter;
        detailLayout = linearlayout;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (!flag) {
            detailLayout.setVisibility(View.GONE);
            holdAdapter.detailVisible = false;
        } else {
            detailLayout.setVisibility(View.VISIBLE);
            holdAdapter.detailVisible = true;
        }
        // Rebinding the whole list makes every row, not only the clicked one, follow the new flag.
        holdAdapter.notifyDataSetChanged();
    }

    final HoldMoneyAdapter holdAdapter;
    final LinearLayout detailLayout;
}
