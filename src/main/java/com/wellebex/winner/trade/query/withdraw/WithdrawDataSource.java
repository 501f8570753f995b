/*
 * Declares what the withdraw page needs beyond TradeQueryDataSource: row fields and stock code by
 * index, sending a withdraw for a row, parsing a reply into a TradeResult, and a table config.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.os.Handler;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.trade.result.TradeResult;
import com.wellebex.winner.trade.query.TradeQueryDataSource;

public interface WithdrawDataSource extends TradeQueryDataSource {
    public String[] getRowData(int index);
    public String getStockCode(int index);
    public void requestWithdraw(int index, Handler handler);
    public TradeResult parseResult(ResponseMessage response);
    public MultiRecordResponse getTableConfig();
}
