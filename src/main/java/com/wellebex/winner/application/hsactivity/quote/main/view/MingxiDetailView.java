package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.tools.StockColors;

/**
 * One row of the tick panel: time, price and volume side by side. The price is coloured against
 * the previous close and the volume by the trade's direction.
 */
public class MingxiDetailView extends LinearLayout {

	private final TextView timeView;
	private final TextView priceView;
	private final TextView volumeView;

	public MingxiDetailView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		int padding = (int) (3 * getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		timeView = addCell(context, Gravity.LEFT);
		priceView = addCell(context, Gravity.CENTER);
		volumeView = addCell(context, Gravity.RIGHT);
		timeView.setTextColor(StockColors.colorDarkText);
	}

	private TextView addCell(Context context, int gravity) {
		TextView cell = new TextView(context);
		cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		cell.setGravity(gravity | Gravity.CENTER_VERTICAL);
		cell.setSingleLine(true);
		addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
		return cell;
	}

	/**
	 * @param minute      minute of day of the trade, e.g. 570 shows as 09:30
	 * @param price       price text
	 * @param volume      volume text
	 * @param volumeColor colour of the volume
	 * @param priceColor  colour of the price
	 */
	public final void setTickData(int minute, String price, String volume, int volumeColor, int priceColor) {
		int m = ((minute % 1440) + 1440) % 1440;
		int hour = m / 60;
		int min = m % 60;
		timeView.setText((hour < 10 ? "0" : "") + hour + ":" + (min < 10 ? "0" : "") + min);
		priceView.setText(price);
		priceView.setTextColor(priceColor);
		volumeView.setText(volume);
		volumeView.setTextColor(volumeColor);
	}
}
