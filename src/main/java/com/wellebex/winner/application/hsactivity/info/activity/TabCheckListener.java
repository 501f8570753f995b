/*
 * Responds to a tab change by storing the radio id as selectedTabIndex and loading that tab. With
 * an empty keyword, it swaps in a fresh notice map and expand adapter and leaves the rest to
 * TabResetTask on the UI thread. Otherwise it shows the content view, or the alternate view when
 * the tab needs an account and no login exists.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoExpandListAdapter;
import com.wellebex.winner.application.hsactivity.info.item.InfoItemListener;
import com.wellebex.winner.tools.StringUtils;

import java.util.HashMap;

final class TabCheckListener implements InfoItemListener {

    TabCheckListener(InfoExpandMainActivity owner) {
        this.owner = owner;
    }

    final InfoExpandMainActivity owner;

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {
        // The radio id is used directly as an index into columnList.
        this.owner.selectedTabIndex = id;
        if (StringUtils.isEmpty((CharSequence) this.owner.keyword)) {
            // A fresh map drops every notice list cached for the previous tab, so
            // ExpandGroupListener requests each group again when it is expanded.
            this.owner.noticeListMap = new HashMap<>();
            this.owner.expandAdapter = new InfoExpandListAdapter(this.owner.columnList,
                    this.owner.noticeListMap, this.owner, this.owner.selectedTabIndex);
            this.owner.runOnUiThread(new TabResetTask(this));
        } else {
            // Tabs whose account flag is not "true" are always shown. Other tabs are shown only
            // when the connection manager reports a login.
            if (!this.owner.columnList.get(this.owner.selectedTabIndex).getAccountFlag()
                    .equals("true")
                    || WinnerApplication2.getInstance().getConnectionManager().isLoggedIn()) {
                this.owner.contentSwitcher.setViewVisibility(View.VISIBLE, View.GONE);
                // A tab with no children yet is fetched by its service number; otherwise the
                // sub-columns it already has are displayed.
                if (this.owner.columnList.get(this.owner.selectedTabIndex).getChildren()
                        .size() <= 0) {
                    this.owner.requestColumnInfo(
                            this.owner.columnList.get(this.owner.selectedTabIndex).getServiceNo());
                } else
                    this.owner.showSubColumns();
            } else {
                // This reverses the visibilities used in the logged-in branch.
                this.owner.contentSwitcher.setViewVisibility(View.GONE,
                        View.VISIBLE);
            }
        }

    }
}
