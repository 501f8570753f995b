/*
 * Records the newly expanded group in the owner. When no notice list is cached for that group yet,
 * it requests the sub-column's content through the owner's infoHandler, using the child's service
 * number and the tab's account flag. Groups that already have a cached list trigger no request.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.widget.ExpandableListView;


final class ExpandGroupListener implements
        ExpandableListView.OnGroupExpandListener {

    ExpandGroupListener(InfoExpandMainActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onGroupExpand(int index) {
        this.owner.expandedGroupPosition = index;
        if (this.owner.noticeListMap.get(index) == null) {
            // A missing tab or children list, or a group index past the children, returns without
            // sending a request.
            if (this.owner.columnList.get(this.owner.selectedTabIndex) == null
                    || this.owner.columnList.get(this.owner.selectedTabIndex).getChildren() == null)
                return;
            if (this.owner.columnList.get(this.owner.selectedTabIndex).getChildren().size() <= index)
                return;
            this.owner.requestSubColumnInfo(this.owner.infoHandler,
                    owner.columnList.get(this.owner.selectedTabIndex).getChildren()
                            .get(index).getServiceNo(),
                    owner.columnList.get(this.owner.selectedTabIndex).getAccountFlag());
                    
        }
    }

    final InfoExpandMainActivity owner;
}
