package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.stockwinner.sczq.R;

/**
 * 顶部横向滚动菜单: 一组单选按钮 (R.id.radioGroup), 下方一行选中指示条 (R.id.index_layout).
 * 每个按钮的 id 就是它的序号, 选中变化时回调 InfoItemListener.
 */
public class ScrollMenuBar extends HorizontalScrollView {

	private RadioGroup radioGroup;
	private LinearLayout indexLayout;

	private String[] items;
	/** 0 表示未设置, 用默认值 */
	private int textColorRes;
	private int backgroundRes;
	private int itemBackgroundRes;
	private int selectedColorRes;

	private int selectedIndex = 0;
	private InfoItemListener listener;

	private final RadioGroup.OnCheckedChangeListener checkListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// 取消选中时 checkedId 为 -1, 不回调
			if (checkedId < 0) {
				return;
			}
			updateSelection(checkedId);
			if (listener != null) {
				listener.onCheckedChanged(group, checkedId);
			}
		}
	};

	public ScrollMenuBar(Context context) {
		super(context);
		init(context);
	}

	public ScrollMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setHorizontalScrollBarEnabled(false);
		View content = LayoutInflater.from(context).inflate(R.layout.info_scroll_menu_bar, this, false);
		addView(content);
		radioGroup = (RadioGroup) content.findViewById(R.id.radioGroup);
		indexLayout = (LinearLayout) content.findViewById(R.id.index_layout);
		radioGroup.setOnCheckedChangeListener(checkListener);
	}

	/**
	 * 设置菜单项并立即生成按钮.
	 */
	public void setItems(String[] items) {
		this.items = items;
		if (selectedIndex >= (items == null ? 0 : items.length)) {
			selectedIndex = 0;
		}
		buildMenu();
	}

	public void setTextColorRes(int colorRes) {
		this.textColorRes = colorRes;
		applyStyle();
	}

	public void setBackgroundRes(int res) {
		this.backgroundRes = res;
		setBackgroundResource(res);
	}

	public void setItemBackgroundRes(int res) {
		this.itemBackgroundRes = res;
		applyStyle();
	}

	public void setSelectedColorRes(int colorRes) {
		this.selectedColorRes = colorRes;
		updateSelection(selectedIndex);
	}

	public void setOnTabChangedListener(InfoItemListener listener) {
		this.listener = listener;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * 按当前菜单项重建按钮和指示条.
	 */
	public void buildMenu() {
		radioGroup.setOnCheckedChangeListener(null);
		radioGroup.clearCheck();
		radioGroup.removeAllViews();
		indexLayout.removeAllViews();
		if (items != null) {
			int padding = dp(10);
			for (int i = 0; i < items.length; i++) {
				RadioButton button = new RadioButton(getContext());
				button.setId(i);
				button.setText(items[i]);
				button.setButtonDrawable(android.R.color.transparent);
				button.setPadding(padding, padding, padding, padding);
				radioGroup.addView(button, new RadioGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

				View mark = new View(getContext());
				indexLayout.addView(mark, new LinearLayout.LayoutParams(0, dp(2), 1));
			}
		}
		applyStyle();
		if (items != null && items.length > 0) {
			radioGroup.check(selectedIndex);
		}
		updateSelection(selectedIndex);
		radioGroup.setOnCheckedChangeListener(checkListener);
	}

	/**
	 * 选中第 index 项, 并回调监听器.
	 */
	public void selectTab(int index) {
		if (index < 0 || index >= radioGroup.getChildCount()) {
			return;
		}
		if (radioGroup.getCheckedRadioButtonId() == index) {
			updateSelection(index);
			return;
		}
		radioGroup.check(index);
	}

	/**
	 * 只更新选中的样式 (文字颜色, 指示条) 并把该项滚动到可见处, 不回调.
	 */
	public void updateSelection(int index) {
		if (index < 0 || index >= radioGroup.getChildCount()) {
			return;
		}
		selectedIndex = index;
		int selectedColor = getResources().getColor(
				selectedColorRes != 0 ? selectedColorRes : R.color.title_bg_red);
		for (int i = 0; i < indexLayout.getChildCount(); i++) {
			indexLayout.getChildAt(i).setBackgroundColor(
					i == index ? selectedColor : getResources().getColor(android.R.color.transparent));
		}
		final View button = radioGroup.getChildAt(index);
		if (radioGroup.getCheckedRadioButtonId() != index) {
			((RadioButton) button).setChecked(true);
		}
		post(new Runnable() {
			@Override
			public void run() {
				smoothScrollTo(Math.max(0, button.getLeft() - (getWidth() - button.getWidth()) / 2), 0);
			}
		});
	}

	private void applyStyle() {
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			RadioButton button = (RadioButton) radioGroup.getChildAt(i);
			if (textColorRes != 0) {
				button.setTextColor(getResources().getColor(textColorRes));
			}
			if (itemBackgroundRes != 0) {
				button.setBackgroundResource(itemBackgroundRes);
			}
		}
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}
}
