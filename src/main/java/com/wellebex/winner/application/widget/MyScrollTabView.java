/*
 * Shows a horizontally scrolling strip of tabs inflated from a layout: a HorizontalScrollView
 * around a LinearLayout, with left and right arrow buttons that share one
 * ScrollArrowClickListener. setTabs appends one fixed-size TextView per title, tags it with its
 * 1-based position, gives it its own TabSelectClickListener and highlights the first tab.
 * selectTab selects by simulating a click, so the same listener path as a real tap handles it.
 */
package com.wellebex.winner.application.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义Tab
 *
 */
public class MyScrollTabView extends RelativeLayout {

    /**
     * 左对齐
     */
    public static int ALIGN_LEFT = 0;

    /**
     * 居中
     */
    public static int ALIGN_CENTER = 1;

    /**
     * 右对齐
     */
    public static int ALIGN_RIGHT = 2;

    /**
     * tab标题
     */
    private String[] tabTitles;

    /**
     * The scroll container holding the tab row; package-visible.
     */
    HorizontalScrollView scrollContent;

    /**
     * The row the tab TextViews are added to.
     */
    LinearLayout contentLayout;

    /**
     * 文字大小
     */
    private int textSize;

    /**
     * tab高度
     */
    private int tabHeight;

    /**
     * 左右边距
     */
    private int scrollPadding;
    /**
     * Width of each tab in dp.
     */
    private int tabWidth = 70;

    /**
     * list存放tabview
     */
    List<TextView> tabViews = new ArrayList<TextView>();

    /**
     * 已经选中的tab
     */
    TextView selectedTab;

    /**
     * 已经选中tab的下标
     */
    int selectedIndex = 1;

    private int selectedPosition;

    boolean animated = true;

    private ImageButton leftButton;
    private ImageButton rightButton;

    /**
     * 切换Tab的监听器
     */
    IndexSelectListener tabListener;

    public MyScrollTabView(Context context) {
        super(context);
        initView();
    }

    public MyScrollTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @SuppressWarnings("deprecation")
    private void initView() {
        // Inflates the layout into this view, so the findViewById lookups below search its
        // children.
        View.inflate(getContext(), R.layout.my_scroll_tab_view, this);
        scrollContent=(HorizontalScrollView) findViewById(R.id.scroll_content);
        scrollContent.setSmoothScrollingEnabled(true);
        contentLayout=(LinearLayout) findViewById(R.id.ll_content);
        contentLayout.setBackgroundColor(getResources().getColor(R.color._f6f6f8));
        leftButton=(ImageButton) findViewById(R.id.left_forward_btn);
        rightButton=(ImageButton) findViewById(R.id.right_forward_btn);

        // One listener instance serves both arrows and is given this view.
        ScrollArrowClickListener listener=new ScrollArrowClickListener(this);
        leftButton.setOnClickListener(listener);
        rightButton.setOnClickListener(listener);
    }

    /**
     * 设置SubTab的数据
     */
    @TargetApi(11)
    public final void setTabs(String[] tabTitles, int selectedPosition) {
        // Text size, height and padding are fixed here rather than taken from callers; existing
        // tabs are not removed, so each call appends.
        this.tabTitles = tabTitles;
        this.textSize = 14;
        this.tabHeight = 32;
        this.selectedIndex = 0;
        this.selectedPosition=selectedPosition;
        this.scrollPadding = 0;
        for (int i = 0; i < tabTitles.length; i++) {
            TextView tabView = new TextView(getContext());
            // Every tab is tabWidth dp wide and 32 dp tall.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(StringUtils.dipToPx(tabWidth), StringUtils.dipToPx(32.0F));
            tabView.setGravity(Gravity.CENTER);
            tabView.setLayoutParams(lp);
            tabView.setText(tabTitles[i]);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            // The tag is the 1-based position, e.g. the third title gets tag 3.
            tabView.setTag(i + 1);
            tabView.setOnClickListener(new TabSelectClickListener(this));

            // The first tab is the one highlighted, with red text and the selection drawable below
            // it.
            if (i == 0) {
                selectedTab = tabView;
                tabView.setSelected(true);
                tabView.setTextColor(StockColors.getColorById(R.color.title_bg_red));
                selectedTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.menu_selected);
            } else {
                tabView.setTextColor(getResources().getColor(R.color.black));
            }
            tabView.setBackgroundColor(getResources().getColor(R.color._f6f6f8));

            // add to list
            tabViews.add(tabView);
            contentLayout.addView(tabView);
        }
    }

    /**
     * 选择tab
     */
    public final void selectTab(int tabIndex) {
        // The index is a 0-based list position; an index outside the list throws from List.get.
        tabViews.get(tabIndex).performClick();
    }

    /**
     * 设置Tab的监听器
     */
    public final void setTabListener(IndexSelectListener tabListener) {
        this.tabListener = tabListener;
    }
}
