/*
 * Response handler for the block panel of ColligateStockInfoView. A function id 5012 response
 * becomes the view's extendedResponse, its row identifiers are sent in a composite quote request,
 * and the block adapter is asked to refresh. The later 1039 response is posted as a
 * BlockTextUpdateTask, which fills the leading values. A 5012 reply that reaches handleResult
 * clears the block data before the base handling runs.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.os.Message;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.ExtendedResponseMessage;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

final class QuoteMessageHandler extends ResponseHandler {

    final ColligateStockInfoView stockInfoView;

    QuoteMessageHandler(ColligateStockInfoView stockInfoView) {
        this.stockInfoView = stockInfoView;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onMessageReceived(Message msg) {
        // Messages whose obj is not a ResponseMessage are dropped. The instanceof check also
        // covers null.
        if (msg.obj == null || !(msg.obj instanceof ResponseMessage)) {
            return;
        }

        ResponseMessage data = (ResponseMessage) msg.obj;

        switch (data.getFunctionId()) {
        case 5012: {
            ExtendedResponseMessage pack = new ExtendedResponseMessage(data.getPayload());

            // An empty block response clears the panel and sends no quote request.
            if (pack.getCount() == 0) {
                // 没有板块数据时清空板块列表
                stockInfoView.clearBlockData();
                return;
            }

            // 提取所有 ID：
            List<Identifier> ids = new ArrayList<>();
            for (int i = 0; i < pack.getCount(); i++) {
                pack.select(i);
                // Field 108 of each row is read as an Identifier. The cast fails if the field
                // holds some other type.
                Identifier id = (Identifier) pack.getFieldValue((byte) 108);
                ids.add(id);
            }
            // 紧接着查询板块行情：
            stockInfoView.extendedResponse = pack;

            // The reply to this request arrives on the view's handler, which is expected to route
            // function id 1039 back into this method.
            TradeRequests.sendCompositeQuoteChecked(ids, new byte[]{ 49 },
                    stockInfoView.handler);

            post(new BlockAdapterRefreshTask(this));

            break;
        }

        case 1039: {
            StockQuote stockQuote = new StockQuote(data.getPayload());

            // The text update is posted to the view's handler, while the adapter refresh above
            // goes through this handler's own post.
            stockInfoView.handler.post(new BlockTextUpdateTask(this, stockQuote));
        }
        }
    }

    @Override
    public void handleResult(ResponseMessage msg) {
        if (msg.getFunctionId() == 5012) {
            stockInfoView.clearBlockData();
        }

        super.handleResult(msg);
    }
}
