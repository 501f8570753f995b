/*
 * Handles a tap on a stock row. It rebuilds the shared stock list from every row of the tapped
 * group's response and gives that list to the application object. Then it opens the detail screen
 * for the row that was tapped.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;
import android.widget.ExpandableListView;

import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;

final class ChildClickListener implements ExpandableListView.OnChildClickListener
{
    final MainQuoteExpandList list;

    ChildClickListener(MainQuoteExpandList list)
    {
        this.list = list;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v,
            int groupPosition, int childPosition, long id)
    {	
        // The list is cleared first, so afterwards it holds only the tapped group's rows, one
        // Holding per response entry in response order.
        list.stockList.clear();
        ResponseMessage rsp = list.groupReports.get(list.groupNames.get(groupPosition));
        for(int j = 0; j < rsp.getCount(); j++)
        {
            rsp.select(j);
            Holding h = new Holding();
            h.setStockCode(rsp.getFieldText((byte) 1));
            h.setProduct(rsp.getKey());
            try{
                // Prices arrive scaled by 1000, e.g. text "12340" gives 12.34. If a parse fails,
                // the setters after it are skipped, but the holding is still added with only its
                // code and product.
                h.setCurrentPrice(Float.parseFloat(rsp.getFieldText((byte) 2))/1000f);
                h.setBuyPrice(Float.parseFloat(rsp.getFieldText((byte) 49))/1000f);
            }catch(Exception e){
            }
            list.stockList.add(h);
        }
        WinnerApplication2.getInstance().setStockList(list.stockList);
        // The loop left the response on its last row, so the tapped row is selected again before
        // its key and code are read.
        rsp.select(childPosition);
        Holding holding = new Holding();
        holding.setProduct(rsp.getKey());
        holding.setStockCode(rsp.getFieldText((byte) 1));
        ActivityNavigator.openStockDetail(list.context, holding);
        // Returning false does not mark the click as consumed.
        return false;
    }
}
