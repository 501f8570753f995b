/*
 * List tab that hands its loading to a TradeQueryController. loadData creates the query for
 * "1-21-54-1", binds it to the list with UnInvestItemClickListener, and sets UnInvestQueryCallback
 * as the page loader. Replies arriving through the base handler are passed on to the controller.
 * Data loads on focus or refresh, because initPage only builds the layout.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.content.Context;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;

public class FundFixedUnInvestPage extends FundFixedListView {
    /**
     * UnInvestItemClickListener puts this into the launching intent as the "TAG" extra.
     */
    String tag = "FundFixedUnInvestPage";
    private ListItemClickListener itemClickListener = new UnInvestItemClickListener(this);

    public FundFixedUnInvestPage(Context context) {
        super(context);
    }

    @Override
    public final void initPage() {
        onCreatePage();
    }

    public final void refresh() {
        requestPageFocus();
    }

    @Override
    protected final void requestPageFocus() {
        super.requestPageFocus();
        loadData();
    }

    @Override
    protected final void loadData() {
        // A new query object is made on every load, and it must be a TradeQueryController for the
        // casts below.
        query = TradeFactory.createQueryPage("1-21-54-1");
        ((TradeQueryController) query).bindListView(listView, itemClickListener);
        ((TradeQueryController) query).setLoadCallback(new UnInvestQueryCallback(this));
    }

    @Override
    protected final void handleResponse(ResponseMessage message) {
        // Replies that arrive before the first load are dropped.
        if (query != null)
            ((TradeQueryController) query).handleResponse(message);
    }
}
