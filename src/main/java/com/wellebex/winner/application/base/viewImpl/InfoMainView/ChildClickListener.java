/*
 * Handles a tap on a child row of the expandable info list. It checks the access value of the
 * selected column's child for that group. When access is granted, it opens the detail page for the
 * tapped item, using the NoticeList already loaded for that group.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.view.View;
import android.widget.ExpandableListView;

import com.wellebex.message.NoticeList;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

final class ChildClickListener implements android.widget.ExpandableListView.OnChildClickListener {
	final InfoExpandMainView mainView;

	ChildClickListener(InfoExpandMainView mainView) {
		this.mainView =mainView;
	}

	/**
	 * 后点击处理方法
	 * 
	 * @param view        组件视图
	 * @param groupIndex  点击索引
	 * @param childIndex  点击索引
	 * @param id          带ID点击索引
	 * @return <code>TRUE</code> 已经处理; <code>FALSE</code>没有处理
	 */

	@Override public final boolean onChildClick(ExpandableListView view, View v, int groupIndex, int childIndex, long id) {
		// groupChildMap stays null until showAdapter first runs, so a tap before then is not
		// consumed.
		if (mainView.groupChildMap == null) {
			return false;
		}
		// groupIndex must be a valid position among the selected column's children, because the
		// child at that position decides access.
		if (mainView.columns.get(mainView.selectedIndex) == null || mainView.columns.get(mainView.selectedIndex).getChildren() == null || mainView.columns.get(mainView.selectedIndex).getChildren().size() <= groupIndex) {
			return false;
		}
		String privilege = mainView.columns.get(mainView.selectedIndex).getChildren().get(groupIndex).getPrivilege();
		NoticeList list = mainView.groupChildMap.get(groupIndex);
		// A group's rows arrive only after the reply to its expansion request, so a tap before
		// then is not consumed.
		if (list == null) {
			return false;
		}
		// Only the value "1" grants access. A denied tap still returns true, so the list treats it
		// as handled.
		if (!privilege.equals("1")) {
			StringUtils.showToast(mainView.context, "权限不足！");
		} else {
			// Moves the list's row cursor to the tapped child before its fields are read; the
			// index number is passed for both id arguments.
			list.setRowIndex(childIndex);
			ActivityNavigator.openNewsDetail(mainView.context, list.getSummary(), list.getTitle(), list.getSendTime() + "  " + list.getSendDate(), list.getIndexNo(), list.getIndexNo(), list.getAttachmentNum());
		}
		return true;
	}
}
