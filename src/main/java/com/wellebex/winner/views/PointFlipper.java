package com.wellebex.winner.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带圆点指示的翻页视图
 * <p>
 * Shows the rows of a list adapter as pages to swipe through, with a row of dots under them that
 * marks the page shown. The pages are built again whenever the adapter's data change.
 */
public class PointFlipper extends LinearLayout {

    private final ViewPager pager;
    private final LinearLayout dotRow;
    private final List<View> pages = new ArrayList<View>();
    private ListAdapter adapter;
    private int dotColor = Color.WHITE;
    private final DataSetObserver observer = new PointFlipperObserver(this);

    public PointFlipper(Context context) {
        this(context, null);
    }

    public PointFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        dotRow = new LinearLayout(context);
        dotRow.setGravity(Gravity.CENTER);
        addView(dotRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pager.setAdapter(new PointFlipperPagerAdapter(pages));
        pager.addOnPageChangeListener(new PointFlipperPageListener(this));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 圆点颜色（当前页为实色，其余为半透明）
     */
    public final void setDotColor(int color) {
        this.dotColor = color;
        markDot(pager.getCurrentItem());
    }

    public final void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    /**
     * Builds one page per adapter row, and one dot per page (none for a single page).
     */
    final void rebuild() {
        pages.clear();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View page = adapter.getView(i, null, pager);
            if (page != null) {
                pages.add(page);
            }
        }
        pager.getAdapter().notifyDataSetChanged();
        dotRow.removeAllViews();
        if (pages.size() > 1) {
            for (int i = 0; i < pages.size(); i++) {
                View dot = new View(getContext());
                LayoutParams params = new LayoutParams(dp(6), dp(6));
                params.setMargins(dp(3), dp(4), dp(3), dp(4));
                dotRow.addView(dot, params);
            }
        }
        markDot(pager.getCurrentItem());
    }

    final void markDot(int current) {
        for (int i = 0; i < dotRow.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            int color = i == current ? dotColor : (dotColor & 0x00FFFFFF) | 0x66000000;
            circle.setColor(color);
            dotRow.getChildAt(i).setBackgroundDrawable(circle);
        }
    }
}
