/*
 * Turns on random site selection. It shows the marker icon, stores the site count as
 * site_random_count, clears currentSite so no row is current and tells the user to restart.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;
import android.widget.Toast;

import com.wellebex.winner.application.base.WinnerApplication2;

final class SiteRefreshClickListener
        implements View.OnClickListener {
    final AddressSelectActivity addressActivity;

    SiteRefreshClickListener(AddressSelectActivity activity) {

        addressActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        addressActivity.selectIcon.setVisibility(View.VISIBLE);
        // SiteItemClickListener resets this preference to "0" when a specific site is chosen.
        WinnerApplication2.getInstance().getPreferences().putValue("site_random_count", String.valueOf(addressActivity.siteList.size()));
        addressActivity.currentSite = "";
        addressActivity.siteAdapter.notifyDataSetChanged();
        Toast.makeText(addressActivity, "站点更新，请重启后修改.", Toast.LENGTH_LONG).show();
    }
}
