/*
 * Detects horizontal flings on the index strip. A fling whose horizontal speed is above 200 dp in
 * pixels stores its signed velocity in the quote view's swipeDistance and is reported as consumed;
 * IndexTouchListener reads that value to step one page. None of the other callbacks consume an
 * event.
 */
package com.wellebex.winner.sharetransfer.quote;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.wellebex.winner.tools.StringUtils;

final class IndexGestureListener implements GestureDetector.OnGestureListener
{

    final ShareTransferZhiShuQutoView quoteView;

    private IndexGestureListener(
            ShareTransferZhiShuQutoView shareTransferZhiShuQutoView)
    {
        quoteView = shareTransferZhiShuQutoView;
    }

    /**
     * The byte argument is ignored; this only delegates to the private constructor.
     */
    IndexGestureListener(ShareTransferZhiShuQutoView shareTransferZhiShuQutoView, byte b)
    {
        this(shareTransferZhiShuQutoView);
    }

    @Override
	public final boolean onDown(MotionEvent motionevent)
	{
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent event1,
			MotionEvent event2, float velocityX, float velocityY)
	{
		// Example: if dpToPx returns 400, a velocityX of -900 passes and leaves swipeDistance
		// negative, while -300 fails and the fling is not consumed.
		if (Math.abs(velocityX) > (float) (StringUtils
				.dpToPx(200.0F)))
		{
			quoteView.swipeDistance = velocityX;
			return true;
		} else
		{
			return false;
		}
	}

	@Override
	public final void onLongPress(MotionEvent motionevent)
	{
	}

	@Override
	public final boolean onScroll(MotionEvent event1,
			MotionEvent event2, float distanceX, float distanceY)
	{
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent motionevent)
	{
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent motionevent)
	{
		return false;
	}

}
