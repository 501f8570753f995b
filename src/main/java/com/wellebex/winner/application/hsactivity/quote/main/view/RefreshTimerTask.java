package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

/**
 * Holds the view weakly so a pending timer does not keep it alive. advanceMinute receives null once
 * the view has been collected.
 */
final class RefreshTimerTask extends TimerTask
{
  WeakReference<View> viewRef;

  public RefreshTimerTask(View paramView)
  {
    this.viewRef = new WeakReference<>(paramView);
  }

  @Override
  public final void run()
  {
    if (this.viewRef != null)
    {
      QuoteObjectStockView localQuoteObjectStockView = (QuoteObjectStockView)this.viewRef.get();
      QuoteObjectStockView.advanceMinute(localQuoteObjectStockView);
    }
  }
}
