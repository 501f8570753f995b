/*
 * Runs as a Runnable posted by QuickRegisterView after its last allowed failed response. It shows
 * a cancelable warning dialog whose OK button only dismisses it.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.app.AlertDialog;

import com.wellebex.protocol.request.ActivationRequest;
import com.wellebex.winner.trades.R;

final class RegisterFailureDialog
  implements Runnable
{
  final QuickRegisterView quickRegisterView;
  final ActivationRequest response;

  RegisterFailureDialog(QuickRegisterView paramQuickRegisterView, ActivationRequest paramActivationRequest)
  {
    this.quickRegisterView = paramQuickRegisterView;
    this.response = paramActivationRequest;
  }

  @Override
  public final void run()
  {
    String msg = "一键注册失败，请手动注册";
    // The response's name is put before a fixed failure text; a null name shows as the text
    // "null".
    msg = this.response.getName() + msg;
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.quickRegisterView.getContext()).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true).setTitle(R.string.dialog_title_waring_defalut).setMessage(msg);
    localBuilder.setPositiveButton(android.R.string.ok, null);
    localBuilder.create().show();
  }
}
