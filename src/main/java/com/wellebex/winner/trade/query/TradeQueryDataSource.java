/*
 * Contract for a paged trade query: build the request, parse a response into list rows, and return
 * the column headers set by the last parse.
 */
package com.wellebex.winner.trade.query;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.trade.views.listview.RowData;
import com.wellebex.winner.trade.views.listview.TitleItem;

import java.util.List;

public abstract interface TradeQueryDataSource {
  public abstract RequestPacket buildRequest();

  public abstract RowData getHeaderInfo();

  public abstract List<TitleItem> parseResponse(ResponseMessage paramResponseMessage);
}
