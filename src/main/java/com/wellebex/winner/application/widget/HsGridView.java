/*
 * Base class for paged grids: it inflates a layout holding a ViewPager and a dot indicator, fills
 * the pager with the views that createPages returns, and attaches a page-change listener.
 * Subclasses supply the pages.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.widget.NoticeNum;

import java.util.List;

/**
 * 分页Grid控件
 * 
 */
public abstract class HsGridView extends LinearLayout {
	List<View> pages;
	private ViewPager viewPager;
	NoticeNum dotIndicator;

	public HsGridView(Context context) {
		super(context);
		initView();
	}

	public HsGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		setOrientation(LinearLayout.VERTICAL);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.home_icon_view_layout, null);
		viewPager = (ViewPager) layout.findViewById(R.id.viewpage);
		dotIndicator = (NoticeNum) layout.findViewById(R.id.dot);
		// createPages is called from the constructor, so subclass fields have not been initialized
		// yet when it runs.
		pages = createPages();
		// With null pages the inflated layout is never added, so the view stays empty.
		if (pages == null)
			return;
		else
			viewPager.setAdapter(new GridPagerAdapter(this,pages));
		
		// A single page hides the dots; e.g. three pages show three dots.
		if (pages.size() <= 1)
			dotIndicator.setVisibility(View.GONE);
		else
			dotIndicator.setCount(pages.size());
		viewPager.setOnPageChangeListener(new GridPageChangeListener(this));
		addView(layout);
	}

	/**
	 * 获取Page View
	 * 返回NULL时不添加控件，list的页数为一时不显示圆点指示器
	 */
	protected abstract List<View> createPages();

	protected void onPageSelected(int position) {
	}

	public final List<View> getPages() {
		return pages;
	}
}
