/*
 * Receives replies to the fund query for MineAccountFundFinancingActivity. onMessageReceived takes
 * the ResponseMessage carried in the Message. When that reply has a body, it passes the body and
 * function id to a FundLoadRunnable on the UI thread. handleResult shows the reply's error message
 * as a toast when there is one.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class FundFinancingHandler extends ResponseHandler
{
  final MineAccountFundFinancingActivity activity;

  FundFinancingHandler(MineAccountFundFinancingActivity activity)
  {
    this.activity = activity;
  }

  public final void onComplete()
  {
  }

  public final void onMessageReceived(Message message)
  {
    // message.obj must hold a ResponseMessage; any other type makes this cast throw
    // ClassCastException.
    ResponseMessage response = (ResponseMessage)message.obj;
    int functionId = response.getFunctionId();
    byte[] body = response.getBody();
    if (body != null)
      this.activity.runOnUiThread(new FundLoadRunnable(this.activity, functionId, body));
  }

  public final void handleResult(ResponseMessage response)
  {
    MineAccountFundFinancingActivity target = this.activity;
    if (!StringUtils.isEmpty(response.getErrorMessage()))
      target.showToast(response.getErrorMessage());
  }
}
