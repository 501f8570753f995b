/*
 * Shows the latest, high, low and previous-close prices of a Holding as text, each falling back to
 * the no_data string when it is not positive. initViews inflates refer_price_layout and caches its
 * views, so updatePrices and clearPrices rely on it having run in a constructor. The context must
 * be an AbstractTradeActivity, because initViews casts it to read the activity id that picks which
 * of two price rows is visible.
 */
package com.wellebex.winner.sharetransfer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.tools.StockColors;

import java.text.DecimalFormat;

public class ReferPriceLayout extends LinearLayout {

	private TextView newPriceTv;
	private TextView highestPriceTv;
	private TextView lowestPriceTv;
	private TextView lastPriceTv;
	private TextView lastPriceTv1;
	private Context context;

	public ReferPriceLayout(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public ReferPriceLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public ReferPriceLayout(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	private void initViews() {
		inflate(getContext(), R.layout.refer_price_layout, this);
		newPriceTv = (TextView) this.findViewById(R.id.new_price_tv);
		highestPriceTv = (TextView) this.findViewById(R.id.highest_price_tv);
		lastPriceTv = (TextView) this.findViewById(R.id.last_price_tv);
		lastPriceTv1 = (TextView) this.findViewById(R.id.last_price_tv_1);
		lowestPriceTv = (TextView) this.findViewById(R.id.lowest_price_tv);

		// For the two listed activity ids, line1 is hidden and line2 shown; any other id keeps the
		// layout's own visibility. A context of another type throws ClassCastException here.
		if (((AbstractTradeActivity) this.context).getActivityId().equals(
				"1-21-30-1-4")
				|| ((AbstractTradeActivity) this.context).getActivityId()
						.equals(
								"1-21-30-1-5")) {
			findViewById(R.id.line1).setVisibility(View.GONE);
			findViewById(R.id.line2).setVisibility(View.VISIBLE);
		}

	}

	public final void updatePrices(Holding holding, String bestPrice,
			String bestLowPrice) {
		try {
			// The steps run in order inside one try, so an exception ends the update early. For
			// example, a bestPrice of "--" makes Float.parseFloat throw, and the low and
			// previous-close fields keep their earlier text while the new price and colors are
			// already set.
			DecimalFormat format = SecurityInfoTable.formatFor(holding.getProduct());
			// 设置颜色
			int newColor = StockColors.colorForChange(holding.getBuyPrice(),
					holding.getEffectivePrice());

			// Only the two matching color values change the text colors; for any other result the
			// three fields keep whatever color they had before.
			if (newColor == -16275622) {
				newPriceTv.setTextColor(getContext().getResources().getColor(
						R.color.title_bg_green));
				highestPriceTv.setTextColor(getContext().getResources()
						.getColor(R.color.title_bg_green));
				lowestPriceTv.setTextColor(getContext().getResources()
						.getColor(R.color.title_bg_green));
			} else if (newColor == -898729) {
				newPriceTv.setTextColor(getContext().getResources().getColor(
						R.color.title_bg_red));
				highestPriceTv.setTextColor(getContext().getResources()
						.getColor(R.color.title_bg_red));
				lowestPriceTv.setTextColor(getContext().getResources()
						.getColor(R.color.title_bg_red));
			}

			// 最新价格
			float newPrice = holding.getBuyPrice();
			// A price of zero or below is shown as no_data rather than formatted.
			if (newPrice > 0) {

				newPriceTv.setText(format.format(newPrice));
			} else {
				newPriceTv.setText(getContext().getResources().getString(
						R.string.no_data));
			}

			// 最高价格
			float highestPrice = Float.parseFloat(bestPrice);
			// A bestPrice of "12.5" parses to 12.5 and is formatted with the product's pattern,
			// while "0" gives no_data.
			if (highestPrice > 0) {

				highestPriceTv.setText(format.format(highestPrice));
			} else {
				highestPriceTv.setText(getContext().getResources().getString(
						R.string.no_data));
			}

			// 最低价格
			float lowerPrice = Float.parseFloat(bestLowPrice);
			if (lowerPrice > 0) {

				lowestPriceTv.setText(format.format(lowerPrice));
			} else {
				lowestPriceTv.setText(getContext().getResources().getString(
						R.string.no_data));
			}

			// 昨收价格
			float lastPrice = holding.getEffectivePrice();
			// Both previous-close views are kept in step, including the no_data fallback.
			if (lastPrice > 0) {
				lastPriceTv.setText(format.format(lastPrice));
				lastPriceTv1.setText(format.format(lastPrice));
			} else {
				lastPriceTv.setText(getContext().getResources().getString(
						R.string.no_data));
				lastPriceTv1.setText(getContext().getResources().getString(
						R.string.no_data));
			}

		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * Clearing leaves empty text, not no_data, and keeps the current text colors.
	 */
	public final void clearPrices() {
		newPriceTv.setText("");
		highestPriceTv.setText("");
		lastPriceTv.setText("");
		lastPriceTv1.setText("");
		lowestPriceTv.setText("");
	}

}
