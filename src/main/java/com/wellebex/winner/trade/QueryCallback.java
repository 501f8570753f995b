/*
 * Lets the local-mode controller ask for more data by calling the activity's query(), which
 * refills and sends the shared request.
 */
package com.wellebex.winner.trade;

import com.wellebex.winner.trade.query.PageLoader;

final class QueryCallback implements PageLoader {
    final HsTradeGeneralQueryActivity activity;

    QueryCallback(HsTradeGeneralQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void loadNextPage() {
        activity.query();
    }
}
