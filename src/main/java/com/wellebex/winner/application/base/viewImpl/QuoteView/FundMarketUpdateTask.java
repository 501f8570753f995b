/*
 * Runnable that installs a newly received fund company data set into a FundMarketView's list. On
 * the view's first load it builds a SelectableDataAdapter of FundSituationView rows, sets its
 * active index to the page size and clears the first-load flag; on later runs it re-inits the
 * existing adapter. It then gives the data to the adapter, attaches the adapter to the list,
 * restores the selected position and, if the view was paused, clears that flag and turns off title
 * button focus.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import com.wellebex.protocol.request.FundCompanyRequest;
import com.wellebex.winner.application.hsactivity.base.adapter.SelectableDataAdapter;
import com.wellebex.winner.application.hsactivity.quote.fund.FundSituationView;

final class FundMarketUpdateTask implements Runnable {
    final FundMarketView fundView;
    final FundCompanyRequest data;

    FundMarketUpdateTask(FundMarketView view, FundCompanyRequest data) {
        this.fundView = view;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.fundView.firstLoad) {
            this.fundView.fundSituationRef = new SelectableDataAdapter<>(this.fundView.context, FundSituationView.class);
            this.fundView.fundSituationRef.init();
            this.fundView.fundSituationRef.setActiveIndex(this.fundView.pageSize);
            FundMarketView.clearFirstLoad(this.fundView);
        } else {
            this.fundView.fundSituationRef.init();
        }
        this.fundView.fundSituationRef.setDataSet(this.data);
        this.fundView.getListView().setSelection(this.fundView.selectedPosition);
        this.fundView.setListAdapter(this.fundView.fundSituationRef);
        // A page shorter than pageSize triggers cancelLoading; with pageSize 20 and 12 rows
        // returned, loading is cancelled.
        if (this.data.getRowCount() < this.fundView.pageSize) {
            FundMarketView.cancelLoading(this.fundView);
        }
        this.fundView.getListView().setSelection(this.fundView.selectedPosition);
        if (this.fundView.paused) {
            FundMarketView.clearPaused(this.fundView);
            FundMarketView.disableTitleButtonFocus(this.fundView);
        }
    }
}
