/*
 * Routes replies to MineAccountStockActivity's queries by function id. A body with id 405 is
 * parsed on the calling thread into stockInfo, and when it has rows, StockSummaryRunnable is
 * posted to update the market value. A body with any other id goes to StockLoadRunnable on the UI
 * thread. handleResult closes the progress dialog and shows any error message as a toast.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class StockHandler extends ResponseHandler
{
  final MineAccountStockActivity activity;

  StockHandler(MineAccountStockActivity activity)
  {
    this.activity = activity;
  }

  public final void onComplete()
  {
  }

  public final void onMessageReceived(Message message)
  {
    ResponseMessage response = (ResponseMessage)message.obj;
    int i = response.getFunctionId();
    byte[] body = response.getBody();
    if (body != null)
      if (405 == i)
      {
        activity.stockInfo = new AssetBalanceRequest(body);
        int count = activity.stockInfo.getRowCount();
        // This loop only moves the row cursor, leaving it on the last row; StockSummaryRunnable
        // rewinds before reading.
        for (int row = 0; row < count; row++)
        {
          activity.stockInfo.setRowIndex(row);
        }
        // A 405 reply with no rows posts nothing, so marketValueView keeps its current text.
        if ((count > 0) && (activity.stockInfo != null))
        {
          if (activity.stockInfo.getRowCount() == 0)
            return;
          activity.handler.post(new StockSummaryRunnable(activity));
          return;
        }
      }
      else
    {
      // Every non-405 id takes this path, so any other reply kind sent through this handler is
      // parsed as position rows.
      activity.runOnUiThread(new StockLoadRunnable(activity, body, i));
    
   }
  }

  public final void handleResult(ResponseMessage response)
  {
    this.activity.dismissProgressDialog();
    if (!StringUtils.isEmpty(response.getErrorMessage()))
      this.activity.showToast(response.getErrorMessage());
  }
}
