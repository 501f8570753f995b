/*
 * Receives the name of a chosen chart type as the message object, so msg.obj must be non-null.
 * "均线" only redraws the chart. Any other name is mapped to an indicator index, saved as text under
 * "key_kline_type", and applied to the chart.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.os.Handler;
import android.os.Message;

import com.wellebex.winner.application.base.WinnerApplication2;

final class KlineTypeHandler extends Handler {
	final KlineView klineView;

	KlineTypeHandler(final KlineView view) {
		this.klineView = view;
	}

	@Override
	public final void handleMessage(final Message msg) {
		final String type = msg.obj.toString();
		if (type.equals("均线")) {
			this.klineView.redraw();
			super.handleMessage(msg);
		} else {
			int typeIndex = KlineView.indicatorIndexOf(type);
			WinnerApplication2.getInstance().getSettingsStore()
					.setSetting("key_kline_type", String.valueOf(typeIndex));

			this.klineView.switchIndicator(typeIndex);
			super.handleMessage(msg);
		}
	}
}
