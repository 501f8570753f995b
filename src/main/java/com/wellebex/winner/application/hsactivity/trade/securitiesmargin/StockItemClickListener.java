package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;
import android.widget.AdapterView;

/**
 * 股票列表点击监听器
 */
final class StockItemClickListener implements AdapterView.OnItemClickListener
{
  final DanBWDActivity activity;

  StockItemClickListener(DanBWDActivity act){
	  this.activity = act;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Moves stockInfo's cursor to the tapped row before handleStockInfo reads it. The position
    // is used directly as the row index.
    this.activity.stockInfo.setRowIndex(paramInt);

    this.activity.handleStockInfo( this.activity.stockInfo);
  }
}
