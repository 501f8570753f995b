package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoColumn;

import java.util.ArrayList;

/**
 * 栏目列表的一行: 栏目名称, 有下级栏目时右侧显示 "&gt;".
 */
public class InfoServiceItemView extends BaseListItemView {

	private final TextView titleView;
	private final TextView arrowView;
	private InfoColumn item;

	public InfoServiceItemView(Context context) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
				getResources().getDisplayMetrics());
		setPadding(padding, padding, padding, padding);

		titleView = new TextView(context);
		titleView.setTextColor(getResources().getColor(R.color.main_textcolor));
		titleView.setSingleLine(true);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

		arrowView = new TextView(context);
		arrowView.setTextColor(getResources().getColor(R.color.gray));
		arrowView.setText(">");
		addView(arrowView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void setColumn(InfoColumn item) {
		this.item = item;
		titleView.setText(item == null || item.getName() == null ? "" : item.getName());
		ArrayList<InfoColumn> children = getChildren();
		arrowView.setVisibility(children != null && children.size() > 0 ? VISIBLE : INVISIBLE);
	}

	public String getTitle() {
		return item == null ? "" : item.getName();
	}

	public String getServiceNo() {
		return item == null ? null : item.getServiceNo();
	}

	/**
	 * 下级栏目; 为空表示这是叶子栏目, 点击后打开其内容列表.
	 */
	public ArrayList<InfoColumn> getChildren() {
		return item == null ? null : item.getChildren();
	}
}
