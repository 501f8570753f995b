/*
 * Stacks a row of equal-width tabs above a content area. layoutMode 1 adds only the content, 2
 * only the tabs, and any other value both. setTabs rebuilds the row with each tab tagged by its
 * 1-based position and clicked through a TabClickListener. setSelectedView moves the red text and
 * bottom drawable to a tab and stores its tag in selectedIndex, so most index parameters here
 * count from 1, while clickTab, updateTabs and the tabViews list count from 0. The content area
 * holds one supplied view or a LoadingView sized to it.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义Tab，带有切换Tab的效果
 *
 */
public class MyTabView extends LinearLayout {

    /**
     * 默认布局方式
     */
    private int layoutMode = 0;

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
     * tab容器
     */
    private LinearLayout tabContainer;

    /**
     * 内容容器
     */
    private LinearLayout contentContainer;

    /**
     * 加载主体内容的loading
     */
    private LoadingView loadingView;

    /**
     * 文字大小
     */
    private int textSize;

    /**
     * tab高度
     */
    private int tabHeight;

    /**
     * 默认选项卡
     */
    private int defaultIndex;

    /**
     * 左右边距
     */
    private int tabPadding;

    /**
     * list存放tabview
     */
    private List<TextView> tabViews = new ArrayList<TextView>();

    /**
     * 已经选中的tab
     */
    TextView selectedTab;

    /**
     * 已经选中tab的下标
     */
    private int selectedIndex = 1;

    boolean clickEnabled = true;

    /**
     * 切换Tab的监听器
     */
    ItemFilter tabListener;

    public MyTabView(Context context) {
        super(context);
        initLayout();
    }

    /**
     * layoutMode is set before initLayout because that call decides which containers are added.
     */
    public MyTabView(Context context, int layoutMode) {
        super(context);
        this.layoutMode = layoutMode;
        initLayout();
    }

    public MyTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    /**
     * Takes a 0-based child index; performClick runs the tab's listener as a tap would, and an
     * index with no child gives null and fails on the click.
     */
    public final void clickTab(int index) {
        TextView tab = (TextView) tabContainer.getChildAt(index);
        tab.performClick();
    }

    private void initLayout() {
        setOrientation(LinearLayout.VERTICAL);
        // Created here but placed in the content area only by updateLoadingHeight.
        loadingView = new LoadingView(getContext());
        // init container
        tabContainer = new LinearLayout(getContext());
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setGravity(Gravity.CENTER);
        tabContainer.setBackgroundColor(getResources().getColor(R.color.tab));
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        contentContainer = new LinearLayout(getContext());
        contentContainer.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        lp1.setMargins(0, 0, 0, 0);
        tabContainer.setLayoutParams(lp1);
        contentContainer.setLayoutParams(lp2);

        // Mode 1 shows content only, mode 2 tabs only, any other value tabs above content.
        if (layoutMode == 1) {
            addView(contentContainer);
        } else if (layoutMode == 2) {
            addView(tabContainer);
        } else {
            addView(tabContainer);
            addView(contentContainer);
        }
    }

    /**
     * 获取子tab容器
     */
    public final LinearLayout getTabContainer() {
        return tabContainer;
    }

    public final void setTabMargins(final int leftMargin, final int rightMargin) {
        // Edits the existing params in place; the new margins take effect at the next layout pass.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabContainer.getLayoutParams();
        lp.setMargins(leftMargin, 0, rightMargin, 0);
    }

