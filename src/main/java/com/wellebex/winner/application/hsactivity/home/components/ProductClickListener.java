/*
 * Handles a tap on a product image. It stores the tapped item on the owner and puts its url and
 * title into the owner's shared intent. For app type "sxzq" it sends a StockMinuteHistoryReport
 * request whose reply goes to the owner's ProductMessageHandler. Otherwise it passes the item to
 * SplashAdHandler.handleClick.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.winner.application.base.AppContext;
import com.wellebex.winner.model.AdvertiseItem;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.SplashAdHandler;

final class ProductClickListener implements View.OnClickListener {
    final AdvertiseItem product;
    final FinancialProductComponent owner;

    ProductClickListener(FinancialProductComponent productComponent, AdvertiseItem product) {
        this.owner = productComponent;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        // The item is taken from the view tag, not the product field. requestData updates both
        // together, so they match.
        this.owner.selectedProduct = (AdvertiseItem) view.getTag();
        this.owner.intent.putExtra("url", this.owner.selectedProduct.getUrl());
        this.owner.intent.putExtra("title_name", this.owner.selectedProduct.getTitle());
        String appType = AppContext.getInstance().getParamConfig().getString("app_type");
        if ("sxzq".equals(appType)) {
            StockMinuteHistoryReport incomeReport = new StockMinuteHistoryReport();
            incomeReport.update(new Identifier("4352-1A0001"));
            // The reply is delivered to the owner's ProductMessageHandler, which reads
            // selectedProduct as set above.
            ConnectionManager.sendOnMainChannel(incomeReport, this.owner.handler);
        } else {
            // This path uses the product given at construction, not the tag.
            SplashAdHandler.handleClick(product, this.owner.activity);
        }
    }
}
