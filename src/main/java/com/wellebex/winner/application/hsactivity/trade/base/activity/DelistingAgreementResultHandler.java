/*
 * Handles network replies for the delisting agreement sign screen and closes the progress dialog
 * on every reply. A null reply is treated as finished, and a non-zero error number shows the error
 * text. Any other reply is passed to the activity's handleResponse. Error text for function number
 * 7766 goes through the StringUtils overload that takes no context, while other functions pass the
 * activity as context.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class DelistingAgreementResultHandler extends ResponseHandler
{
  final StockDelistingAgreementSignActivity activity;

  DelistingAgreementResultHandler(StockDelistingAgreementSignActivity paramStockDelistingAgreementSignActivity)
  {
    this.activity = paramStockDelistingAgreementSignActivity;
  }

  /**
   * Runs after errors and on a null reply; the showing check keeps it from dismissing a dialog
   * that is not up.
   */
  @Override
  public final void onComplete()
  {
    if (this.activity.isProgressDialogShowing())
      this.activity.dismissProgressDialog();
  }

  @Override
  public final void onMessageReceived(Message paramMessage)
  {
    // The dialog is dismissed before the reply is inspected, so the spinner stops even when the
    // reply is null or an error.
    this.activity.dismissProgressDialog();
    ResponseMessage localResponseMessage = (ResponseMessage)paramMessage.obj;
    if (localResponseMessage == null)
    {
      onComplete();
      return;
    }
    // Zero means success; any other value is an error reply and never reaches handleResponse.
    if (localResponseMessage.getErrorNo() != 0)
    {
      showResultMessage(localResponseMessage);
      return;
    }
    this.activity.handleResponse(localResponseMessage);
  }

  @Override
  protected final void showResultMessage(ResponseMessage paramResponseMessage)
  {
    new RequestPacket(paramResponseMessage.getBody()).getErrorInfo();
    paramResponseMessage.getFlags();
    if (paramResponseMessage.getFunctionNo() == 7766)
    {
      StringUtils.showMessage(paramResponseMessage.getErrorMessage());
    }
    else
    {
      StockDelistingAgreementSignActivity localStockDelistingAgreementSignActivity = this.activity;
      String str = paramResponseMessage.getErrorMessage();
      // A null error text shows no message, but onComplete below still runs.
      if (str != null)
        StringUtils.showMessage(localStockDelistingAgreementSignActivity, str);
    }
    onComplete();
  }
}
