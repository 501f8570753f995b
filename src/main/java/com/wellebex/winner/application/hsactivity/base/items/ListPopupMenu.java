package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * 列表式弹出菜单
 * <p>
 * A popup holding a list of texts. A tap on an item closes the popup and tells the listener the
 * item's index.
 */
public class ListPopupMenu extends PopupWindow {

	private final Context context;
	private final ListView listView;
	OnMenuItemClickListener menuListener;

	public ListPopupMenu(Context context) {
		super(context);
		this.context = context;
		listView = new ListView(context);
		listView.setBackgroundColor(Color.WHITE);
		listView.setOnItemClickListener(new ListPopupItemClickListener(this));
		setContentView(listView);
		setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120,
				context.getResources().getDisplayMetrics()));
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		// a background is needed for a tap outside to close the popup
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * 设置菜单项与点击监听
	 */
	public final void setItems(String[] items, OnMenuItemClickListener listener) {
		this.menuListener = listener;
		listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
	}
}
