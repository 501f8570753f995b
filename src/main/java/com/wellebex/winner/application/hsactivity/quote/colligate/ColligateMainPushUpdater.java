/*
 * Runnable that applies a pushed main quote to the head view. Only when the report loads data for
 * the current product does it refresh the price views and pass the report, cast to
 * QuoteStatistics, to updateDetail.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;

final class ColligateMainPushUpdater implements Runnable {
    final ColligateHeadView headView;

    final MainPushReport pushReport;

    ColligateMainPushUpdater(ColligateHeadView headView, MainPushReport pushReport) {
        this.headView = headView;
        this.pushReport = pushReport;
    }

    @Override
    public final void run() {
        if (pushReport.load(headView.stock.getProduct())) {
            ColligateHeadView.refreshPriceViews(headView, headView.stock);
            headView.updateDetail((QuoteStatistics) pushReport);
        }
    }
}
