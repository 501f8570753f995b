/*
 * Handles quote replies for the new-stock prompt. A reply with function id 107 is read row by row
 * into IpoPurchaseItem objects. The list is then cached in the token store under new_stock_items
 * and shown through the presenter. Replies with other function ids are ignored.
 */
package com.wellebex.winner.newstock.data;

import android.os.Message;

import com.wellebex.a.c.a.a.k.reply.LastPriceQuery;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;

final class NewStockHandler extends ResponseHandler
{
    final NewStockPresenter presenter;

    NewStockHandler(NewStockPresenter presenter2)
    {
        this.presenter = presenter2;
    }

    @Override
    public void onComplete()
    {
    }

    @Override
    public void onMessageReceived(Message msg)
    {
        // msg.obj must be a ResponseMessage; any other object makes this cast throw.
        ResponseMessage message = (ResponseMessage) msg.obj;
        if (message.getFunctionId() == 107)
        {
            LastPriceQuery query = new LastPriceQuery(message.getBody());
            ArrayList<IpoPurchaseItem> list = new ArrayList<>();
            for (int i = 0; i < query.getRowCount(); i++)
            {
                // setRowIndex moves the query's cursor, so each getString below reads row i.
                query.setRowIndex(i);
                IpoPurchaseItem item = new IpoPurchaseItem();
                item.setName(query.getString("stock_name"));
                item.setCode(query.getString("stock_code"));
                String purchaseable;
                String string = query.getString("last_price");
                try
                {
                    // The last price is formatted to two decimals; if formatting throws, the item
                    // shows -- instead.
                    purchaseable = StringUtils.formatDecimal(string, 2);
                }
                catch (Exception e)
                {
                    purchaseable = "--";
                }
                // high_amount is stored as the item's market, and exchange_type as its limit.
                item.setMarket(query.getString("high_amount"));
                item.setPrice(purchaseable);
                item.setLimit(query.getString("exchange_type"));
                list.add(item);
            }
            WinnerApplication.getInstance().getServiceManager().getTokenStore().put("new_stock_items", list);
            presenter.show(list);
        }
    }
}
