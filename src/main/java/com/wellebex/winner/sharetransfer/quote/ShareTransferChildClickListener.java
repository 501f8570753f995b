/*
 * Handles a tap on a child row. It rebuilds owner.quoteModels with one Holding per row of the
 * tapped group's response and stores that list in the application. It then opens the stock detail
 * for the tapped row with activity id "1-6". The loop moves the response's cursor with select, so
 * the tapped row must be selected again after the loop, before its key and code are read.
 */
package com.wellebex.winner.sharetransfer.quote;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.sharetransfer.StockDetailLauncher;

final class ShareTransferChildClickListener
  implements ExpandableListView.OnChildClickListener
{
  final ShareTransferMainQuoteExpandList owner;

  ShareTransferChildClickListener(ShareTransferMainQuoteExpandList shareTransferMainQuoteExpandList)
  {
    this.owner = shareTransferMainQuoteExpandList;
  }

  @Override
  public final boolean onChildClick(ExpandableListView paramExpandableListView, View paramView, int paramInt1, int paramInt2, long paramLong)
  {
    this.owner.quoteModels.clear();
    ResponseMessage localRankListPacket1 = this.owner.quoteDataMap.get(this.owner.groupTitles.get(paramInt1));
    int i = 0;
    while (true)
    {
      if (i >= localRankListPacket1.getCount())
      {
        WinnerApplication2.getInstance().setStockList(this.owner.quoteModels);
        localRankListPacket1.select(paramInt2);
        ResponseMessage localRankListPacket2 = localRankListPacket1;
        Holding localHolding = new Holding();
        localHolding.setProduct(localRankListPacket2.getKey());
        localHolding.setStockCode(localRankListPacket2.getFieldText((byte)1));
        Intent localIntent = new Intent();
        localIntent.putExtra("stock_key", localHolding);
        localIntent.putExtra("activity_id", "1-6");
        StockDetailLauncher.openStockDetail(this.owner.context, localIntent);
        // Returning false tells ExpandableListView that the click was not consumed.
        return false;
      }
      localRankListPacket1.select(i);
      Holding localHolding1 = new Holding();
      localHolding1.setStockCode(localRankListPacket1.getFieldText((byte)1));
      localHolding1.setProduct(localRankListPacket1.getKey());
      try
      {
        // Both prices are divided by 1000, so a field text of 12345 becomes 12.345.
        localHolding1.setCurrentPrice(Float.parseFloat(localRankListPacket1.getFieldText((byte)2)) / 1000.0F);
        localHolding1.setBuyPrice(Float.parseFloat(localRankListPacket1.getFieldText((byte)49)) / 1000.0F);
        this.owner.quoteModels.add(localHolding1);
      }
      catch (Exception localException)
      {
          // When either parse fails, the holding is still added, which keeps one entry per row; it
          // keeps any price set before the failure.
          this.owner.quoteModels.add(localHolding1);
      } 
      ++i;
    }
  }
}
