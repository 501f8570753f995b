/*
 * Runs on the UI handler and copies ping results into the list rows. Each row's tag is its site
 * address, which is used as the key into pingResults. Rows without a result yet keep their current
 * text.
 */
package com.wellebex.winner.application.hsactivity.sites;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

final class SitePingRefresher implements Runnable {
    final SiteSelectActivity activity;

    SitePingRefresher(SiteSelectActivity siteSelectActivity) {
        activity = siteSelectActivity;
    }

    @Override
    final public void run() {
        for (int i = 0; i < activity.sitesList.getChildCount(); i++) {
            View itemView = activity.sitesList.getChildAt(i);
            String pingResult = activity.pingResults.get(itemView.getTag());
            if (pingResult != null) {
                ((TextView) itemView.findViewById(R.id.site_ping)).setText(pingResult);
            }
        }
    }

}
