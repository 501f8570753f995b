/*
 * Click handler that saves a manually entered site and makes it the current site. When the
 * activity's input check passes, it builds one address string from the IP, TCP, SSL and name
 * fields, clears two site preferences and stores the string as both site_cm and site_current.
 * Failed validation does nothing here.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.SiteSelector;
import com.wellebex.winner.tools.StringUtils;

final class AddSiteClickListener
    implements View.OnClickListener
{

    AddSiteClickListener(AddSiteActivity addsiteactivity)
    {
        addSiteActivity = addsiteactivity;
    }

    @Override
    public final void onClick(View view)
    {
        if (addSiteActivity.validateInput())
        {
            String s = addSiteActivity.siteName.getText().toString().trim();
            // Fields are trimmed and joined in a fixed layout, e.g. IP "h", TCP "t", SSL "s" and
            // name "n" give "h:5001:t:5002:s:n".
            String s1 = (new StringBuilder()).append(addSiteActivity.siteIp.getText().toString().trim()).append(":5001:").append(addSiteActivity.siteTcp.getText().toString().trim()).append(":5002:").append(addSiteActivity.siteSsl.getText().toString().trim()).append(":").append(s).toString();
            AddSiteActivity.resetSiteVersions(addSiteActivity);
            SiteSelector.getInstance().lockSelection();
            WinnerApplication2.getInstance().getPreferences().putValue("site_ct", "");
            WinnerApplication2.getInstance().getPreferences().putValue("site_un", "");
            WinnerApplication2.getInstance().getPreferences().putValue("site_cm", s1);
            // This replaces the whole site_current list with the one new entry, unlike the comma
            // list that SiteItemClickListener rebuilds.
            WinnerApplication2.getInstance().getSettingsStore().setConfigValue("site_current", s1);
            StringUtils.showToast(addSiteActivity, "添加新站点成功");
            addSiteActivity.clearInputs();
        }
    }

    final AddSiteActivity addSiteActivity;
}
