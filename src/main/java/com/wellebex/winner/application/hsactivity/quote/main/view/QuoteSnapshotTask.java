/*
 * Runnable posted for a matching 1039 snapshot. It applies the snapshot to the stock view, copies
 * field -9 into the stock's timestamp and redraws the three title flag icons from the updated
 * stock.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.a.c.a.a.indicator.FieldQueryReport;
import com.wellebex.winner.tools.FlagIconHelper;

final class QuoteSnapshotTask implements Runnable {
	final QuoteObjectMessageHandler handler;
	final FieldQueryReport snapshot;

	QuoteSnapshotTask(QuoteObjectMessageHandler handler,
			FieldQueryReport snapshot) {
		this.handler = handler;
		this.snapshot = snapshot;
	}

	@Override
	public final void run() {
		QuoteObjectStockView.updateQuote(this.handler.stockView,
				this.snapshot);

		// parseLong throws NumberFormatException if the field's text is not a number.
		this.handler.stockView.stock.setTimestamp(Long.parseLong(String.valueOf(
				this.snapshot.getField((byte) -9))));
		FlagIconHelper.applyFlagIcons(this.handler.stockView.stock,
				this.handler.stockView.titleAImage,
				this.handler.stockView.titleBImage,
				this.handler.stockView.titleCImage, false);
	}
}
