/*
 * Applies one pushed tick to the same tick-detail view that the batch setter fills. It loads the
 * push for the quote's product, updates the quote's buy price and ratio text, and then skips
 * pushes already handled by comparing a key against lastTouchTime. A new push appends at most one
 * MingXiItem, colored by the same lastX/lastY rules as the setter, then trims the list and
 * redraws. For futures with status code 1, the status flags act as a running total, and each
 * item's amount is the difference from the last stored total in lastQueryTime.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StockColors;

final class ChengjiaomingxiTickUpdater implements Runnable {

	final TurnChengjiaomingxiView view;
	final MainPushReport tickData;

	ChengjiaomingxiTickUpdater(TurnChengjiaomingxiView view, MainPushReport tickData) {
		this.view = view;
		this.tickData = tickData;
	}

	public final void run() {
		if (!tickData.load(view.quote.getProduct())) {
			return;
		}
		view.quote.setBuyPrice(tickData.getPreClose());
		view.quote.setRatioText(null);
		if (tickData != null) {
			// In display mode 2 no item is added, although the quote fields above have already
			// been updated.
			if (view.displayMode == 2) {
				return;
			}
			// The duplicate key is the volume, plus the status flags for futures with status 1. A
			// key equal to lastTouchTime means this push was already applied.
			long ts = tickData.getVolume();
			if (StringUtils.isFuturesProduct(view.quote.getProduct())
					&& tickData.getStatusCode() == 1) {
				ts += tickData.getStatusFlags();
			}

			if (view.lastTouchTime == ts) {
				return;
			}

			if (view.perHand == 0) {
				view.perHand = tickData.getUnit();
			}

			if (StringUtils.isIndexProduct(view.quote.getProduct())) {
				view.perHand = 1;
			}
			long totalAmount = tickData.getTotalAmount();

			if (StringUtils.isFuturesProduct(view.quote.getProduct())
					&& tickData.getStatusCode() == 1) {
				if (view.lastQueryTime == tickData.getStatusFlags()) {
					return;
				}

				// The first futures push only records the running total as a baseline. For
				// example, flags of 500 with lastQueryTime 0 store 500 and return, and a next push
				// with 530 gives totalAmount 30.
				if (view.lastQueryTime == 0) {
					view.lastQueryTime = tickData.getStatusFlags();
					return;
				} else {
					totalAmount = tickData.getStatusFlags() - view.lastQueryTime;
				}
			}
			if (totalAmount / view.perHand > 0) {
				int min = view.indexToMinute(tickData.getTotalCount());
				String text = String.valueOf((int) (totalAmount / view.perHand));
				int textColor;
				// The coloring follows the setter: with no reference it uses one fixed color, and
				// otherwise it compares the price against lastY and lastX, using trendColor
				// between them.
				if (view.lastY != 0) {
					if (view.lastX == 0 || tickData.getPreClose() >= view.lastY) {
						textColor = -898729;
					} else {
						if (tickData.getPreClose() <= view.lastX) {
							textColor = -16275622;
						} else {
							textColor = TurnChengjiaomingxiView.trendColor(tickData.getPreClose(), tickData.getHoldingRatio());
						}
					}
				} else {
					textColor = -16275622;
				}
				int altTextColor = StockColors.colorForChange(tickData.getPreClose(), view.scrollOffset);
				view.items.add(new MingXiItem(min, tickData.formatPreClose(), text, textColor, altTextColor));
			}
			if (totalAmount > 0) {
				view.lastX = tickData.getPreClose();
				view.lastY = tickData.getChangeRatio();
			}

			if (StringUtils.isFuturesProduct(view.quote.getProduct())
					&& tickData.getStatusCode() == 1) {
				view.lastTouchTime = tickData.getVolume() + tickData.getStatusFlags();
				view.lastQueryTime = tickData.getStatusFlags();
			} else {
				view.lastTouchTime = tickData.getVolume();
			}
			TurnChengjiaomingxiView.trimToVisible(view);
			view.invalidate();
		}
	}
}
