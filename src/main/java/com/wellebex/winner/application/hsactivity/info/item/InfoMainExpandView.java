package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

import java.util.ArrayList;

/**
 * 资讯分组主界面: 顶部栏目标签 (ScrollMenuBar), 下面是栏目的子栏目分组列表; 需要登录而未登录的
 * 栏目改为显示登录提示 (setViewVisibility).
 */
public class InfoMainExpandView extends LinearLayout {

	private ScrollMenuBar tabBar;
	private ExpandableListView listView;
	private TextView loginHint;

	public InfoMainExpandView(Context context) {
		super(context);
		init(context);
	}

	public InfoMainExpandView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		tabBar = new ScrollMenuBar(context);
		addView(tabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		listView = new ExpandableListView(context);
		addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		loginHint = new TextView(context);
		loginHint.setGravity(Gravity.CENTER);
		loginHint.setText("该栏目需要登录后查看");
		loginHint.setTextColor(getResources().getColor(R.color.gray));
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
				getResources().getDisplayMetrics());
		loginHint.setPadding(padding, padding, padding, padding);
		loginHint.setVisibility(GONE);
		addView(loginHint, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
	}

	/**
	 * 栏目标签, 每个标题一个; 选中第一个.
	 */
	public void setGroupTitles(ArrayList<String> titles) {
		tabBar.setItems(titles == null ? new String[0] : titles.toArray(new String[titles.size()]));
	}

	public void setOnRadioCheckListener(InfoItemListener listener) {
		tabBar.setOnTabChangedListener(listener);
	}

	public void setOnGroupExpandListener(ExpandableListView.OnGroupExpandListener listener) {
		listView.setOnGroupExpandListener(listener);
	}

	public void setOnChildClickListener(ExpandableListView.OnChildClickListener listener) {
		listView.setOnChildClickListener(listener);
	}

	public void setAdapter(ExpandableListAdapter adapter) {
		listView.setAdapter(adapter);
	}

	public ExpandableListView getListView() {
		return listView;
	}

	public void refreshList() {
		listView.invalidateViews();
	}

	/**
	 * @param listVisibility  分组列表的可见性
	 * @param loginVisibility 登录提示的可见性
	 */
	public void setViewVisibility(int listVisibility, int loginVisibility) {
		listView.setVisibility(listVisibility);
		loginHint.setVisibility(loginVisibility);
	}
}
