/*
 * Turns horizontal scrolls on the trade main screen into moves to the next or previous trade
 * screen, at most one move per 500 ms using the static lastTapTime. It also sets isLoading, which
 * TradeMainItemClickListener checks before opening an item.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TradeMainGestureListener extends GestureDetector.SimpleOnGestureListener
{
  final TradeMainActivity activity;
  private float horizontalThreshold = 30.0F;

  private float maxOffset = 120.0F;
  private float verticalThreshold = 10.0F;

  TradeMainGestureListener(TradeMainActivity paramTradeMainActivity)
  {
    this.activity = paramTradeMainActivity;
  }

  @Override
  public final boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    if (System.currentTimeMillis() - TradeMainActivity.lastTapTime < 500L)
      return false;
    if (Math.abs(paramFloat1) < Math.abs(paramFloat2))
      return false;
    // Diagonal drags are dropped. With distanceX 100 and distanceY 20 the gap of 80 is under
    // maxOffset 120, so the method returns false. With distanceX 150 and distanceY 20 the gap is
    // 130, so the drag goes on to the checks below.
    if ((Math.abs(paramFloat2) > this.verticalThreshold) && (Math.abs(Math.abs(paramFloat1) - Math.abs(paramFloat2)) < this.maxOffset))
      return false;
    // GestureDetector reports a positive distanceX when the finger moves left. Above 30 that shows
    // the next screen, and below -30 it shows the previous screen.
    if (paramFloat1 > this.horizontalThreshold)
    {
      this.activity.isLoading = true;
      TradeMainActivity.lastTapTime = System.currentTimeMillis();
      return TradeMainActivity.showNextTradeScreen(this.activity);
    }
    if (paramFloat1 < -this.horizontalThreshold)
    {
      this.activity.isLoading = true;
      TradeMainActivity.lastTapTime = System.currentTimeMillis();
      return TradeMainActivity.showPreviousTradeScreen(this.activity);
    }
    return false;
  }
}
