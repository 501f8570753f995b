package com.wellebex.winner.application.hsactivity.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可横向滑动的选项卡条
 * <p>
 * One title per TabItem in a row that scrolls sideways when it is wider than the screen; the
 * selected title is coloured and underlined and is scrolled into view. Bound to a ViewPager
 * (setViewPager), a tap turns the pager and a swipe moves the selection; either way the page
 * listener and the tab listener are told. Without a pager, setCurrentTab and taps only tell the
 * tab listener.
 */
public class SlidingTabLayout extends HorizontalScrollView {

	private final LinearLayout tabStrip;
	private final List<TextView> tabViews = new ArrayList<TextView>();
	private final Paint indicatorPaint = new Paint();
	private final int indicatorHeight;

	private int selectedIndex = -1;
	private int normalColor = Color.DKGRAY;
	private int selectedColor;

	private ViewPager viewPager;
	private OnPageSelectListener pageListener;
	private OnTabSelectedListener tabSelectListener;

	public SlidingTabLayout(Context context) {
		this(context, null);
	}

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		setFillViewport(true);
		setWillNotDraw(false);
		selectedColor = context.getResources().getColor(R.color.title_bg_red);
		indicatorPaint.setColor(selectedColor);
		indicatorHeight = dp(2);
		tabStrip = new LinearLayout(context);
		tabStrip.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	/**
	 * 设置选项卡（不绑定ViewPager）
	 */
	public final void setTabItems(List<TabItem> items) {
		tabStrip.removeAllViews();
		tabViews.clear();
		selectedIndex = -1;
		for (int i = 0; i < items.size(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(items.get(i).getTitle());
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			tab.setTextColor(normalColor);
			tab.setPadding(dp(12), 0, dp(12), 0);
			tab.setOnClickListener(new SlidingTabClickListener(this, i));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
			tabStrip.addView(tab, params);
			tabViews.add(tab);
		}
		invalidate();
	}

	/**
	 * 绑定ViewPager：选项卡与页面一一对应
	 */
	public final void setViewPager(ViewPager pager, List<TabItem> items) {
		this.viewPager = pager;
		setTabItems(items);
		if (pager != null) {
			pager.addOnPageChangeListener(new SlidingTabPageListener(this));
			markSelected(pager.getCurrentItem());
		} else {
			markSelected(0);
		}
	}

	public final void setPageListener(OnPageSelectListener listener) {
		this.pageListener = listener;
	}

	public final void setOnTabSelectListener(OnTabSelectedListener listener) {
		this.tabSelectListener = listener;
	}

	public final int getCurrentTab() {
		return selectedIndex;
	}

	/**
	 * 选中某一选项卡：有ViewPager时翻到对应页面，并通知监听者
	 */
	public final void setCurrentTab(int position) {
		if (position < 0 || position >= tabViews.size()) {
			return;
		}
		if (viewPager != null && viewPager.getCurrentItem() != position) {
			// the pager's page change comes back through onPageSelected
			viewPager.setCurrentItem(position);
			return;
		}
		markSelected(position);
		if (tabSelectListener != null) {
			tabSelectListener.onTabSelected(position);
		}
		if (viewPager != null && pageListener != null) {
			pageListener.onPageSelected(position);
		}
	}

	/**
	 * The bound pager turned to another page.
	 */
	final void onPageSelected(int position) {
		markSelected(position);
		if (pageListener != null) {
			pageListener.onPageSelected(position);
		}
		if (tabSelectListener != null) {
			tabSelectListener.onTabSelected(position);
		}
	}

	private void markSelected(int position) {
		if (position < 0 || position >= tabViews.size()) {
			return;
		}
		if (selectedIndex >= 0 && selectedIndex < tabViews.size()) {
			tabViews.get(selectedIndex).setTextColor(normalColor);
			tabViews.get(selectedIndex).setSelected(false);
		}
		selectedIndex = position;
		TextView tab = tabViews.get(position);
		tab.setTextColor(selectedColor);
		tab.setSelected(true);
		post(new SlidingTabScrollTask(this, tab));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (selectedIndex < 0 || selectedIndex >= tabViews.size()) {
			return;
		}
		View tab = tabViews.get(selectedIndex);
		int bottom = getHeight();
		canvas.drawRect(tab.getLeft(), bottom - indicatorHeight, tab.getRight(), bottom, indicatorPaint);
	}
}
