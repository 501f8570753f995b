/*
 * Runnable that copies the view's timeText into timeView; the field is read at run time, so the
 * latest value set before running is shown.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

final class RefreshNValueAltTask
  implements Runnable
{
  final QuoteObjectStockView view;

  RefreshNValueAltTask(QuoteObjectStockView paramQuoteObjectStockView)
  {
    this.view = paramQuoteObjectStockView;
  }

  @Override
  public final void run()
  {
    this.view.timeView.setText(this.view.timeText);
  }
}
