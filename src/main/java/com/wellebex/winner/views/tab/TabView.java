/*
 * Draws a row of tab titles over an indicator that slides beneath the selected title, and keeps it
 * in step with a TabViewPager. setTitles builds the tabs and separators. TabLayoutPreDrawListener
 * converts tabHalfWidths into center-to-center distances once the row is measured, and
 * updateSelected and onScroll turn prefix sums of those distances into the indicator's left
 * padding. Tab clicks call the pager's setCurrentItem, and the pager calls back onPageSelected and
 * onScroll. Subclasses supply the tab and indicator views.
 */
package com.wellebex.winner.views.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.trades.R;

import java.util.List;

public abstract class TabView extends LinearLayout {

    protected LinearLayout tabContainer;
    /**
     * setTitles fills this with the half text widths of the first and last titles, leaving the
     * others 0. The pre-draw listener then rewrites it in place so that the sum of entries 0..k is
     * the x position of tab k's text center.
     */
    protected int[] tabHalfWidths;
    protected List<String> titles;
    View indicatorView;
    /**
     * Half the indicator's measured width; it is subtracted from the summed center before it
     * becomes the indicator's left padding.
     */
    int halfIndicatorOffset;
    int selectedIndex = 0;
    /**
     * Stays false until the pre-draw listener has run; before that, updateSelected only records
     * the index and onScroll does nothing.
     */
    boolean laidOut = false;
    TabViewPager viewPager;
    private int paddingStart;
    protected View.OnClickListener tabClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the tab's index, set in setTitles; setViewPager must have been called
            // before any tab is clicked.
            viewPager.setCurrentItem((Integer) v.getTag());
        }
    };


    public TabView(Context context) {
        super(context);
        initView();
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    protected void initView() {
        setOrientation(VERTICAL);

        tabContainer = new LinearLayout(getContext());
        // Zero height with weight 1 lets the tab row take the vertical space the indicator leaves,
        // and the margins carry over this view's horizontal padding.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
        params.leftMargin = getPaddingLeft();
        params.rightMargin = getPaddingRight();
        tabContainer.setLayoutParams(params);

        indicatorView = createIndicator();
        indicatorView.setVisibility(INVISIBLE);

        addView(tabContainer);
        addView(indicatorView);

        // without padding,padding will be layed as paddingleft of indicatorview
        paddingStart = getPaddingLeft();
        // The saved left padding is added back to the indicator offset in updateSelected and
        // onScroll.
        setPadding(0, 0, 0, 0);

        // Registered once; the listener removes itself after it sees an indicator with a nonzero
        // width.
        getViewTreeObserver().addOnPreDrawListener(new TabLayoutPreDrawListener(this));
    }

    public void setTitles(List<String> titles) {
        if (titles == null)
            return;

        this.titles = titles;
        tabContainer.removeAllViews();

        tabHalfWidths = new int[this.titles.size()];
        int minTextWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        int preTextWidth = 0;
        for (int i = 0; i < this.titles.size(); i++) {
            if (i > 0) {
                View seperator = new View(getContext());
                // Zero-width separators with weight 1 share the leftover row width and spread the
                // tabs apart; they sit at odd child indices and the tabs at even ones.
                seperator.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                tabContainer.addView(seperator);
            }

            TextView tab = createTabView();
            tab.setText(titles.get(i));

            preTextWidth = (int) tab.getPaint().measureText(titles.get(i));
            minTextWidth = Math.min(preTextWidth, minTextWidth);

            // The first title hugs the left edge and the last the right edge, so only their half
            // text widths are stored here, for the pre-draw listener to measure from those edges.
            if (i == 0) {
                tab.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                tabHalfWidths[i] = preTextWidth / 2;
            } else if (i == this.titles.size() - 1) {
                tab.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                tabHalfWidths[i] = preTextWidth / 2;
            } else {
                tab.setGravity(Gravity.CENTER);
            }

            // The index tag lets the shared click listener find the page for this tab.
            tab.setTag(i);
            tab.setOnClickListener(tabClickListener);
            tabContainer.addView(tab);
        }

        int cnt = tabContainer.getChildCount();
        for (int i = 0; i < cnt; i++) {
            View tabObj = tabContainer.getChildAt(i);
            if (tabObj instanceof TextView) {
                TextView tab = (TextView) tabObj;
                tab.setLayoutParams(new LinearLayout.LayoutParams(minTextWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        // callback to children views for implementation custom behaviors
        onSelectionChanged(Math.max(preTextWidth, minTextWidth));

        indicatorView.setVisibility(VISIBLE);

        // With a single title there is nothing to choose, so the whole tab view is hidden.
        if (titles.size() == 1) {
            setVisibility(GONE);
        }

    }

    /**
     * Called after the tabs have been created in {@link #setTitles(List)}.<br>
     * Children views can override it to modify for their styles.<br>
     * The base class does nothing.<br>
     * Use {@link #tabContainer} or {@link #indicatorView} directly.
     *
     * @param tabWidth the larger of the last measured title width and the tab layout width
     */
    protected void onSelectionChanged(int tabWidth) {

    }

    void updateSelected(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        if (!laidOut)
            return;

        if (tabHalfWidths != null) {
            int offset = -halfIndicatorOffset;
            // An index past the last tab is clamped to the last tab.
            selectedIndex = (selectedIndex >= tabHalfWidths.length - 1) ? tabHalfWidths.length - 1 : selectedIndex;
            // The prefix sum up to selectedIndex is the selected text center. With entries 30, 140
            // and 150 and index 1, that gives 170 minus halfIndicatorOffset.
            for (int i = 0; i <= selectedIndex; i++) {
                offset += tabHalfWidths[i];
            }
            indicatorView.setPadding(offset + paddingStart, 0, 0, 0);
            indicatorView.postInvalidate();
        }

        int cnt = tabContainer.getChildCount();
        // j counts only TextView children, so separators are skipped and j matches the title
        // index.
        for (int i = 0, j = -1; i < cnt; i++) {
            View tabObj = tabContainer.getChildAt(i);
            if (tabObj instanceof TextView) {
                j++;
                if (j == selectedIndex) {
                    ((TextView) tabObj).setTextColor(getResources().getColor(R.color.red));
                    continue;
                }

                ((TextView) tabObj).setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    public void onPageSelected(int position) {
        ((TabPageAdapter) viewPager.getAdapter()).deactivatePage(selectedIndex);
        updateSelected(position);
        ((TabPageAdapter) viewPager.getAdapter()).activatePage(position);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * update the indicator's position,Call when ViewPager scrolling.
     */
    public void onScroll(float position) {
        if (!laidOut)
            return;

        int offset = -halfIndicatorOffset;
        // Sums the entries up to the whole part of position, reaching the center of the tab on the
        // left side of the scroll.
        for (int i = 0; i <= position; i++) {
            offset += tabHalfWidths[i];
        }

        float direction = position - selectedIndex;
        int neighborIndex = selectedIndex + (direction > 0 ? 1 : 0);
        neighborIndex = neighborIndex > titles.size() - 1 ? titles.size() - 1 : neighborIndex;
        // direction becomes the fraction travelled toward the next center. From selectedIndex 1,
        // position 1.5 adds 0.5 of entry 2, and position 0.7 gives -0.3, which becomes 0.7 of
        // entry 1.
        direction = direction < 0 ? 1 - Math.abs(direction) : direction;
        // The compound assignment truncates the float product back to an int.
        offset += direction * tabHalfWidths[neighborIndex];

        indicatorView.setPadding(offset + paddingStart, 0, 0, 0);
        indicatorView.postInvalidate();
    }

    public final int indexOf(String tabTitle) {
        // Returns the index of the first title equal to tabTitle, or -1; titles must already be
        // set.
        for (int i = 0; i < titles.size(); i++) {
            if (titles.get(i).equals(tabTitle))
                return i;
        }

        return -1;
    }

    protected abstract TextView createTabView();

    protected abstract View createIndicator();

    public void setViewPager(TabViewPager viewPager) {
        this.viewPager = viewPager;
    }

}
