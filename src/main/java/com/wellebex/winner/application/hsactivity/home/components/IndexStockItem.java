package com.wellebex.winner.application.hsactivity.home.components;

/**
 * What one cell of the home index bar shows: the index's code and name, its price, change and
 * change percent as text, and the colours they are drawn in. displayPrice is the last full quote's
 * price, kept as the reference for later minute and push updates; hasQuote is false until the
 * first quote arrived ("--" is shown).
 */
final class IndexStockItem {
	String code;
	String name;
	String priceText;
	String changeText;
	String upDownText;
	String upDownPercentText;
	int nameColor;
	int changeColor;
	int trendColor;
	float displayPrice;
	boolean hasQuote;
}
