package com.wellebex.winner.application.hsactivity.home.components;

/**
 * What one index cell of a quote index strip shows (ZhiShuQutoView): code and name, price, change
 * and change rate as text, volume text, the colours they are drawn in, and the reference price
 * that rise and fall colours are taken against. loaded stays false until the first quote arrived
 * ("--" is shown until then).
 */
public final class IndexDisplayItem {
	public String code;
	public String displayName;
	public int nameColor;
	public String priceText;
	public String changeText;
	public String rateText;
	public int changeColor;
	public String volumeText;
	public int volumeColor;
	public float basePrice;
	public boolean loaded;
}
