/*
 * Opens the detail screen for a tapped notice in the expanded list of the owner's selected tab, or
 * shows a toast when the sub-column lacks privilege. The group position picks both the sub-column,
 * for its privilege flag, and the cached NoticeList in noticeListMap. The child position then
 * selects the row inside that list before its fields are read.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.wellebex.message.NoticeList;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

final class ChildClickListener implements
        ExpandableListView.OnChildClickListener {

    ChildClickListener(InfoExpandMainActivity owner) {
        super();
        this.owner = owner;
    }

    final InfoExpandMainActivity owner;

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v,
            int groupPosition, int childPosition, long id) {

        // This chain guards every lookup below. A missing map, tab or children list, or a group
        // position past the children, returns false, so the click is not consumed.
        if (this.owner.noticeListMap != null
                && this.owner.columnList.get(this.owner.selectedTabIndex) != null
                && this.owner.columnList.get(this.owner.selectedTabIndex).getChildren() != null
                && this.owner.columnList.get(this.owner.selectedTabIndex).getChildren().size() > groupPosition) {

            String isPermission = this.owner.columnList.get(this.owner.selectedTabIndex)
                    .getChildren().get(groupPosition).getPrivilege();
            NoticeList messageList = this.owner.noticeListMap
                    .get(groupPosition);
            if (messageList != null) {
                // Only the privilege value "1" opens the detail. Any other value shows the
                // "insufficient permission" toast instead.
                if (isPermission.equals("1")) {
                    // Moves the list to the tapped row before its summary, title, send date, index
                    // number and attachment count are read. The index number is passed twice, once
                    // for each of two arguments.
                    messageList.setRowIndex(childPosition);
                    ActivityNavigator.openNewsDetail(owner, messageList.getSummary(),
                            messageList.getTitle(), messageList.getTitle() + "  "
                                    + messageList.getSendDate(), messageList.getIndexNo(),
                            messageList.getIndexNo(), messageList.getAttachmentNum());
                } else {
                    StringUtils.showToast(owner, "权限不足！");
                }
                // The click counts as consumed whether the detail opened or the toast was shown.
                return true;
            }
        }
        return false;
    }

}
