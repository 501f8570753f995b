/*
 * Handles replies for the holdings page in two rounds that share HoldStockView's quoteList and
 * stockList. A reply with function id 403 or 9123 rebuilds quoteList from the distinct held stocks
 * and requests their stock types over the main channel. The function id 217 reply stores those
 * types, drops stocks left without one, rebuilds stockList and refreshes the parent view. A 1039
 * reply feeds quotes into the view, and message code 825 ends the pull-to-refresh animation.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.protocol.Identifier;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.ResponseHandler;

import java.util.Iterator;

final class HoldStockHandler extends ResponseHandler {
    final HoldStockView holdView;

    HoldStockHandler(HoldStockView view) {
        holdView = view;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 825:
                holdView.listView.onRefreshComplete();
                break;

            default:
                super.handleMessage(msg);
                break;
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessageReceived(Message msg) {
        // Replies without a payload are ignored, and so are payloads that are not a
        // ResponseMessage.
        if (msg.obj == null)
            return;
        if ((msg.obj instanceof ResponseMessage)) {
            ResponseMessage respMsg = (ResponseMessage) msg.obj;
            int funcId = respMsg.getFunctionId();
            switch (funcId) {

                default:
                    break;

                case 217:
                    StockInfoRequest2 stockInfo = new StockInfoRequest2(respMsg.getBody());
                    stockInfo.rewind();
                    // Each type row tags the first quoteList entry that has the same code and
                    // exchange type; the inner break stops at that match.
                    while (stockInfo.nextRow()) {
                        for (Identifier temp: holdView.quoteList) {
                            ExtendedStock stock = (ExtendedStock) temp;
                            if (stock.getCode().equals(stockInfo.getStockCode()) && stock.isSpecialType().equals(stockInfo.getExchangeType())) {
                                // The type is narrowed through int to short, so only its low 16
                                // bits are kept; for example, 65537 becomes 1.
                                stock.setTypeBits((short) (int) stockInfo.getStockType());
                                break;
                            }
                        }
                    }
                    // Drop holdings whose stock type was not resolved
                    Iterator<Identifier> iter = holdView.quoteList.iterator();
                    while (iter.hasNext()) {
                        if (iter.next().getTypeBits() == 0) {
                            iter.remove();
                        }
                    }
                    holdView.stockList.clear();
                    // stockList is rebuilt in quoteList order, and each Holding's direction is set
                    // to its index, so the third stock gets direction 2.
                    for (int i = 0; i < holdView.quoteList.size(); i++) {
                        Holding holding = new Holding(new Identifier(holdView.quoteList.get(i).getCode(),
                                holdView.quoteList.get(i).getTypeBits()));
                        holding.setDirection(i);
                        holdView.stockList.add(holding);
                    }
                    holdView.parentView.refreshStocks();
                    break;

                case 403:
                case 9123:
                    // Collect the distinct held stocks, then look up their stock types
                    MultiRecordResponse postReq = new MultiRecordResponse(respMsg.getBody());
                    StringBuilder stringBuilder = new StringBuilder();
                    // quoteList is cleared before the rows are read, while stockList keeps its old
                    // content until the type reply rebuilds it.
                    holdView.quoteList.clear();
                    postReq.rewind();
                    while (postReq.nextRow()) {
                        String stockCode = postReq.getStockCode();
                        String exchangeType = postReq.getResultSet().getString("exchange_type");
                        ExtendedStock stock = new ExtendedStock(stockCode, exchangeType);
                        // contains relies on ExtendedStock equality, so a stock that appears in
                        // several rows is added and queried only once.
                        if (!holdView.quoteList.contains(stock)) {
                            holdView.quoteList.add(stock);
                            // The codes form a comma list with a trailing comma; for example, two
                            // stocks give "AAA,BBB,".
                            stringBuilder.append(postReq.getStockCode() + ",");
                        }
                    }
                    String codes = stringBuilder.toString();
                    // An empty string means no rows were read, so no type request is sent;
                    // otherwise the count equals the number of codes in the list.
                    if (codes.length() > 1) {
                        StockInfoRequest2 stockInfoReq = new StockInfoRequest2();
                        stockInfoReq.setType(0L);
                        stockInfoReq.setCode(codes);
                        stockInfoReq.setCount((long) holdView.quoteList.size());
                        ConnectionManager.sendOnMainChannel(stockInfoReq, holdView.handler);
                    }
                    break;

                case 1039:
                    StockQuote stockQuoteResp = new StockQuote(respMsg.getBody());
                    // A quote reply with no items leaves the view untouched.
                    if (stockQuoteResp.getItems() == null)
                        return;
                    holdView.updateQuotes(stockQuoteResp, stockQuoteResp.getCount());
                    // When either the sort column or the sort order is zero, the redraw is posted
                    // to this handler's queue as a HoldRefreshTask; otherwise refreshList runs at
                    // once.
                    if (holdView.sortColumn == 0 || holdView.sortOrder == 0) {
                        post(new HoldRefreshTask(this));
                        return;
                    }
                    holdView.refreshList();
                    break;
            }
        }
    }

    @Override
    public final void handleResult(ResponseMessage msg) {
        Logger.log(msg.getMessage());
    }
}
