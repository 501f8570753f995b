/*
 * Holdings page for the account configured under "G". requestHoldings stores that account in
 * marketCode, refreshes and queries the asset view, and sends an account request with exchange
 * type G to responseHandler. requestStockQuery sends a stock query for the stock_code of the
 * current response row. onStockInfo walks the returned rows from last to first and builds a
 * TokenPacket for each to test its market bits. assetView is bound in onCreatePage, so
 * requestHoldings depends on that having run.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.Context;

import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.a.c.a.a.k.hkdc.StockAccountRequest;
import com.wellebex.protocol.TokenPacket;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKZiChanView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.trade.bus.stock.TradeStockHoldPage;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.PageEventListener;

public class HKHoldPage extends TradeStockHoldPage
{
  /**
   * Looked up by id in onCreatePage; it is null before that.
   */
  private TradeHKZiChanView assetView;
  private String marketCode;

  public HKHoldPage(Context context, PageEventListener paramPageEventListener)
  {
    super(context, paramPageEventListener);
  }

  @Override
  protected final void onRowAction(int i, int paramInt)
  {
    super.onRowAction(i, paramInt);
  }

  @Override
  public final void onStockInfo(StockInfoRequest2 paramStockInfoRequest2)
  {
    if (paramStockInfoRequest2.getResultSet() == null)
      return;
    // Walks backwards from rowCount-1 to 0; an empty result set skips the loop, and a null one
    // returns at once.
    int i = -1 + paramStockInfoRequest2.getRowCount();
    while (i >= 0)
    {
      paramStockInfoRequest2.setRowIndex(i);
      TokenPacket localTokenPacket = new TokenPacket(paramStockInfoRequest2.getStockCode(), (short)paramStockInfoRequest2.getStockType());
      localTokenPacket.setToken(StringUtils2.getToken(paramStockInfoRequest2));
      // drop rows whose market bits are not 0x2600
      if ((0xFF00 & localTokenPacket.getCodeType()) != 9728)
        paramStockInfoRequest2.isNullAt(i);
      i--;
    }
  }

  @Override
  protected final void inflateLayout()
  {
    inflate(getContext(), R.layout.hk_hold_page, this);
  }

  @Override
  protected final void requestHoldings()
  {
    // A missing account is stored as an empty string, so marketCode is non-null after this method.
    this.marketCode = WinnerApplication2.getInstance().getConnectionManager().getConfig().getAccount("G");
    if (this.marketCode == null)
      this.marketCode = "";
    this.assetView.refresh();
    this.assetView.query();
    StockAccountRequest localStockAccountRequest = new StockAccountRequest();
    localStockAccountRequest.setExchangeType("G");
    TradeRequests.sendRequest(localStockAccountRequest, this.responseHandler, true);
  }

  @Override
  public final void requestStockQuery()
  {
    String str = this.response.getString("stock_code");
    // Needs response to be on the selected row; it uses that record's stock_code.
    TradeRequests.sendStockQuery(this.responseHandler, 2, str);
  }

  @Override
  public final void onCreatePage()
  {
    super.onCreatePage();
    this.assetView = ((TradeHKZiChanView)findViewById(R.id.trade_zichan_view));
  }
}
