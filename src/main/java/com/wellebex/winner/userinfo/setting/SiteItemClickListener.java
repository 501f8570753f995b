/*
 * Handles a tap on a site row. It clears random selection and makes the tapped site current. When
 * the site selector is not cancelled, it also moves that site to the front of the stored
 * site_current list. Either way a toast says the change needs a restart.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.SiteSelector;

final class SiteItemClickListener
    implements AdapterView.OnItemClickListener
{

    SiteItemClickListener(AddressSelectActivity addressselectactivity)
    {
        addressActivity = addressselectactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        AddressSelectActivity addressselectactivity;
        String s;
        // This hides the random-selection marker shown by
        // SiteRefreshClickListener.
        if(addressActivity.selectIcon.getVisibility() == View.VISIBLE)
            addressActivity.selectIcon.setVisibility(View.GONE);
        // Setting the count and its preference to 0 undoes the random mode that
        // SiteRefreshClickListener turns on.
        addressActivity.randomCount = 0;
        WinnerApplication2.getInstance().getPreferences().putValue("site_random_count", "0");
        // The row at position i is siteList entry i - 1, e.g. position 1 is entry 0.
        addressActivity.currentSite = addressActivity.siteList.get(i - 1).getRawAddress();
        addressActivity.siteAdapter.notifyDataSetChanged();
        if(!SiteSelector.getInstance().isCancelled())
        {
            String s1 = WinnerApplication2.getInstance().getSettingsStore().getConfigValue("site_current");
            String s2 = (new StringBuilder()).append(addressActivity.currentSite).append(",").toString();
            // The list is rebuilt with the chosen site first and every other distinct entry after
            // it, e.g. "a,b,c" with b chosen becomes "b,a,c". An empty stored value splits into
            // one empty entry and yields "b,".
            String as[] = s1.split(",");
            for(int j = 0; j < as.length; j++)
                if(!addressActivity.currentSite.equals(as[j]))
                    s2 = (new StringBuilder()).append(s2).append(as[j]).append(",").toString();

            AddressSelectActivity.resetSiteSelection(addressActivity);
            SiteSelector.getInstance().lockSelection();
            // Dropping the last character removes the trailing comma that each append leaves.
            WinnerApplication2.getInstance().getSettingsStore().setConfigValue("site_current", s2.substring(0, s2.length() - 1));
            addressselectactivity = addressActivity;
            s = "重启软件后生效.";
        } else
        {
            addressselectactivity = addressActivity;
            s = "站点更新，请重启后修改.";
        }
        Toast.makeText(addressselectactivity, s, Toast.LENGTH_LONG).show();
    }

    final AddressSelectActivity addressActivity;
}
