/*
 * Shows the current stock's DDX values for today, three days and ten days, each in the activity's
 * unit and colored by sign through getChangeColor. DdxMessageHandler posts it to the UI thread
 * after a 5008 response.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import com.wellebex.a.c.a.a.indicator.DdxQuery;
import com.wellebex.protocol.Identifier;

final class TodayDataUpdater implements Runnable {
	final StockDDEActivity activity;
	final DdxQuery dataInfo;
	
	TodayDataUpdater(StockDDEActivity dde, DdxQuery dataInfo1) {
		activity = dde;
		dataInfo = dataInfo1;
	}

	@Override
	public final void run() {
		Identifier id = activity.stock.getProduct();
		float value = dataInfo.getValue(id);
		activity.setValueText(activity.ddxTodayText, value);
		activity.ddxTodayText.setTextColor(activity.getChangeColor(value));
		float value2 = dataInfo.getThreeDayValue(id);
		activity.setValueText(activity.ddxThreeText, value2);
		activity.ddxThreeText.setTextColor(activity.getChangeColor(value2));
		float value3 = dataInfo.getTenDayValue(id);
		activity.setValueText(activity.ddxTenText, value3);
		activity.ddxTenText.setTextColor(activity.getChangeColor(value3));
	}
}
