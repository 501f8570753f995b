/*
 * Handles network responses for EntrustActivity. A null response ends the request, and a non-zero
 * error number shows the error. A success whose function id equals buyActivityId goes to
 * handleEntrustResult, and any other success goes to handleResponse. The null and error paths both
 * end in onComplete, which closes the progress dialog and, if submit is disabled, schedules
 * setLoading(true) on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class EntrustResultHandler extends ResponseHandler
{
  final EntrustActivity activity;

  EntrustResultHandler(EntrustActivity paramEntrustActivity)
  {
    this.activity = paramEntrustActivity;
  }

  @Override
  public final void onMessageReceived(Message paramMessage)
  {
    ResponseMessage localResponseMessage = (ResponseMessage)paramMessage.obj;
    if (localResponseMessage == null)
    {
      onComplete();
      return;
    }
    if (localResponseMessage.getErrorNo() != 0)
    {
      showResultMessage(localResponseMessage);
      return;
    }
    // Only error-free replies reach this point, so handleEntrustResult and handleResponse never
    // receive a non-zero error number.
    if (localResponseMessage.getFunctionId() == this.activity.buyActivityId)
    {
      this.activity.setLoading(true);
      this.activity.handleEntrustResult(localResponseMessage);
      return;
    }
    this.activity.handleResponse(localResponseMessage);
  }

  @Override
  public final void onComplete()
  {
    if (this.activity.isProgressDialogShowing())
      this.activity.dismissProgressDialog();
    if (!this.activity.isSubmitEnabled())
      this.activity.runOnUiThread(new EntrustResultRunnable(this));
  }

  @Override
  protected final void showResultMessage(ResponseMessage paramResponseMessage)
  {
    RequestPacket localRequestPacket = new RequestPacket(paramResponseMessage.getData());
    localRequestPacket.getErrorInfo();
    paramResponseMessage.getFlags();
    // Replies with function id 7766 show their error as a toast; every other id uses the
    // activity's showMessage. Both then finish through onComplete.
    if (paramResponseMessage.getFunctionId() == 7766)
      StringUtils.showToast(paramResponseMessage.getErrorInfo());
    else
      this.activity.showMessage(paramResponseMessage.getErrorInfo());
    onComplete();
  }
}
