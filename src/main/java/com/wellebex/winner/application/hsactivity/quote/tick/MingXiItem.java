package com.wellebex.winner.application.hsactivity.quote.tick;

/**
 * One row of the tick list: the minute of day it traded at, the price and volume texts and their
 * colours. A header row repeats the time of the rows below it and is drawn with the time only.
 */
public final class MingXiItem {

	private final int minute;
	private final String price;
	private final String volume;
	private final int volumeColor;
	private final int priceColor;
	private boolean header = false;

	/**
	 * @param minute      minute of day, e.g. 570 for 09:30
	 * @param price       price text
	 * @param volume      volume text
	 * @param volumeColor colour of the volume, red for a buy and green for a sell
	 * @param priceColor  colour of the price against the previous close
	 */
	public MingXiItem(int minute, String price, String volume, int volumeColor, int priceColor) {
		this.minute = minute;
		this.price = price;
		this.volume = volume;
		this.volumeColor = volumeColor;
		this.priceColor = priceColor;
	}

	/**
	 * Copies another row; the copy is not a header until markHeader is called.
	 */
	public MingXiItem(MingXiItem other) {
		this(other.minute, other.price, other.volume, other.volumeColor, other.priceColor);
	}

	public final int getMinute() {
		return minute;
	}

	/**
	 * The minute as "HH:mm", e.g. 570 gives "09:30".
	 */
	public final String getTime() {
		int m = minute % (24 * 60);
		if (m < 0)
			m += 24 * 60;
		int hour = m / 60;
		int min = m % 60;
		return (hour < 10 ? "0" : "") + hour + ":" + (min < 10 ? "0" : "") + min;
	}

	public final String getPrice() {
		return price;
	}

	public final String getVolume() {
		return volume;
	}

	public final int getVolumeColor() {
		return volumeColor;
	}

	public final int getPriceColor() {
		return priceColor;
	}

	public final boolean isHeader() {
		return header;
	}

	public final void markHeader() {
		header = true;
	}
}
