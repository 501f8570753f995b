package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the row views that ItemListAdapter creates by reflection; subclasses need a public
 * constructor taking only a Context.
 */
public class BaseListItemView extends LinearLayout {

	public BaseListItemView(Context context) {
		super(context);
	}

	public BaseListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
