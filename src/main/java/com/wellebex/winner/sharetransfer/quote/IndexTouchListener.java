/*
 * Snaps the index strip to a whole page when the finger lifts, moves the selected page dot and
 * schedules a settle check. Before ACTION_UP every event goes only to the gesture detector. On
 * ACTION_UP a fling moves to the neighbouring page, and a slow drag rounds the scroll offset to
 * the nearest page.
 */
package com.wellebex.winner.sharetransfer.quote;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

final class IndexTouchListener implements View.OnTouchListener
{
    final ShareTransferZhiShuQutoView quoteView;
    int lastScrollX;
    /**
     * This is posted 100 ms after each release and compares the live scroll position with
     * lastScrollX to tell when the smooth scroll has stopped.
     */
    Runnable scrollCheck;

    IndexTouchListener(ShareTransferZhiShuQutoView shareTransferZhiShuQutoView)
    {
        quoteView = shareTransferZhiShuQutoView;
        scrollCheck = new ScrollSettleRunnable(this);
    }

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
	    if(event.getAction() != MotionEvent.ACTION_UP)
            return quoteView.gestureDetector.onTouchEvent(event);

        int i = quoteView.currentPage;
        // The detector sees the up event here, so a fling handled by IndexGestureListener sets
        // swipeDistance before it is read. A positive value steps back a page and a negative one
        // steps forward, and both are clamped to the dot range.
        if(quoteView.gestureDetector.onTouchEvent(event))
        {
            /* 处理快速滑动 */
            if (quoteView.swipeDistance > 0f)
            {
                i = quoteView.currentPage - 1;
                if (i < 0)
                    i = 0;
            }
            else if (quoteView.swipeDistance < 0f)
            {
                i = quoteView.currentPage + 1;
                if (i >= quoteView.pointViews.size())
                    i--;
            }
        }
        else
        {
            /* 处理慢速滑动 */
            lastScrollX = quoteView.indexScrollView.getScrollX();
            /* 四舍五入 */
            i = (lastScrollX + quoteView.screenWidth / 2) / quoteView.screenWidth;
		}
        // Example: with screenWidth 720 and scrollX 400, (400 + 360) / 720 gives page 1, so the
        // target, and the value the settle check compares against, is 720.
        lastScrollX = i * quoteView.screenWidth;
        quoteView.indexScrollView.smoothScrollTo(lastScrollX, quoteView.indexScrollView.getScrollY());
        if(quoteView.currentPage >= 0 && quoteView.currentPage < quoteView.pointViews.size())
            quoteView.pointViews.get(quoteView.currentPage).setSelected(false);
        if(i >= 0 && i < quoteView.pointViews.size())
            quoteView.pointViews.get(i).setSelected(true);
        if (quoteView.pointViews.size() > 0)
        {
            quoteView.pointViews.get(quoteView.currentPage).setSelected(false);
            quoteView.pointViews.get(i).setSelected(true);
        }
        quoteView.currentPage = (byte) i;
        // The new Handler binds to the calling thread's looper, which is the UI thread for touch
        // callbacks.
        new Handler().postDelayed(scrollCheck, 100);
        return true;
    }
}
