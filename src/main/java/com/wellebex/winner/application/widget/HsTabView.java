/*
 * A tab strip above a content frame. Tabs are TextViews added to tabRow, with a divider image
 * before every tab but the first, so tab n sits at child index 2n. Each tab carries a
 * TabItemClickListener, and selectTab goes through performClick, so selecting a tab in code takes
 * the same path as a tap. The static showContentView and setSelectedTab swap the visible content
 * view and the selected tab's state and text color.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class HsTabView extends LinearLayout {

	LinearLayout tabRow;

	FrameLayout contentFrame;

	private Context context;

	/**
	 * initTabView falls back to the line_fg drawable, so this is not null after construction.
	 */
	private Drawable dividerDrawable = null;

	private Drawable backgroundDrawable = null;

	private int tabHeight = 0;

	private float tabTextSize = 0F;

	private int tabBackgroundRes;

	/**
	 * Content view now visible; it is hidden when a different one is shown.
	 */
	View selectedView = null;

	/**
	 * Child index of the selected tab in tabRow, dividers included, or -1 when none is selected.
	 */
	int selectedIndex = -1;

	int textColor;

	public HsTabView(Context context) {
		super(context);
		textColor = getResources().getColor(R.color.home_text_color);
		tabHeight = (int) getResources().getDimension(R.dimen.hs_tabview_height);
		initTabView(context);
	}

	public HsTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HsTabView);

		backgroundDrawable = array.getDrawable(R.styleable.HsTabView_tab_backgroup);
		dividerDrawable = array.getDrawable(R.styleable.HsTabView_tab_divider);
		textColor = array.getColor(R.styleable.HsTabView_tab_textcolor, getResources().getColor(R.color.home_text_color));
		// Read before initTabView so the attribute values win. The one-argument constructor uses
		// the same default values.
		tabHeight = array.getDimensionPixelOffset(R.styleable.HsTabView_tab_height, (int) getResources().getDimension(R.dimen.hs_tabview_height));
		array.recycle();
		initTabView(context);
	}

	public final void setTabHeight(int height) {
		// The argument is treated as dp and converted to pixels for the row height.
		tabRow.getLayoutParams().height = StringUtils.dipToPx((float) height);
		tabHeight = height;

		requestLayout();
		invalidate();
	}

	public final void setTabListener(TabSelectListener listener) {
		this.tabListener = listener;
	}

	TabSelectListener tabListener;

	public final void addTabByResId(int resId, int tabView) {
		String title = context.getResources().getString(resId);
		// Throws when the resource string is null or empty, so every tab has a title.
		if (StringUtils.isNullOrEmpty(title))
			throw new RuntimeException("title \u4e0d\u5b58\u5728 " + resId);
				
		addTabInternal(title, tabView, resId);
	}

	public final void addTab(String title, int tabViewResId) {
		addTabInternal(title, tabViewResId, -1);	
	}

	private void addTabInternal(String title, int tabViewResId,int tabResId) {
		// A divider goes in front of every tab except the first, sized by the drawable's intrinsic
		// width.
		if (tabRow.getChildCount() > 0) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dividerDrawable.getIntrinsicWidth(), LinearLayout.LayoutParams.FILL_PARENT);
			layoutParams.setMargins(0, 0, 0, 0);
			ImageView divider = new ImageView(getContext()); 
			divider.setLayoutParams(layoutParams);
			divider.setBackgroundDrawable(dividerDrawable);
			tabRow.addView(divider);
		}

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		layoutParams.setMargins(0, 0, 0, 0);
		layoutParams.gravity = Gravity.BOTTOM;
		// Weight 1 on every tab splits the row width equally among them.
		layoutParams.weight = 1;

		TextView tabTxt = (TextView) View.inflate(getContext(), R.layout.item_tabview_element, null);
		
		tabTxt.setLayoutParams(layoutParams);
		if (0F < tabTextSize)
			tabTxt.setTextSize(tabTextSize);
		tabTxt.setText(title);
		tabTxt.setBackgroundResource(tabBackgroundRes);
		tabRow.addView(tabTxt);
		tabRow.setVisibility(View.VISIBLE);
		// The index passed is the tab's child index, dividers included: with two tabs present
		// (children 0 to 2) the new divider is child 3 and this tab gets 4.
		tabTxt.setOnClickListener(new TabItemClickListener(this, tabRow.getChildCount() - 1, tabViewResId ,title,tabResId));
		// While nothing is selected, each added tab triggers a click on the first tab.
		if (selectedIndex == -1)
			selectTab(0);
	}

	private void initTabView(Context context) {
		this.context = context;

		setOrientation(LinearLayout.VERTICAL);
		tabBackgroundRes = R.drawable.tabview_selector;
		if (dividerDrawable == null)
		dividerDrawable = this.context.getResources().getDrawable(R.drawable.line_fg);
		
		if (backgroundDrawable == null)
			backgroundDrawable = this.context.getResources().getDrawable(R.drawable.noselect_tab);

		// Row height comes from tabHeight, so constructors set it before calling initTabView.
		tabRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, tabHeight);

		tabRowParams.setMargins(0, 0, 0, 0);
		tabRow = new LinearLayout(context);
		tabRow.setLayoutParams(tabRowParams);
		tabRow.setBackgroundDrawable(backgroundDrawable);
		tabRow.setOrientation(LinearLayout.HORIZONTAL);
		tabRow.setPadding(0, 0, 0, 0);
		this.addView(tabRow);

		LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		frameParams.setMargins(0, 0, 0, 0);
		frameParams.weight = 1;
		contentFrame = new FrameLayout(context);
		contentFrame.setLayoutParams(frameParams);
		this.addView(contentFrame);

		// Reset so the first tab added gets selected.
		selectedIndex = -1;		
	}

	private LinearLayout.LayoutParams tabRowParams;

	final View getTabView(int position) {
		return tabRow.getChildAt(position);
	}

	public final void selectTab(int index) {
		if (index < 0)return;
		// The bound check counts divider children too, and index * 2 then picks the tab: with 3
		// tabs there are 5 children and selectTab(2) clicks child 4.
		if (index >= tabRow.getChildCount()) return;
		
		if (dividerDrawable != null)
			tabRow.getChildAt(index * 2).performClick();
		else
			tabRow.getChildAt(index).performClick();
	}

	public final void removeAllTabs() {
		tabRow.removeAllViews();
		// The row stays hidden until a tab is added again, and resetting selectedIndex lets that
		// tab become selected.
		tabRow.setVisibility(View.GONE);
		selectedIndex = -1;
	}

	// 隐藏上一个内容页并显示新的内容页
	static void showContentView(HsTabView view, View content) {
		// Null content is ignored; the previous view is hidden only when it differs from the new
		// one, so showing the same view twice leaves it visible.
		if (content == null)
			return;
		if (view.selectedView != null && !view.selectedView.equals(content))
			view.selectedView.setVisibility(View.GONE);
		view.selectedView = content;
		view.selectedView.setVisibility(View.VISIBLE);
	}

	// 取消旧标签的选中状态并选中新标签
	static void setSelectedTab(HsTabView view, int index) {
		if (index < 0) return;
		if (index >= view.tabRow.getChildCount()) return;

		// The old tab is reset to white text only if its index is still valid and differs from the
		// new one; picking the same tab again only reapplies the selected state.
		if (view.selectedIndex >= 0 && view.selectedIndex < view.tabRow.getChildCount() && index != view.selectedIndex) {
			view.getTabView(view.selectedIndex).setSelected(false);
			((TextView) view.getTabView(view.selectedIndex)).setTextColor(Color.WHITE);
		}
		view.selectedIndex = index;
		view.getTabView(view.selectedIndex).setSelected(true);
		((TextView) view.getTabView(view.selectedIndex)).setTextColor(view.textColor);
	}
}
