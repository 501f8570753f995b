/*
 * Handles a tap on an index tile whose tag holds a code. Under the quote view's lock it builds one
 * Holding per entry of allStocks, filled from the indexItems entry at the same position, opens the
 * detail screen for the entry whose code equals the tag, and stores the whole list in the
 * application instance. Entries are paired purely by position, so allStocks and indexItems must
 * line up index for index.
 */
package com.wellebex.winner.sharetransfer.quote;

import android.content.Intent;
import android.view.View;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.sharetransfer.StockDetailLauncher;

import java.util.ArrayList;
import java.util.List;

final class IndexClickListener implements View.OnClickListener
{
    final ShareTransferZhiShuQutoView quoteView;

    IndexClickListener(ShareTransferZhiShuQutoView shareTransferZhiShuQutoView)
    {
        quoteView = shareTransferZhiShuQutoView;
    }

    public final void onClick(View v)
    {
        // An untagged view has no code to match, so the tap is ignored and the stored stock list
        // is left as it was.
        if (v.getTag() == null)
            return;
        synchronized (quoteView.lock)
        {
            String code = v.getTag().toString();
            Holding selected = new Holding();
            List<Holding> list = new ArrayList<Holding>();
            Identifier id;
            // The loop walks a copy of allStocks taken while the lock is held.
            List<Identifier> stocks = new ArrayList<Identifier>(quoteView.allStocks);
            int i = 0;
            while (i < stocks.size())
            {
                id = stocks.get(i);
                Holding item = new Holding();
                item.setProduct(id);
                item.setStockCode(quoteView.indexItems.get(i).volumeText);
                list.add(item);
                if (id.getCode().equals(code))
                {
                    selected.setProduct(id);
                    // A null price or the placeholder "--" leaves the buy price unset, and text
                    // that fails to parse is swallowed, so the tap still opens the detail screen.
                    try
                    {
                        if (quoteView.indexItems.get(i).nameText != null
                                && !quoteView.indexItems.get(i).nameText.equals("--"))
                        {
                            selected.setBuyPrice(Float.parseFloat(quoteView.indexItems
                                    .get(i).nameText));
                        }
                    }
                    catch (Exception exception)
                    {
                    }
                    selected.setStockCode(quoteView.indexItems.get(i).volumeText);
                    selected.setRatioText(quoteView.indexItems.get(i).statusText);
                    selected.setCurrentPrice(quoteView.indexItems.get(i).ratio);
                    Intent intent = new Intent();
                    intent.putExtra("stock_key", selected);
                    StockDetailLauncher.openStockDetail(quoteView.context, intent);
                }
                i++;
            }
            // This runs after the loop, so the list holds one entry per stock whether or not any
            // code matched.
            WinnerApplication.getInstance().setStockList(list);
        }
    }

}
