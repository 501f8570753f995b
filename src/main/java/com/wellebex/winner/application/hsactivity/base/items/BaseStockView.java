package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.wellebex.winner.model.Holding;

/**
 * A list row that shows one stock; StockItemAdapter builds rows of a subclass (through its
 * constructor taking a Context) and hands each the stock of its position.
 */
public abstract class BaseStockView extends LinearLayout {

	public BaseStockView(Context context) {
		super(context);
	}

	public BaseStockView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows the stock in this row.
	 */
	public abstract void bind(Holding stock);
}
