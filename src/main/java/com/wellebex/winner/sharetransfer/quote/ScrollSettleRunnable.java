/*
 * Waits until the index strip stops scrolling, then finds which three index codes are on screen
 * and puts their identifiers in visibleStocks. It then either requests data for them or only
 * refreshes the view. While scrollX still differs from the touch listener's lastScrollX it posts
 * itself again every 100 ms. Each check holds the quote view's lock, which is the same lock
 * IndexClickListener takes.
 */
package com.wellebex.winner.sharetransfer.quote;

import android.os.Handler;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;

final class ScrollSettleRunnable implements Runnable
{
    final IndexTouchListener touchListener;

    ScrollSettleRunnable(IndexTouchListener indexTouchListener)
    {
        touchListener = indexTouchListener;
    }

    public final void run()
    {
        synchronized (touchListener.quoteView.lock)
        {
            int i = touchListener.quoteView.indexScrollView.getScrollX();
            // 滚动尚未停止，稍后再检查
            if (i != touchListener.lastScrollX)
            {
                touchListener.lastScrollX = i;
                // Each pass records the position it read, so the re-posting stops once two checks
                // 100 ms apart see the same scrollX.
                new Handler().postDelayed(this, 100);
                return;
            }
            if (touchListener.quoteView.indexCodes == null)
                return;

            int index = 0;
            int indexNum = 3;
            ArrayList<Integer> indexs = new ArrayList<Integer>();
            // One third of screenWidth is one tile. For example, with screenWidth 720 a scrollX of
            // 480 gives first index 2, and tiles 2, 3 and 4 are taken if they exist in indexCodes.
            if (i % (touchListener.quoteView.screenWidth / 3) == 0)
            {
                index = i / (touchListener.quoteView.screenWidth / 3);
                touchListener.quoteView.visibleStocks.clear();
                for (int j = 0; j < indexNum; j++)
                {
                    if (index < touchListener.quoteView.indexCodes.length)
                    {
                        touchListener.quoteView.visibleStocks.add(StringUtils
                                .toIdentifier(touchListener.quoteView.indexCodes[index]));
                        indexs.add(index);
                        index++;
                    }
                }
            }
            else
            {
                // An offset that falls between tiles is floored. For example, 500 / 240.0 = 2.08
                // at width 720, which gives index 2.
                index = (int) (i / (touchListener.quoteView.screenWidth / 3d));
                touchListener.quoteView.visibleStocks.clear();
                for (int j = 0; j < indexNum; j++)
                {
                    if (index < touchListener.quoteView.indexCodes.length)
                    {
                        touchListener.quoteView.visibleStocks.add(StringUtils
                                .toIdentifier(touchListener.quoteView.indexCodes[index]));
                        indexs.add(index);
                        index++;
                    }
                }
            }

            // A request is sent only if at least one visible item is not yet loaded; otherwise
            // refreshOnUiThread is called and nothing is sent.
            boolean pullDate = false;
            for (int index1 : indexs.toArray(new Integer[0]))
            {
                if (ShareTransferZhiShuQutoView.isNotLoaded(touchListener.quoteView.indexItems
                        .get(index1)))
                {
                    pullDate = true;
                    break;
                }
            }

            if (pullDate)
            {
                TradeRequests.sendStockList(
                        new ArrayList<Identifier>(touchListener.quoteView.visibleStocks),
                        ShareTransferZhiShuQutoView.subscribeTypes,
                        touchListener.quoteView.refreshHandler);
            }
            else
            {
                touchListener.quoteView.refreshOnUiThread();
            }

            // Every pass that gets this far updates PushManager, whether or not data was
            // requested.
            PushManager.update(touchListener.quoteView);
        }
    }
}
