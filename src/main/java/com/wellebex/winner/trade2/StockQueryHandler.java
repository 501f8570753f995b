/*
 * Carries the arguments of an openTrade call across an asynchronous stock-type query, keeping the
 * router, context, showProgress and buy flags and the extras map until the reply arrives.
 */
package com.wellebex.winner.trade2;

import android.content.Context;
import android.os.Message;

import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ResponseHandler;

import java.util.HashMap;

final class StockQueryHandler extends ResponseHandler {

    final TradeRouter router;

    final Context     context;

    final boolean     showProgress;

    final boolean     buyMode;

    final HashMap extras;

    StockQueryHandler(TradeRouter router, Context context, boolean showProgress, boolean buyMode,
                      HashMap extras) {
        this.router = router;
        this.context = context;
        this.showProgress = showProgress;
        this.buyMode = buyMode;
        this.extras = extras;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onMessageReceived(Message message) {
        ResponseMessage response = (ResponseMessage) message.obj;
        // Only a reply with function id 217 resumes routing; any other reply leaves the trade
        // unopened.
        if (217 == response.getFunctionId()) {
            StockInfoRequest2 stockInfoRequest = new StockInfoRequest2(response.getData());
            // The code is read by the stock_code field name and paired with the returned type, and
            // the rebuilt Holding goes to routeTrade with the arguments saved at construction.
            Identifier identifier = new Identifier(stockInfoRequest.getString("stock_code"), (int) stockInfoRequest.getStockType());
            router.routeTrade(context, new Holding(identifier), showProgress, buyMode, extras);
        }
    }

    @Override
    public final void onComplete() {
    }

}
