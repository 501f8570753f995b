package com.wellebex.winner.application.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.sczq.R;

import java.util.ArrayList;

/**
 * 九宫格背景的选项卡
 * <p>
 * A row of buttons drawn with nine-patch backgrounds. Each button's tag says where it sits: 0 the
 * first, 2 the last, 1 any in between; the three background pairs (normal and selected) and the
 * three icons are given in that order. Each button has a small image in its corner, shown for the
 * highlighted tab (e.g. new data behind it).
 */
public class HsTabView4NinePatch extends LinearLayout {

	final ArrayList<Button> buttons = new ArrayList<Button>();
	final ArrayList<ImageView> imageViews = new ArrayList<ImageView>();

	int selectedIndex = -1;
	int highlightedIndex = -1;

	int normalTextColor = Color.WHITE;
	int selectedTextColor = Color.WHITE;

	int normalBg0 = R.drawable.tabview_selector_left;
	int normalBg1 = R.drawable.tabview_selector_middle;
	int normalBg2 = R.drawable.tabview_selector_right;
	int selectedBg0 = R.drawable.s_home_tab_l_highlighted;
	int selectedBg1 = R.drawable.s_home_tab_c_highlighted;
	int selectedBg2 = R.drawable.s_home_tab_r_highlighted;

	private int highlightBg0 = 0;
	private int highlightBg1 = 0;
	private int highlightBg2 = 0;

	private int icon0 = 0;
	private int icon1 = 0;
	private int icon2 = 0;

	OnTabSelectListener tabSelectListener;
	/**
	 * The listener hears of user clicks only; selections made while building the row stay quiet.
	 */
	boolean notifyOnSelect = true;

	public HsTabView4NinePatch(Context context) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
	}

	public HsTabView4NinePatch(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
	}

	/**
	 * Removes all tabs, so the row can be filled again.
	 */
	public final void reset() {
		removeAllViews();
		buttons.clear();
		imageViews.clear();
		selectedIndex = -1;
		highlightedIndex = -1;
	}

	/**
	 * 添加一个选项卡
	 * 
	 * @param title 标题
	 * @param textSize 字号（sp）
	 * @param textColor 未选中时的文字颜色
	 */
	public final void addTab(String title, float textSize, int textColor) {
		normalTextColor = textColor;

		FrameLayout cell = new FrameLayout(getContext());
		LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.FILL_PARENT);
		cellParams.weight = 1;
		cell.setLayoutParams(cellParams);

		Button button = new Button(getContext());
		button.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		button.setText(title);
		button.setTextSize(textSize);
		button.setTextColor(textColor);
		button.setGravity(Gravity.CENTER);
		button.setPadding(0, 0, 0, 0);
		button.setOnClickListener(new TabButtonClickListener(this, buttons.size()));
		cell.addView(button);

		ImageView image = new ImageView(getContext());
		image.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
		image.setVisibility(View.GONE);
		cell.addView(image);

		buttons.add(button);
		imageViews.add(image);
		addView(cell);
	}

	public final int getTabCount() {
		return buttons.size();
	}

	/**
	 * 选中时的文字颜色
	 */
	public final void setTextColor(int color) {
		selectedTextColor = color;
	}

	/**
	 * 未选中时的背景（首、中、尾）
	 */
	public final void setBackgrounds(int left, int middle, int right) {
		setNormalBackgrounds(left, middle, right);
	}

	public final void setNormalBackgrounds(int left, int middle, int right) {
		normalBg0 = left;
		normalBg1 = middle;
		normalBg2 = right;
	}

	/**
	 * 选中时的背景（首、中、尾）
	 */
	public final void setSelectedBackgrounds(int left, int middle, int right) {
		selectedBg0 = left;
		selectedBg1 = middle;
		selectedBg2 = right;
	}

	public final void setTabBackgrounds(int left, int middle, int right) {
		setSelectedBackgrounds(left, middle, right);
	}

	/**
	 * Backgrounds of a highlighted tab while it is not selected (首、中、尾).
	 */
	public final void setHighlightBackgrounds(int left, int middle, int right) {
		highlightBg0 = left;
		highlightBg1 = middle;
		highlightBg2 = right;
	}

	/**
	 * 选项卡左侧图标（首、中、尾），0 为无图标
	 */
	public final void setTabIcons(int left, int middle, int right) {
		icon0 = left;
		icon1 = middle;
		icon2 = right;
	}

	public final void setOnTabSelectListener(OnTabSelectListener listener) {
		this.tabSelectListener = listener;
	}

	public final void setOnTabSwitchListener(OnTabSelectListener listener) {
		setOnTabSelectListener(listener);
	}

	/**
	 * Marks a tab (shows the image in its corner). The mark stays until another tab is marked or
	 * the row is reset.
	 */
	public final void setCurrentTabHighlighted(int index) {
		if (index < 0 || index >= buttons.size())
			return;
		highlightedIndex = index;
		applyStyles();
		refreshTabs(this);
	}

	/**
	 * Selects a tab as a click on it would, listener included.
	 */
	public final void selectTab(int index) {
		if (index < 0 || index >= buttons.size())
			return;
		post(new ButtonClicker(this, buttons.get(index)));
	}

	/**
	 * Applies tags, backgrounds, colours and icons after the tabs were added; the first tab is
	 * selected when none is.
	 */
	public final void refreshTabs() {
		int count = buttons.size();
		for (int i = 0; i < count; i++) {
			int kind = i == 0 ? 0 : (i == count - 1 ? 2 : 1);
			Button button = buttons.get(i);
			button.setTag(Integer.valueOf(kind));
			int icon = kind == 0 ? icon0 : (kind == 1 ? icon1 : icon2);
			button.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
		}
		if (count > 0 && (selectedIndex < 0 || selectedIndex >= count))
			selectedIndex = 0;
		applyStyles();
		refreshTabs(this);
	}

	public final void refresh() {
		refreshTabs();
	}

	public final void commit() {
		refreshTabs();
	}

	/**
	 * The selected tab shows the selected background and colour; a highlighted one, its own
	 * background where one is set; the others the normal ones.
	 */
	private void applyStyles() {
		for (int i = 0; i < buttons.size(); i++) {
			Button button = buttons.get(i);
			Object tag = button.getTag();
			int kind = tag instanceof Integer ? ((Integer) tag).intValue() : 1;
			if (i == selectedIndex) {
				button.setTextColor(selectedTextColor);
				button.setBackgroundResource(kind == 0 ? selectedBg0 : (kind == 1 ? selectedBg1 : selectedBg2));
			} else {
				button.setTextColor(normalTextColor);
				int highlight = kind == 0 ? highlightBg0 : (kind == 1 ? highlightBg1 : highlightBg2);
				if (i == highlightedIndex && highlight != 0)
					button.setBackgroundResource(highlight);
				else
					button.setBackgroundResource(kind == 0 ? normalBg0 : (kind == 1 ? normalBg1 : normalBg2));
			}
		}
	}

	/**
	 * 刷新各选项卡角上的图片：只有被标记的选项卡显示
	 */
	static void refreshTabs(HsTabView4NinePatch view) {
		for (int i = 0; i < view.imageViews.size(); i++) {
			if (i == view.highlightedIndex)
				view.post(new ImageResourceUpdater(view, i));
			else
				view.post(new DrawableUpdater(view, i));
		}
	}
}
