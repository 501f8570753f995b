package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.callback.NumberSpinnerListener;

/**
 * 数字调节器
 * <p>
 * A label, a "-" button, the value and a "+" button. Each button moves the value by one within 1 to
 * 999 and tells the listener.
 */
public class NumberSpinner extends LinearLayout {

	private static final float MIN_VALUE = 1;
	private static final float MAX_VALUE = 999;
	private static final float STEP = 1;

	private TextView labelView;
	private TextView valueView;
	private float value = MIN_VALUE;
	NumberSpinnerListener spinnerListener;

	public NumberSpinner(Context context) {
		super(context);
		init();
	}

	public NumberSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		Context context = getContext();

		labelView = new TextView(context);
		labelView.setTextColor(Color.DKGRAY);
		addView(labelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

		Button minus = new Button(context);
		minus.setText("-");
		minus.setOnClickListener(new NumberSpinnerStepListener(this, -STEP));
		addView(minus, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		valueView = new TextView(context);
		valueView.setGravity(Gravity.CENTER);
		valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		valueView.setTextColor(Color.BLACK);
		addView(valueView, new LinearLayout.LayoutParams(
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics()),
				ViewGroup.LayoutParams.WRAP_CONTENT));

		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(new NumberSpinnerStepListener(this, STEP));
		addView(plus, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		showValue();
	}

	public final void setLabel(String label) {
		labelView.setText(label);
	}

	public final void setLabelRes(int resId) {
		labelView.setText(resId);
	}

	public final void setSpinnerListener(NumberSpinnerListener listener) {
		this.spinnerListener = listener;
	}

	public final float getValue() {
		return value;
	}

	/**
	 * Sets the value (kept within 1 to 999) without telling the listener.
	 */
	public final void setValue(float value) {
		this.value = Math.max(MIN_VALUE, Math.min(MAX_VALUE, value));
		showValue();
	}

	/**
	 * A button moved the value.
	 */
	final void step(float delta) {
		float next = Math.max(MIN_VALUE, Math.min(MAX_VALUE, value + delta));
		if (next == value) {
			return;
		}
		value = next;
		showValue();
		if (spinnerListener != null) {
			spinnerListener.onSpinnerChanged(this);
		}
	}

	private void showValue() {
		if (value == (int) value) {
			valueView.setText(String.valueOf((int) value));
		} else {
			valueView.setText(String.valueOf(value));
		}
	}
}
