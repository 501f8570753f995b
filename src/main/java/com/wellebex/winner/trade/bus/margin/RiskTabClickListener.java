/*
 * Shows one of five texts for the clicked risk tab. tabData holds the texts joined by "#", and a
 * view id from 1000 to 1004 picks the piece at index id minus 1000. For example, tabData
 * "a#b#c#d#e" with id 1002 shows "c". Other ids do nothing, and the string is split again on each
 * click.
 */
package com.wellebex.winner.trade.bus.margin;

import android.view.View;

import com.wellebex.winner.application.widget.ClickableListener;

final class RiskTabClickListener implements ClickableListener {
    final MarginRiskAnalysisActivity activity;
    final String tabData;

    RiskTabClickListener(MarginRiskAnalysisActivity activity, String tabData) {
        this.activity = activity;
        this.tabData = tabData;
    }

    @Override
    public final void onClick(View view) {
        int tabIndex = view.getId();
        switch (tabIndex) {
            case 1000:
                activity.showAlertDialog(tabData.split("#")[0]);
                break;
            case 1001:
                activity.showAlertDialog(tabData.split("#")[1]);
                break;
            case 1002:
                activity.showAlertDialog(tabData.split("#")[2]);
                break;
            case 1003:
                activity.showAlertDialog(tabData.split("#")[3]);
                break;
            case 1004:
                activity.showAlertDialog(tabData.split("#")[4]);
                break;
        }
    }
}
