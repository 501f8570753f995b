package com.wellebex.winner.CustomizedModule.HTZQ.widget.pickerview;

import android.content.Context;

/**
 * Builds a PickerDialog: the listener that receives the confirmed option, and either a title (the
 * default layout with its own confirm and cancel buttons) or a layout of the caller's whose
 * buttons a CustomLayoutListener wires.
 */
public class PickerBuilder {

	final Context context;
	final OnOptionsSelectListener listener;
	String title;
	int layoutRes;
	CustomLayoutListener layoutListener;
	boolean styled;

	public PickerBuilder(Context context, OnOptionsSelectListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public PickerBuilder setTitleText(String title) {
		this.title = title;
		return this;
	}

	/**
	 * The picker shows this layout; it must hold a LinearLayout with id pickerview_options, where
	 * the option wheel goes.
	 */
	public PickerBuilder setLayoutRes(int layoutRes, CustomLayoutListener layoutListener) {
		this.layoutRes = layoutRes;
		this.layoutListener = layoutListener;
		return this;
	}

	/**
	 * The dialog sits at the bottom of the screen and is dismissed by a touch outside it.
	 */
	public PickerBuilder applyStyle() {
		this.styled = true;
		return this;
	}

	public PickerDialog build() {
		return new PickerDialog(this);
	}
}
