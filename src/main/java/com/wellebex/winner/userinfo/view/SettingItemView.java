package com.wellebex.winner.userinfo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

/**
 * One row of the settings list: the title (attribute itemTitle) on the left and the current value
 * (setValue) on the right. The whole row is clickable.
 */
public class SettingItemView extends LinearLayout {

	private TextView titleView;
	private TextView valueView;

	public SettingItemView(Context context) {
		this(context, null);
	}

	public SettingItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setClickable(true);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
		setPadding(padding, padding, padding, padding);
		titleView = new TextView(context);
		valueView = new TextView(context);
		valueView.setGravity(Gravity.RIGHT);
		addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
			titleView.setText(a.getString(R.styleable.SettingItemView_itemTitle));
			a.recycle();
		}
	}

	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	/**
	 * 设置右侧显示的值
	 */
	public void setValue(CharSequence value) {
		valueView.setText(value);
	}
}
