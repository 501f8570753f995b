/*
 * Makes the rows of the site list act as one radio group. A tap on a row checks that row's radio
 * button and unchecks every other row's. It then stores the checked button's tag, the site's raw
 * address, as the activity's selectedSite.
 */
package com.wellebex.winner.application.hsactivity.sites;

import android.view.View;
import android.widget.RadioButton;

import com.wellebex.stockwinner.sczq.R;

final class SiteItemClickListener implements View.OnClickListener {
    final SiteSelectActivity activity;

    SiteItemClickListener(SiteSelectActivity siteSelectActivity) {
        activity = siteSelectActivity;
    }

    @Override
    public final void onClick(View view) {
        // The row's radio button is made unclickable by the activity, so the row gets the tap and
        // the button is looked up inside it.
        RadioButton radioButton1 = (RadioButton) view.findViewById(R.id.site_radiobtn);
        for (int i = 0; i < activity.sitesList.getChildCount(); i++) {
            RadioButton radioButton2 = (RadioButton) activity.sitesList.getChildAt(i).findViewById(R.id.site_radiobtn);
            if (radioButton2.equals(radioButton1)) {
                radioButton2.setChecked(true);
                activity.selectedSite = radioButton2.getTag().toString();
            } else {
                radioButton2.setChecked(false);
            }
        }
    }

}
