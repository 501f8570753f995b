/*
 * Holds one display row built from a pair of Holding quotes. bind computes a three-decimal ratio
 * text and its color from the two buy prices and the shared exchange rate, prefixes the left
 * product's code according to its type bits, and records a change color for each side. The getters
 * only read what bind stored, so bind must run before any of them.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StockColors;

import java.text.DecimalFormat;

public final class AhItem {
	private Holding leftQuote;
	private Holding rightQuote;

	private int leftColor;
	private int rightColor;

	private String ratioText;
	private int ratioColor;

	public final void bind(Holding left, Holding right) {
		try {
			float leftScaleVal = left.getBuyPrice();
			float rightScaleVal = right.getBuyPrice();
			Double ratio;
			// Both prices must be nonzero, or the ratio text becomes a dash placeholder with the
			// same color as an exact 1.000. Example: left 10, right 12 and rate 0.85 give 12 *
			// 0.85 / 10 = 1.02, shown as "1.020" in the above-one color.
			if ((double) leftScaleVal != 0.0D
					&& (double) rightScaleVal != 0.0D) {

				DecimalFormat formatter = new DecimalFormat("0.000");
				ratio = Double.valueOf((double) rightScaleVal
						* AHActivity.exchangeRate / (double) leftScaleVal);
				this.ratioText = formatter.format(ratio.doubleValue());
				if (ratio > 1.0D)
					this.ratioColor = -898729;
				else if (ratio < 1.0D)
					this.ratioColor = -16275622;
				else {
					this.ratioColor = -859136;
				}
			} else {
				this.ratioText = "      -";
				this.ratioColor = -859136;
			}
			// Only the bits under mask 65280 choose the prefix, and other types leave the code as
			// it is. The change is written into the left Holding's own product.
			if ((left.getProductType() & 65280) == 4352) {
				left.getProduct().setCode(
						"沪" + left.getProductName());
			} else if ((left.getProductType() & 65280) == 4608) {
				left.getProduct().setCode(
						"深" + left.getProductName());
			}
		} catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
		}

		this.leftQuote = left;
		this.rightQuote = right;
		this.leftColor = StockColors.colorForChange(left.getBuyPrice(),
				left.getEffectivePrice());
		this.rightColor = StockColors.colorForChange(right.getBuyPrice(),
				right.getEffectivePrice());

	}

	public final Holding getLeftQuote() {
		return leftQuote;
	}

	public final Holding getRightQuote() {
		return rightQuote;
	}

	public final String getLeftName() {
		return this.leftQuote.getStockCode();
	}

	public final int getLeftColor() {
		return this.leftColor;
	}

	public final int getRightColor() {
		return this.rightColor;
	}

	public final String getRatioText() {
		return this.ratioText;
	}

	public final int getRatioColor() {
		return this.ratioColor;
	}
}
