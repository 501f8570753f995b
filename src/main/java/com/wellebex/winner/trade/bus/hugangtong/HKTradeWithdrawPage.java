/*
 * Cancel-order tab that reuses TradeWithdrawPage and only swaps in a data source built by
 * TradeFactory for key 1-21-39-3; both constructors pass straight through to the superclass.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.withdraw.TradeWithdrawPage;
import com.wellebex.winner.views.tab.PageEventListener;

public class HKTradeWithdrawPage extends TradeWithdrawPage
{
  public HKTradeWithdrawPage(Context paramContext, PageEventListener paramPageEventListener)
  {
    super(paramContext, paramPageEventListener);
  }

  public HKTradeWithdrawPage(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  @Override
  protected final void createDataSource()
  {
    // The same key is used by HKWithdrawQueryPage for its query page.
    this.dataSource = TradeFactory.createWithdrawQuery("1-21-39-3");
  }
}
