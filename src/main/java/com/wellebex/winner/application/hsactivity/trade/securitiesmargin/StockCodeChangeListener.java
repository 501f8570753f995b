/*
 * Reacts to edits of the stock code field. A six-character code that differs from the current
 * tokenPacket code clears stock info, resets exchangeType and sends a code query. In return mode
 * with marginType other than 4, it also fills the available amount from the cached recordResponse
 * row with that code. Any other non-empty length clears the form, and emptying the field
 * afterwards resets the input. A single change is skipped while suppressCodeChange is set, and the
 * flag is cleared at that point.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.network.TradeRequests;

/**
 * 股票代码改变通知
 */
final class StockCodeChangeListener implements QueryResultListener
{
  final DanBWDActivity activity;

  StockCodeChangeListener(DanBWDActivity act){
	  this.activity = act;
  }

  @Override
  public final void onTextChanged(CharSequence code)
  {
    String localObject1;
    if (this.activity.suppressCodeChange)
    {
      this.activity.suppressCodeChange = false;
    }
    else
    {
      if (code.length() == 6)
      {
        if ((this.activity.tokenPacket == null) || (!this.activity.tokenPacket.getCode().equals(code)))
        {
          this.activity.clearStockInfo();

          // This is an empty string, not null: MarginResponseHandler lists every account for null,
          // but lists only rows whose exchange type equals "" for an empty string.
          this.activity.exchangeType = "";

          TradeRequests.queryStockCode(this.activity.responseHandler, 4, code.toString());

          if ((!this.activity.submitMode) && (this.activity.marginType != 4) && (this.activity.recordResponse != null))
          {
            // Every cached row is scanned, so if several rows share the code, the last one's
            // enable_amount is what stays in the field.
            for (int i = 0; i < this.activity.recordResponse.getRowCount(); i++)
            {
                this.activity.recordResponse.setRowIndex(i);

              if (code.equals(this.activity.recordResponse.getString("stock_code")))
              {
                localObject1 = this.activity.recordResponse.getString("enable_amount");

                if (!this.activity.submitMode)
                  this.activity.buySellAmountText.setText(localObject1);
              }

            }

          }

        }

      }

      //输入非6位时重置表单
      if ((code.length() != 0) && (code.length() != 6))
      {
        // stockCodeCleared records that a partial code cleared the form, so emptying the field
        // later calls resetInput.
        this.activity.stockCodeCleared = true;
        this.activity.quantityEdit.setText("");
        this.activity.comStockAccountEdit.setText("");
        this.activity.clearStockInfo();

        if (!this.activity.submitMode)
          this.activity.buySellAmountText.setText("");
        this.activity.nameText.setText("");
        this.activity.seatNoEdit.setText("");
        this.activity.codeEdit.setDropDownHeight(0);
      }
      else if ((this.activity.stockCodeCleared) && (code.length() == 0))
      {
        this.activity.stockCodeCleared = false;

        this.activity.resetInput();
      }
    }
  }
}
