/*
 * Applies one pushed quote report to MyStockView: it updates the matching index model, redraws
 * that model's cells, and then passes a fresh holding to the current page.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.winner.model.Holding;

final class StockUpdateTask implements Runnable {
    final MyStockView view;
    final MainPushReport stock;

    StockUpdateTask(MyStockView stockview, MainPushReport stockPush) {
        view = stockview;
        stock = stockPush;
    }

    @Override
    public final void run() {
        if(MyStockView.containsAnyCode(view, stock))
        {
        	Holding holding = new Holding(stock.getIdentifier());
            // The match is found through Holding equality on the pushed identifier; when there is
            // none, only the current page is updated.
            int indexOf = view.stockModels.indexOf(holding);
            if(indexOf != -1)
            {
            	Holding holdingUpdated = view.stockModels.get(indexOf);
                holdingUpdated.setBuyPrice(stock.getPreClose());
                holdingUpdated.setRatioText(null);
                if(view.popup != null && view.popup.isShowing()){
                	// The grid cell at the same index is rebound when the popup is showing, and
                	// indexView is rebound too when the first model changed.
                	PriceRequest priceRequest = (PriceRequest)view.indexGrid.getChildAt(indexOf).getTag();
                	MyStockView.bindIndexView(holdingUpdated, priceRequest);
                }
                if(indexOf == 0){
                	PriceRequest priceRequest = (PriceRequest)view.indexView.getTag();
                	MyStockView.bindIndexView(holdingUpdated, priceRequest);
                }
            }
            // The current page receives the new holding whether or not a model matched.
            holding.setBuyPrice(stock.getPreClose());
            view.currentPage.refreshStockOnUi(holding);
        }
    }
}
