/*
 * Response handler for ZhiShuQutoView. Error responses are shown as a toast with their error info.
 * Only received messages with function id 36862 go to the view's onPushMessage, and all others are
 * ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class ZhiShuMessageHandler extends ResponseHandler
{
  final ZhiShuQutoView view;

  ZhiShuMessageHandler(ZhiShuQutoView paramZhiShuQutoView)
  {
    this.view = paramZhiShuQutoView;
  }

  @Override
  public final void handleResult(ResponseMessage paramResponseMessage)
  {
    StringUtils.showToast(paramResponseMessage.getErrorInfo());
  }

  @Override
  public final void onComplete()
  {
  }

  @Override
  public final void onMessageReceived(Message paramMessage)
  {
    if (paramMessage.obj == null)
      return;
    // A non-null payload is cast without a type check, so it must be a ResponseMessage.
    ResponseMessage localResponseMessage = (ResponseMessage)paramMessage.obj;
    if (localResponseMessage.getFunctionId() == 36862)
    {
      this.view.onPushMessage(localResponseMessage);
    }
  }
}
