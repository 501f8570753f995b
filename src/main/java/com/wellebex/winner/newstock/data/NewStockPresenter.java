/*
 * Connects the dialog to the new-stock data. load shows the list that NewStockHandler cached, and
 * show trims that list for the dialog and builds the count text.
 */
package com.wellebex.winner.newstock.data;

import android.os.Handler;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.newstock.view.HitDialog;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;
import com.wellebex.winner.tools.StockColors;

import java.util.ArrayList;

/**
 * 描述：加载可申购新股并显示在提示弹窗中
 */

public final  class NewStockPresenter
{
    Handler handler;
    HitDialog dialog;

    public NewStockPresenter(HitDialog hitDialog)
    {
        this.handler = new NewStockHandler(this);
        this.dialog = hitDialog;
    }

    public final void load()
    {
        // This reads the list cached under new_stock_items. show calls size on it, so a list must
        // already be cached.
        ArrayList<IpoPurchaseItem> items = (ArrayList) WinnerApplication.getInstance().getServiceManager()
                .getTokenStore().get("new_stock_items");

        show(items);
    }

    final void show(ArrayList<IpoPurchaseItem> items)
    {
        int size = items.size();
        StringBuilder builder = new StringBuilder("今日有").append(size).append("只新股可申购");
        ArrayList<IpoPurchaseItem> list = new ArrayList<>();
        // At most five items are passed on, while the text uses the full size. With seven items,
        // the text shows 7, five rows are listed, and the check-more flag is true.
        for (int i = 0; i < size && i < 5; i++)
            list.add(items.get(i));
        dialog.showNewStocks(StockColors.colorizeDigits(builder.toString()),
                list, size > 5);
    }
}
