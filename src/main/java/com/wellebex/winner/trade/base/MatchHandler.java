/*
 * Handles responses to the requests AppropriatenessMatchActivity sends, branching on function id
 * to notify or reset the shared currentRecord and then close the screen. Handled ids reach one
 * finish at the end; a null message, 126 and unknown ids return before it and leave the screen
 * open. onComplete does nothing.
 */
package com.wellebex.winner.trade.base;

import android.content.Intent;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class MatchHandler extends ResponseHandler
{
  final AppropriatenessMatchActivity activity;

  MatchHandler(AppropriatenessMatchActivity paramAppropriatenessMatchActivity)
  {
    this.activity = paramAppropriatenessMatchActivity;
  }

  @Override
  public final void onComplete()
  {
  }

  @Override
  public final void onMessageReceived(Message paramMessage)
  {
    ResponseMessage localResponseMessage = (ResponseMessage)paramMessage.obj;
    if (localResponseMessage == null)
      return;
    // For the 28033 sign response with type 0, 1, or custom 3, an app_type of "sxzq" resets the
    // record; other apps notify it, unless a risk announcement still has to be shown.
    if (localResponseMessage.getFunctionId() == 28033)
    {
      if ((this.activity.type == 0) || (this.activity.type == 1) || ((StringUtils.isCustomAppropriateness()) && (this.activity.type == 3)))
      {
        if (WinnerApplication2.getInstance().getPreferences().getConfig("app_type").equals("sxzq"))
        {
          if (AppropriatenessMatchActivity.currentRecord != null)
            AppropriatenessMatchActivity.currentRecord.onReset();
        }
        else
        {
          // When a risk announcement is needed and this is not already type 3, type 3 opens and the
          // method returns early. This screen stays open and signed stays false.
          if ((StringUtils.needRiskAnnouncement()) && (this.activity.type != 3))
          {
            AppropriatenessInfo localAppropriatenessInfo = this.activity.riskInfo;
            ActivityJumper.init();
            // the signed confirmation is followed by the risk announcement (type 3)
            Intent localIntent = new Intent(this.activity, AppropriatenessMatchActivity.class);
            localIntent.putExtra("type", 3);
            this.activity.startActivity(localIntent);
            return;
          }
          if (AppropriatenessMatchActivity.currentRecord != null)
            AppropriatenessMatchActivity.currentRecord.notifyCallback();
        }
      }
      // Custom product risk types 4 to 8 notify here, because the block above handles only types
      // 0, 1 and 3.
      if ((StringUtils.isCustomAppropriateness()) && (this.activity.type >= 4) && (this.activity.type <= 8)
          && (AppropriatenessMatchActivity.currentRecord != null))
        AppropriatenessMatchActivity.currentRecord.notifyCallback();
      // signed is set before the closing finish, so a type 2 notice closes without the dialog.
      this.activity.signed = true;
    }
    else if (localResponseMessage.getFunctionId() == 28043)
    {
      // The 28043 order response notifies the record, when there is one, and marks the screen
      // signed.
      if (AppropriatenessMatchActivity.currentRecord != null)
        AppropriatenessMatchActivity.currentRecord.notifyCallback();
      this.activity.signed = true;
    }
    else if (localResponseMessage.getFunctionId() == 126)
    {
      return;
    }
    else if (localResponseMessage.getFunctionId() == 809802)
    {
      // The 809802 agreement response goes on to the AppropriatenessCheck record's risk
      // confirmation; records of other kinds only see the screen close.
      if ((AppropriatenessMatchActivity.currentRecord != null) && (AppropriatenessMatchActivity.currentRecord instanceof AppropriatenessCheck))
        ((AppropriatenessCheck)AppropriatenessMatchActivity.currentRecord).sendRiskConfirm();
    }
    else if (localResponseMessage.getFunctionId() == 241)
    {
      if (AppropriatenessMatchActivity.currentRecord != null)
        AppropriatenessMatchActivity.currentRecord.notifyCallback();
    }
    else
    {
      return;
    }
    this.activity.finish();
  }
}
