/*
 * Shows price details of a Holding: latest price, change ratio, week high and low, previous close
 * and the day's close, most of them colored by StockColors against the holding's effective price.
 * initViews inflates transfer_about_code_info_layout and caches its views, updateData fills them
 * and clearData empties them. The allow view is only reached through getIsAllowTextView, so
 * callers set its text themselves, while clearData still clears it.
 */
package com.wellebex.winner.sharetransfer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;

/**
 * 有关代码的一些信息
 */

public class ShareTransferAboutCodeInfoLayout extends LinearLayout {
	private TextView upDownPriceTv;
	private TextView newPriceTv;
	private TextView highestPriceTv;
	private TextView lowestPriceTv;
	private TextView lastPriceTv;
	private TextView currentCloseTv; // 当日收盘价
	private TextView isAllowTv; // 是否允许
	private Context context;

	public ShareTransferAboutCodeInfoLayout(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public ShareTransferAboutCodeInfoLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public ShareTransferAboutCodeInfoLayout(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	private void initViews() {
		inflate(getContext(), R.layout.transfer_about_code_info_layout, this);
		upDownPriceTv = (TextView) this.findViewById(R.id.up_down_price_tv);
		newPriceTv = (TextView) this.findViewById(R.id.new_price_tv);
		highestPriceTv = (TextView) this.findViewById(R.id.highest_price_tv);
		currentCloseTv = (TextView) this.findViewById(R.id.current_colse_tv);
		lastPriceTv = (TextView) this.findViewById(R.id.last_price_tv);
		lowestPriceTv = (TextView) this.findViewById(R.id.lowest_price_tv);
		isAllowTv = (TextView) this.findViewById(R.id.is_allow_tv);

	}

	/**
	 * Hands out the allow view so callers can fill it; updateData never writes to it.
	 */
	public final TextView getIsAllowTextView() {
		return isAllowTv;
	}

	public final void updateData(Holding holding, String weekHighPrice, String weekLowPrice, String todayClosePrice) {
		// The week high and low are parsed for their colors before any text is set. One that won't
		// parse is taken as zero, so it shows the no-data string like any other zero price.
		try {
			DecimalFormat format = SecurityInfoTable.formatFor(holding.getProduct());
			// 最新价格颜色
			int newColor = StockColors.colorForChange(holding.getBuyPrice(), holding.getEffectivePrice());
			// The StockColors result is used directly as the text color rather than being mapped
			// to a color resource.
			newPriceTv.setTextColor(newColor);

			// 最高颜色
			int highColor = StockColors.colorForChange(parsePrice(weekHighPrice), holding.getEffectivePrice());
			highestPriceTv.setTextColor(highColor);

			// 最低颜色
			int lowColor = StockColors.colorForChange(parsePrice(weekLowPrice), holding.getEffectivePrice());
			lowestPriceTv.setTextColor(lowColor);

			// 最新价格
			float newPrice = holding.getBuyPrice();
			if (newPrice > 0) {

				newPriceTv.setText(format.format(newPrice));
			} else {
				newPriceTv.setText(getContext().getResources().getString(R.string.no_data));
			}

			// 涨跌幅度
			int color = StockColors.colorForChange(holding.getBuyPrice(), holding.getEffectivePrice());
			// Only the second constant gets a "+" before the ratio text; the first constant and
			// all other results show getRatioText as it is.
			if (color == -16275622) {
				upDownPriceTv.setText(holding.getRatioText());
			} else if (color == -898729) {
				upDownPriceTv.setText("+" + holding.getRatioText());
			} else {
				upDownPriceTv.setText(holding.getRatioText());
			}
			upDownPriceTv.setTextColor(color);

			// 最高价格
			float highestPrice = parsePrice(weekHighPrice);
			if (highestPrice > 0) {

				highestPriceTv.setText(format.format(highestPrice));
			} else {
				highestPriceTv.setText(getContext().getResources().getString(R.string.no_data));
			}

			// 最低价格
			float lowerPrice = parsePrice(weekLowPrice);
			if (lowerPrice > 0) {

				lowestPriceTv.setText(format.format(lowerPrice));
			} else {
				lowestPriceTv.setText(getContext().getResources().getString(R.string.no_data));
			}

			// 昨收价格
			float lastPrice = holding.getEffectivePrice();
			if (lastPrice > 0) {
				lastPriceTv.setText(format.format(lastPrice));
			} else {
				lastPriceTv.setText(getContext().getResources().getString(R.string.no_data));
			}

			// 当日收盘价
			if (todayClosePrice.equals("--") || StringUtils.isEmpty(todayClosePrice)) {
				// The no_data path sets no color, so the close field keeps the color from its last
				// parsed value.
				currentCloseTv.setText(getContext().getResources().getString(R.string.no_data));
			} else {
				float todayClose = Float.parseFloat(todayClosePrice);
				int currentClose = StockColors.colorForChange(todayClose, holding.getEffectivePrice());
				currentCloseTv.setTextColor(currentClose);
				currentCloseTv.setText(format.format(todayClose));
			}

		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * Returns 0 for text that won't parse, such as "--", so callers treat it as missing. A null
	 * price throws NullPointerException from Float.parseFloat, which this catch does not handle.
	 */
	private static float parsePrice(String price) {
		try {
			return Float.parseFloat(price);
		} catch (NumberFormatException e) {
			return 0f;
		}
	}

	/**
	 * Texts become empty, but every color set by updateData stays.
	 */
	public final void clearData() {
		upDownPriceTv.setText("");
		newPriceTv.setText("");
		highestPriceTv.setText("");
		currentCloseTv.setText("");
		lastPriceTv.setText("");
		lowestPriceTv.setText("");
		isAllowTv.setText("");
	}

}
