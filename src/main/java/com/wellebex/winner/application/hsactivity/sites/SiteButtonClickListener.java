/*
 * Handles the two buttons of the site picker by reading and writing fields of the
 * SiteSelectActivity it was built with. The speed-test button starts a SitePingThread unless one
 * is still alive. The confirm button moves the chosen site to the front of the comma-separated
 * site_current setting and locks the selection in SiteSelector. It then sets the static
 * siteSwitched flag and closes the screen with a notice that the change applies after a restart.
 */
package com.wellebex.winner.application.hsactivity.sites;

import android.view.View;
import android.widget.Toast;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.SiteSelector;

final class SiteButtonClickListener implements View.OnClickListener {
    final SiteSelectActivity activity;

    SiteButtonClickListener(SiteSelectActivity siteSelectActivity) {
        activity = siteSelectActivity;
    }

    @Override
    public final void onClick(View view) {
        // The buttons are told apart by view id, so if both ids were equal the speed-test branch
        // would always win.
        if (view.getId() == this.activity.velocimetryButton.getId()) {
            activity.velocimetrySite = NetworkConfig.getInstance().getChannelName();
            // Only one ping thread runs at a time, so a click while one is alive only rewrites the
            // channel name.
            if (activity.pingThread == null || !activity.pingThread.isAlive()) {
                activity.pingThread = new SitePingThread(activity);
                activity.pingThread.start();
            }
            NetworkConfig.getInstance().setChannelName(activity.velocimetrySite);
        } else if (view.getId() == this.activity.confirmButton.getId()) {
            if (activity.selectedSite == null) {
                Toast.makeText(this.activity, "请选择一个地址.", Toast.LENGTH_SHORT).show();
                return;
            }

            // When SiteSelector reports cancelled, the screen shows a notice and closes without
            // saving the choice.
            if (SiteSelector.getInstance().isCancelled()) {
                this.activity.showToast("站点更新，请重启后修改");
                this.activity.finish();
                return;
            }

            // Builds the new list with the chosen site first, then every other stored entry in its
            // old order, skipping entries equal to the choice. For example, with "b,a,c" stored
            // and a chosen, the steps are "a," then "a,b," (a is skipped), then "a,b,c,".
            String[] currentSessionKey = WinnerApplication2.getInstance().getSettingsStore().getValue("site_current").split(",");
            String sessionKey = activity.selectedSite + ",";

            for (int i = 0; i < currentSessionKey.length; i++) {
                if (!activity.selectedSite.equals(currentSessionKey[i])) {
                    sessionKey += currentSessionKey[i] + ",";
                }
            }

            // This is set before saving, so a SiteSelectActivity reopened in this process reads
            // site_current instead of the live session key.
            SiteSelectActivity.siteSwitched = true;
            SiteSelector.getInstance().lockSelection();

            // Drops the trailing comma, which is always present because sessionKey starts as the
            // choice plus a comma. With the example above, the saved value is "a,b,c".
            WinnerApplication2.getInstance().getSettingsStore().setValue("site_current", sessionKey.substring(0, sessionKey.length() - 1));
            Toast.makeText(this.activity, "重启软件后生效.", Toast.LENGTH_LONG).show();
            this.activity.finish();
        }
    }

}
