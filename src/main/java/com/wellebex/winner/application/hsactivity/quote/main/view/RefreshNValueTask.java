/*
 * Runnable that copies the view's timeText into timeView; the text is read when the task runs, not
 * when it is constructed.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

final class RefreshNValueTask
  implements Runnable
{
  final QuoteObjectStockView view;

  RefreshNValueTask(QuoteObjectStockView paramQuoteObjectStockView)
  {
    this.view = paramQuoteObjectStockView;
  }

  @Override
  public final void run()
  {
    this.view.timeView.setText(this.view.timeText);
  }
}
