package com.wellebex.winner.application.hsactivity.info.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.wellebex.message.NoticeList;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分组资讯列表: 分组是选中栏目 (columns[selectedIndex]) 的下级栏目, 每组的内容是
 * childMap 中该组序号下的公告列表 (730011); 还未取到的组没有子项.
 */
public class InfoExpandListAdapter extends BaseExpandableListAdapter {

	private final ArrayList<InfoColumn> columns;
	private final HashMap<Integer, NoticeList> childMap;
	private final Context context;
	private final int selectedIndex;

	public InfoExpandListAdapter(ArrayList<InfoColumn> columns, HashMap<Integer, NoticeList> childMap,
			Context context, int selectedIndex) {
		this.columns = columns;
		this.childMap = childMap;
		this.context = context;
		this.selectedIndex = selectedIndex;
	}

	public HashMap<Integer, NoticeList> getChildMap() {
		return childMap;
	}

	private ArrayList<InfoColumn> groups() {
		if (columns == null || selectedIndex < 0 || selectedIndex >= columns.size()
				|| columns.get(selectedIndex) == null) {
			return new ArrayList<InfoColumn>();
		}
		return columns.get(selectedIndex).getChildren();
	}

	@Override
	public int getGroupCount() {
		return groups().size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		NoticeList list = childMap == null ? null : childMap.get(groupPosition);
		return list == null ? 0 : list.getRowCount();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups().get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childMap.get(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		TextView view;
		if (convertView instanceof TextView) {
			view = (TextView) convertView;
		} else {
			view = new TextView(context);
			int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
					context.getResources().getDisplayMetrics());
			// Room on the left for the group indicator.
			view.setPadding(padding * 3, padding, padding, padding);
			view.setTextColor(context.getResources().getColor(R.color.main_textcolor));
		}
		view.setText(groups().get(groupPosition).getName());
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ExpandInfoTitleView view;
		if (convertView instanceof ExpandInfoTitleView) {
			view = (ExpandInfoTitleView) convertView;
		} else {
			view = new ExpandInfoTitleView(context);
		}
		NoticeList list = childMap.get(groupPosition);
		list.setRowIndex(childPosition);
		view.setTitle(list.getTitle());
		view.setSummary(list.getSummary());
		view.setDateTime(list.getSendDate(), list.getSendTime());
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
