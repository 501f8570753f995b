package com.wellebex.winner.application.hsactivity.trade.yuedinggouhui;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * Replies to the code queries (217) and to the initial application (7770) of the page.
 */
final class InitApplyResponseHandler extends ResponseHandler
{
  final InitApplyActivity activity;

  InitApplyResponseHandler(InitApplyActivity paramInitApplyActivity)
  {
    this.activity = paramInitApplyActivity;
  }

  @Override
  public final void onMessageReceived(Message paramMessage)
  {
    if (paramMessage.obj instanceof ResponseMessage)
      this.activity.handleQueryResult((ResponseMessage)paramMessage.obj);
  }

  @Override
  public final void onComplete()
  {
    this.activity.dismissProgressDialog();
  }
}
