/*
 * Handles the confirm button of a dialog on RZDXStockInitActivity. It builds a StockSrpReply from
 * the selected stock, both price fields, gouhuiNo and today's date, then submits it with the
 * activity's networkCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.reply.StockSrpReply;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

final class InitConfirmClickListener implements DialogInterface.OnClickListener {
    final RZDXStockInitActivity activity;

    InitConfirmClickListener(RZDXStockInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.successFunctionId = 7797;
        StockSrpReply stockSrpReply = new StockSrpReply();
        stockSrpReply.setStockCode(this.activity.selectedStock.getProductName());
        stockSrpReply.setExchangeType(this.activity.currentStockName);
        // Fixed at "2" on this screen. The Zhiya screen sends "1" and the Danbao screen sends the
        // activity's funderNo.
        stockSrpReply.setFunderNo("2");
        stockSrpReply.setEntrustAmount(this.activity.priceText.getText().toString());
        stockSrpReply.setEntrustBalance(this.activity.priceEdit.getText().toString());
        stockSrpReply.setDateBack(this.activity.gouhuiNo);
        // Stamped with the device's current date at click time, not read from any input.
        stockSrpReply.putString("entrust_date", StringUtils.getCurrentDate());
        stockSrpReply.setSrpKind("1");
        TradeRequests.submitRequest(stockSrpReply, this.activity.networkCallback);
    }
}
