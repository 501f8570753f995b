/*
 * Runnable that copies the view's tradeInfo into tradeStatusView, reading the field when it runs
 * rather than when it is created.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

final class RefreshMValueTask
  implements Runnable
{
  final QuoteObjectStockView view;

  RefreshMValueTask(QuoteObjectStockView paramQuoteObjectStockView)
  {
    this.view = paramQuoteObjectStockView;
  }

  @Override
  public final void run()
  {
    this.view.tradeStatusView.setText(this.view.tradeInfo);
  }
}
