/*
 * Opens the stock detail screen for a holding picked in the ladder view, after storing that
 * holding as the application's stock list with a single entry. Code selections are ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.content.Context;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

final class StockSelectListener
        implements com.wellebex.winner.application.hsactivity.trade.items.StockSelectListener
{

    StockSelectListener(StockOptionDetailListActivity stockoptiondetaillistactivity)
    {
        activity = stockoptiondetaillistactivity;
    }

    @Override
    public final void onStockSelected(Holding holding)
    {
        List<Holding> list;
        list = new ArrayList<Holding>();
        list.add(holding);
        WinnerApplication2.getInstance().setStockList(list);
        ActivityNavigator.openStockDetail((Context) activity, holding);
    }

    @Override
    public final void onCodeSelected(String s)
    {
    }

    final StockOptionDetailListActivity activity;
}