    /**
     * 设置SubTab的数据
     *
     * @param tabTitles
     *            子tab标题
     * @param textSize
     *            文字大小
     * @param tabHeight
     *            tab高度
     * @param tabPadding
     *            左右边距
     * @param defaultTabIndex
     *            默认选中tab下标
     */
    public final void setTabs(String[] tabTitles, int textSize, int tabHeight, int tabPadding, int defaultTabIndex) {
        this.tabTitles = tabTitles;
        this.textSize = textSize;
        this.tabHeight = tabHeight;
        this.selectedIndex = defaultTabIndex;
        this.tabPadding = tabPadding;
        this.defaultIndex = defaultTabIndex;
        // Old tabs are removed, so a second call replaces rather than appends.
        tabViews.clear();
        tabContainer.removeAllViews();
        for (int i = 0; i < tabTitles.length; i++) {
            TextView tabView = createTabView(tabTitles[i], i);

            // A default index outside the titles leaves every new tab unhighlighted.
            if (i == defaultTabIndex) {
                selectedTab = tabView;
                selectedTab.setSelected(true);
                selectedTab.setTextColor(StockColors.getColorById(R.color.title_bg_red));
                selectedTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.menu_selected);

            } else {
                tabView.setTextColor(getResources().getColor(R.color.major));
            }

            // add to list
            tabViews.add(tabView);
            tabContainer.addView(tabView);
        }
    }

    private TextView createTabView(String text, int i) {
        TextView tabView = new TextView(getContext());
        // Width 0 with weight 1 splits the row equally; the height uses the tabHeight field, so
        // setTabs must assign it before any tab is built.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, StringUtils.dipToPx(this.tabHeight), 1);
        tabView.setLayoutParams(lp);
        tabView.setGravity(Gravity.CENTER);
        tabView.setText(text);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP,this.textSize);

        // The tag is the 1-based position that setSelectedView later stores.
        tabView.setTag(i + 1);
        tabView.setOnClickListener(new TabClickListener(this, i));

        return tabView;
    }

    /**
     * 设置点击事件
     */
    public final void setSelectedView(View view) {
        // The old tab is returned to the normal colour with no indicator drawable.
        if (selectedTab != null) {
            selectedTab.setSelected(false);
            selectedTab.setTextColor(getResources().getColor(R.color.major));
            selectedTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        view.setSelected(true);
        selectedTab = (TextView) view;
        selectedTab.setTextColor(StockColors.getColorById(R.color.title_bg_red));
        // The view must carry an Integer tag, as tabs from createTabView do, so selectedIndex
        // holds the 1-based position.
        selectedIndex = (Integer) view.getTag();
        selectedTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.menu_selected);
    }

    public final void disableClicks() {
        clickEnabled = false;
    }

    /**
     * 获得所有的tabView
     */
    public final List<TextView> getTabViews() {
        return tabViews;
    }

    /**
     * 更新loading 的高度
     */
    public final void updateLoadingHeight() {
        // The loading view is resized only when heights differ by more than 5 px, e.g. content 400
        // and loader 403 keeps it, 400 and 410 resizes it; then it replaces the content.
        int cHeight = contentContainer.getHeight();
        if (Math.abs(cHeight - loadingView.getHeight()) > 5) {
            loadingView.setViewHeight(cHeight);
        }
        contentContainer.removeAllViews();
        contentContainer.addView(loadingView);
    }

    /**
     * 传入数据View并填充到页面上
     */
    public final void setContentView(View view) {
        contentContainer.removeAllViews();
        // A view that already has a parent is detached by emptying that parent, assumed to be a
        // LinearLayout, before it is added here.
        if (view != null && view.getParent() != null) {
            ((LinearLayout) view.getParent()).removeAllViews();
        }
        contentContainer.addView(view);
    }

    public final void setContentWeighted() {
        // Height 0 with weight 1 lets the content take all height the tabs leave.
        contentContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0, 1f));
    }

    public final void setContentBackground() {
        contentContainer.setBackgroundResource(R.color._f6f6f8);
    }

    public final void resetContentMargins() {
        ((LinearLayout.LayoutParams) contentContainer.getLayoutParams()).setMargins(0, 0, 0, 0);
    }

    /**
     * 设置Tab的监听器
     */
    public final void setTabListener(ItemFilter tabListener) {
        this.tabListener = tabListener;
    }

    /**
     * 隐藏tab容器
     */
    public final void hideTabContainer() {
        tabContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * 隐藏指定tab
     */
    public final void hideTabs(int... indexs) {
        // Indexes count from 1, and those outside the row are ignored; e.g. hideTabs(1, 3) hides
        // the first and third tabs.
        for (int i : indexs) {
            i = i - 1;
            if (i >= 0 && i < tabContainer.getChildCount()) {
                tabContainer.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据Tag ID 选择Tab
     *
     * @param index
     *            点击哪个Tab下标，由1开始
     */
    public final void selectTab(int index) {
        // Changes only the highlight and selectedIndex; unlike clickTab it does not run the tab's
        // click listener.
        index = index - 1;
        if (index < tabContainer.getChildCount() && index >= 0) {
            View tabView = tabContainer.getChildAt(index);
            setSelectedView(tabView);
        }
    }

    /**
     * 获得第一个可见tab的index
     */
    public final int getFirstVisibleTab() {
        // Returns the 1-based position of the first VISIBLE tab, or -1 when none is; INVISIBLE and
        // GONE tabs are both skipped.
        int index = -1;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            if (tabContainer.getChildAt(i).getVisibility() == View.VISIBLE) {
                index = i + 1;
                break;
            }
        }
        return index;
    }

    /**
     * 显示被隐藏的所有tab
     */
    public final void showAllTabs() {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            tabContainer.getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置5日是否显示
     */
    public final void setFiveDayVisible(boolean visible){
        if(tabViews == null){
            return;
        }
        // Acts only on the second tab and only when its text is "5日"; with fewer than two tabs
        // List.get throws.
        TextView fiveDayView = tabViews.get(1);
        if(fiveDayView!=null){
            if(!fiveDayView.getText().equals("5日"))
                return;
            if(visible){
                fiveDayView.setVisibility(View.VISIBLE);
            }else{
                // When the tab being hidden is the selected, shown one, the first tab is clicked
                // before it disappears so the selection moves away from it.
                if(selectedIndex ==2 && (fiveDayView.getText().equals("5日")) && fiveDayView.isShown()){
                    selectedIndex = 1;
                    clickTab(selectedIndex-1);
                }
                fiveDayView.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 更新tab内容
     */
    public final void updateTabs(String... titles) {
        // Extra titles create new tabs in tabContainer and are added to tabViews.
        for (int i = 0; i < titles.length; i++) {
            if (i >= tabViews.size()) {
                TextView tab = createTabView(titles[i], i);
                tabViews.add(tab);
                tabContainer.addView(tab);
            } else {
                // Existing tabs only get new text; their tags and listeners stay.
                tabViews.get(i).setText(titles[i]);
            }
        }
    }

    /**
     * 显示Tab面板
     */
    public final void showTabContainer() {
        tabContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 清空内容区
     */
    public final void clearContent() {
        contentContainer.removeAllViews();
    }

    /**
     * @return the selectedIndex
     */
    public final int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * 重置当前选中的选项卡
     */
    public final void resetSelectedIndex() {
        // Only the stored index changes; the highlighted tab stays as it is.
        selectedIndex = 1;
    }

    /**
     * 在底部添加分隔线
     */
    public final void addDivider() {
        View view = inflate(getContext(), R.layout.divide_line_layout, null);
        // Index 1 puts the divider after the first child, which in the default mode is between the
        // tab row and the content.
        addView(view, 1);
    }
}
