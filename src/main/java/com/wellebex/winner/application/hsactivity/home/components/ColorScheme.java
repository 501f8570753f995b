package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.winner.tools.StockColors;

/**
 * Text colours of the home page's index bar: the index name, and the figures that do not follow
 * the rise/fall colours (turnover and the like).
 */
final class ColorScheme {

	private static ColorScheme instance;

	/** 名称颜色 */
	final int titleColor;
	/** 数值颜色 */
	final int valueColor;

	private ColorScheme(int titleColor, int valueColor) {
		this.titleColor = titleColor;
		this.valueColor = valueColor;
	}

	/**
	 * The home page's primary (accent) colour.
	 */
	int getPrimaryColor() {
		return 0xFF0FBF7B;
	}

	static synchronized ColorScheme getInstance() {
		if (instance == null) {
			instance = new ColorScheme(StockColors.colorDarkText, 0xFF666666);
		}
		return instance;
	}
}
