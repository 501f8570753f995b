package com.wellebex.winner.application.hsactivity.quote.hk;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.model.Holding;

/**
 * One A/H row: the company name, the A share price, the H share price and the price ratio (in the order of the
 * list's column titles), each in its own colour.
 */
public class AhItemView extends LinearLayout {

	private final TextView nameView;
	private final TextView hPriceView;
	private final TextView aPriceView;
	private final TextView ratioView;

	public AhItemView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		int padding = (int) (8 * getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		nameView = addCell(context, Gravity.LEFT, 1.4f);
		aPriceView = addCell(context, Gravity.RIGHT, 1f);
		hPriceView = addCell(context, Gravity.RIGHT, 1f);
		ratioView = addCell(context, Gravity.RIGHT, 1f);
		nameView.setTextColor(0xFF333333);
	}

	private TextView addCell(Context context, int gravity, float weight) {
		TextView cell = new TextView(context);
		cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		cell.setGravity(gravity | Gravity.CENTER_VERTICAL);
		cell.setSingleLine(true);
		addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
		return cell;
	}

	public final void setItem(AhItem item) {
		Holding left = item.getLeftQuote();
		Holding right = item.getRightQuote();
		nameView.setText(item.getLeftName());
		// left is the A share, right the H share (AhItem: ratio = right * rate / left)
		hPriceView.setText(right == null ? "--" : String.format("%.3f", right.getBuyPrice()));
		hPriceView.setTextColor(item.getRightColor());
		aPriceView.setText(left == null ? "--" : String.format("%.2f", left.getBuyPrice()));
		aPriceView.setTextColor(item.getLeftColor());
		ratioView.setText(item.getRatioText());
		ratioView.setTextColor(item.getRatioColor());
	}
}
