/*
 * A tab strip with one text label per title and a red underline indicator, bound to a
 * TabViewPager. initView stacks a tab bar above an underline container and registers
 * UnderlinePreDrawListener. setTitles fills the bar and sizes the indicator to the widest title.
 * Once the pre-draw listener has measured the layout it sets tabStep and laidOut2. From then on,
 * updateSelected and onScroll move the indicator through its leftMargin and recolor the labels; a
 * selection made before that point is only stored and is applied later by the listener.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.TabPageAdapter;
import com.wellebex.winner.views.tab.TabView;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.List;

public class OTCUnderlineTabView extends TabView {
	LinearLayout  tabBar, underlineContainer;
	View  indicator;
	TabViewPager viewPager2;
	protected List<String> titles2;
	/**
	 * Holds one slot per title; it is allocated in setTitles and filled by
	 * UnderlinePreDrawListener.
	 */
	protected int[]            tabOffsets;
	/**
	 * The pixels the indicator moves per page: half the screen width once the pre-draw listener
	 * has run, and 0 before that.
	 */
	int             tabStep;
	private int             initialPaddingLeft;
	/**
	 * The width in pixels of the widest title text, passed through dipToPx to size the indicator.
	 */
	private int       maxTextWidth;
	/**
	 * The last requested selection, kept even before layout so the pre-draw listener can apply it.
	 */
	int                   selectedIndex2 = 0;
	/**
	 * Only UnderlinePreDrawListener sets this to true; until then, indicator moves are skipped.
	 */
	boolean laidOut2 = false;// 完成布局
	public OTCUnderlineTabView(Context context) {
		super(context);
	}

	public OTCUnderlineTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final View createIndicator() {
		return createUnderlineContainer();
	}

	@Override
	protected final void initView() {
		// 构造tabbar
		setOrientation(LinearLayout.VERTICAL);
		// The tab bar takes the remaining height (weight 1) and copies this view's left and right
		// padding as margins, because the padding is cleared below.
		tabBar = new LinearLayout(getContext());
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
		params.leftMargin = getPaddingLeft();
		params.rightMargin = getPaddingRight();
		tabBar.setLayoutParams(params);
		addView(tabBar);

		// 构造indicator
		addView(createUnderlineContainer());
		// The padding is read before it is reset to zero; the tab bar margins above keep the
		// horizontal inset.
		initialPaddingLeft = getPaddingLeft();
		setPadding(0, 0, 0, 0);
		
		// Tab positions need measured widths, so they are computed in a pre-draw pass instead of
		// here.
		getViewTreeObserver().addOnPreDrawListener(new UnderlinePreDrawListener(this));
		
	}

	private LinearLayout createUnderlineContainer(){
		// 构造indicator
		underlineContainer = new LinearLayout(getContext());
		underlineContainer.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams params = new LayoutParams(
				AbstractTradeActivity.screenWidth,
				 this.getResources().getDimensionPixelSize(R.dimen.underline_tab_focus_height));
		underlineContainer.setLayoutParams(params);
		return underlineContainer;
	}
	@Override
	public final void setTitles(List<String> titles) {
		// Null titles leave the current tabs unchanged.
		if (titles == null) {
			return;
		}
		this.titles2 = titles;
		tabBar.removeAllViews();
		tabOffsets = new int[this.titles2.size()];
		maxTextWidth = 0;
		// 添加各个标签
		for (int i = 0; i < this.titles2.size(); i++) {
			// A weighted spacer goes between each pair of labels, so children alternate label,
			// spacer, label; 3 titles give 5 children, with labels at indexes 0, 2 and 4.
			if(i>0){
				View view = new View(getContext());
				view.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
				tabBar.addView(view);
			}
			TextView tabView = createTabView();
			tabView.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			tabView.setGravity(Gravity.CENTER);
			tabView.setText(titles.get(i));
			tabView.setTag(i);
			tabView.setOnClickListener(tabClickListener2);
			tabBar.addView(tabView);
			// maxTextWidth is reset above, so it keeps the widest title of the current titles.
			maxTextWidth = Math.max((int)tabView.getPaint().measureText(titles.get(i)), maxTextWidth);
		}
		
		final int count = tabBar.getChildCount();
		// This second pass gives each label a fixed width of screenWidth divided by the title
		// count, replacing its weighted params, while spacers keep weight 1; for example, a
		// 1080-pixel screen with 3 titles gives 360-pixel labels.
		for (int i = 0; i < count; i += 1) {
			View tabView = tabBar.getChildAt(i);
			if (tabView instanceof TextView) {
				LayoutParams textViewLayoutParams = new LayoutParams(AbstractTradeActivity.screenWidth / titles.size(), LayoutParams.MATCH_PARENT);
				textViewLayoutParams.gravity = Gravity.CENTER;
				((TextView)tabView).setLayoutParams(textViewLayoutParams);
			}
		}
		// 初始化指示器
		LayoutParams params = new LayoutParams(StringUtils.dipToPx((float) maxTextWidth),  this.getResources()
				.getDimensionPixelSize(R.dimen.underline_tab_focus_height));
		indicator = new View(getContext());
		indicator.setLayoutParams(params);
		indicator.setBackgroundColor(this.getResources().getColor(R.color.red));
		//tab距离左右的距离相等。
		LayoutParams params2 = new LayoutParams(AbstractTradeActivity.screenWidth, this.getResources()
				.getDimensionPixelSize(R.dimen.underline_tab_focus_height));
		// Both margins are half a tab width minus dipToPx(maxTextWidth / 4); with a 1080-pixel
		// screen, 2 titles and maxTextWidth 100, that is 270 minus dipToPx(25).
		params2.leftMargin = AbstractTradeActivity.screenWidth / this.titles2.size()/ 2 - StringUtils.dipToPx((float) (maxTextWidth/4));
		params2.rightMargin = AbstractTradeActivity.screenWidth / this.titles2.size()/ 2 - StringUtils.dipToPx((float) (maxTextWidth/4));
		underlineContainer.setLayoutParams(params2);
		underlineContainer.removeAllViews();
		underlineContainer.addView(indicator);
		indicator.setVisibility(View.VISIBLE);
		// With a single title, the whole strip is hidden.
		if(titles.size() == 1){
			setVisibility(View.GONE);
		}
	}

	/**
	 * Stores the index first; before layout it returns right away, and UnderlinePreDrawListener
	 * calls it again after layout.
	 */
	final void updateSelected(int position) {
		selectedIndex2 = position;
		if (!laidOut2) {
			return;
		}
		// 修改游标位置
		int targetOffset = tabStep * position;
		LayoutParams params = new LayoutParams(StringUtils.dipToPx((float) maxTextWidth), LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER;
		indicator.setLayoutParams(params); 
		params.leftMargin = targetOffset;
		indicator.setLayoutParams(params);
		indicator.postInvalidate();
		int      count      = tabBar.getChildCount();
		// i counts only TextView children, so spacers are skipped and i matches the title index.
		int      i = -1;
		for (int j = 0; j < count; j += 1) {
			View tabView = tabBar.getChildAt(j);
			if (tabView instanceof TextView) {
				i++;
				if (i == position) {
					((TextView)tabView).setTextColor(this.getResources().getColor(R.color.red));
				} else {
					((TextView)tabView).setTextColor(this.getResources().getColor(R.color.black));
				}
			}

		}
	}
	@Override
	public final void onPageSelected(int position) {
		// Updates the strip, then tells the pager's adapter to activate the page; viewPager2 must
		// already be set through setViewPager, and its adapter must be a TabPageAdapter.
		updateSelected(position);
		((TabPageAdapter)viewPager2.getAdapter()).activatePage(position);
	}
	@Override
	public final void onScroll(float positionOffset) {
		if (!laidOut2) {
			return;
		}
		// 修改游标位置
		int offset = (int)(positionOffset * tabStep);
		LayoutParams params = new LayoutParams(StringUtils.dipToPx((float) maxTextWidth), LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER;
		indicator.setLayoutParams(params); 
		params.leftMargin = offset;
		indicator.setLayoutParams(params);
		indicator.postInvalidate();
	}

	@Override
	protected final TextView createTabView() {
		// Labels start in main_textcolor, and updateSelected later switches them between red and
		// black.
		TextView tabView = new TextView(getContext());
		tabView.setGravity(Gravity.CENTER);
		tabView.setTextColor(this.getContext().getResources().getColor(R.color.main_textcolor));
		tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources()
				.getDimensionPixelSize(R.dimen.t5));
		return tabView;
	}

	/**
	 * 绑定ViewPager
	 * @param viewPager
	 */
	@Override
	public final void setViewPager(final TabViewPager viewPager) {
		viewPager2 = viewPager;
	}
	/**
	 * setTitles attaches this single listener to every label.
	 */
	protected  OnClickListener tabClickListener2 = new TabClickListener(this);
	@Override
	public final int getSelectedIndex() {
		return selectedIndex2;
	}

}
