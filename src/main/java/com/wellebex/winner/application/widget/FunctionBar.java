package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.callback.FunctionBarFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * A row of titled tabs above a list. Each tab is a TextView whose tag is its index. A tap goes to
 * the filter (FunctionBarFilter), which may accept it and so move the selection; tapping the selected
 * tab again only reaches the filter for tabs listed in tagSet (the drop-down tabs).
 */
public class FunctionBar extends LinearLayout {

	View clickedView;
	View selectedView;
	Set<Integer> tagSet = new HashSet<Integer>();
	FunctionBarFilter filter;

	private int index = 0;
	private final ArrayList<TextView> items = new ArrayList<TextView>();
	private final FunctionBarClickListener clickListener = new FunctionBarClickListener(this);

	public FunctionBar(Context context) {
		super(context);
		init();
	}

	public FunctionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(LinearLayout.HORIZONTAL);
		setBackgroundColor(getResources().getColor(R.color.function_bar_bg));
	}

	/**
	 * The tab selected when the items are set.
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Same as setIndex, under the name the single-page list views use (their page offset is the
	 * starting tab).
	 */
	public void setMode(int mode) {
		this.index = mode;
	}

	/**
	 * Builds one tab per title.
	 *
	 * @param titles      tab titles
	 * @param filter      decides whether a tap selects the tab
	 * @param dropDownTabs indexes of the tabs that react to a tap while selected; may be null
	 */
	public void setItems(String[] titles, FunctionBarFilter filter, ArrayList<Integer> dropDownTabs) {
		this.filter = filter;
		this.tagSet.clear();
		if (dropDownTabs != null) {
			this.tagSet.addAll(dropDownTabs);
		}
		removeAllViews();
		items.clear();
		selectedView = null;
		if (titles == null) {
			return;
		}
		for (int i = 0; i < titles.length; i++) {
			TextView item = new TextView(getContext());
			item.setText(titles[i]);
			item.setTag(Integer.valueOf(i));
			item.setGravity(Gravity.CENTER);
			item.setSingleLine(true);
			item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
					getResources().getDisplayMetrics());
			item.setPadding(0, padding, 0, padding);
			item.setOnClickListener(clickListener);
			addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			items.add(item);
			deselectView(item);
		}
		if (index >= 0 && index < items.size()) {
			selectedView = items.get(index);
			updateSelection(selectedView);
		}
	}

	void deselectView(View view) {
		if (view instanceof TextView) {
			((TextView) view).setTextColor(getResources().getColor(R.color.function_bar_text));
			view.setBackgroundColor(getResources().getColor(R.color.function_bar_bg));
		}
	}

	void updateSelection(View view) {
		if (view instanceof TextView) {
			((TextView) view).setTextColor(getResources().getColor(R.color.function_bar_selected_text));
			view.setBackgroundColor(getResources().getColor(R.color.function_bar_selected_bg));
		}
		if (view != null) {
			index = (Integer) view.getTag();
		}
	}

	/**
	 * Redraws every tab, the selected one highlighted.
	 */
	public void refresh() {
		for (TextView item : items) {
			deselectView(item);
		}
		if (selectedView != null) {
			updateSelection(selectedView);
		}
	}

	/**
	 * Moves the highlight to the tab without asking the filter. Out-of-range indexes are ignored.
	 */
	public void setSelectedTab(int tab) {
		if (tab < 0 || tab >= items.size()) {
			return;
		}
		deselectView(selectedView);
		selectedView = items.get(tab);
		updateSelection(selectedView);
	}

	/**
	 * Acts as a tap on the tab: the filter is asked and the selection moves if it accepts.
	 */
	public void selectTab(int tab) {
		if (tab < 0 || tab >= items.size()) {
			return;
		}
		clickListener.onClick(items.get(tab));
	}

	public int getIndex() {
		return index;
	}

	public View getClickedView() {
		return clickedView;
	}
}
