/*
 * Handles the confirm button of a dialog on RZDXStockZhiyaActivity. It builds a StockSrpReply from
 * the selected stock, both price fields, availableText and today's date, and submits it with the
 * activity's networkCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.reply.StockSrpReply;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

final class ZhiyaConfirmClickListener implements DialogInterface.OnClickListener {
    final RZDXStockZhiyaActivity activity;

    ZhiyaConfirmClickListener(RZDXStockZhiyaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.successFunctionId = 7797;
        StockSrpReply stockSrpReply = new StockSrpReply();
        stockSrpReply.setStockCode(this.activity.selectedStock.getProductName());
        stockSrpReply.setExchangeType(this.activity.currentStockName);
        // Fixed at "1" on this screen, where the Init screen sends "2".
        stockSrpReply.setFunderNo("1");
        // priceText goes in as the amount and priceEdit as the balance, the same mapping the Init
        // screen uses.
        stockSrpReply.setEntrustAmount(this.activity.priceText.getText().toString());
        stockSrpReply.setEntrustBalance(this.activity.priceEdit.getText().toString());
        // Taken from the text shown in availableText, where the Init screen sends gouhuiNo.
        stockSrpReply.setDateBack(this.activity.availableText.getText().toString());
        stockSrpReply.putString("entrust_date", StringUtils.getCurrentDate());
        stockSrpReply.setSrpKind("1");
        TradeRequests.submitRequest(stockSrpReply, this.activity.networkCallback);
    }
}
