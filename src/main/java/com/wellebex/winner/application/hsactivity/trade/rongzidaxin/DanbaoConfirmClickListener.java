/*
 * Handles the confirm button of a dialog on RZDXStockDanbaoActivity. It reads the activity's
 * current selections and inputs into a StockSrpReply and submits it through TradeRequests, and the
 * activity's networkCallback receives the reply. Every value is read at click time, so the request
 * carries whatever the screen holds when the user confirms.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.reply.StockSrpReply;
import com.wellebex.winner.network.TradeRequests;

final class DanbaoConfirmClickListener implements DialogInterface.OnClickListener {
    final RZDXStockDanbaoActivity activity;

    DanbaoConfirmClickListener(RZDXStockDanbaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Stored on the activity before the request goes out, so the value is already in place
        // when networkCallback runs.
        this.activity.successFunctionId = 7797;
        StockSrpReply stockSrpReply = new StockSrpReply();
        // The spinner's selected position is used as an index into marketList, so the two must
        // stay in step. The position has to be a valid index into that list.
        stockSrpReply.setJoinContractId(this.activity.marketList.get(this.activity.stockSpinner.getSelectedItemPosition()));
        stockSrpReply.setStockCode(this.activity.selectedStock.getProductName());
        stockSrpReply.setExchangeType(this.activity.currentStockName);
        stockSrpReply.setFunderNo(this.activity.funderNo);
        stockSrpReply.setEntrustAmount(this.activity.priceEdit.getText().toString());
        stockSrpReply.setEntrustBalance(this.activity.statusCode);
        stockSrpReply.setDateBack(this.activity.availableText.getText().toString());
        stockSrpReply.setSrpKind("1");
        TradeRequests.submitRequest(stockSrpReply, this.activity.networkCallback);
    }
}
