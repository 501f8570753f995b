/*
 * Finishes a successful registration when its dialog button is pressed. It writes the phone number
 * and certificate from the RegisterSuccessTask's request, then the is_registed flag, into the
 * settings store, and asks the view to notify its callback of success.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.StringCodec;

final class RegisterConfirmListener
  implements DialogInterface.OnClickListener
{
  final RegisterSuccessTask registerSuccessTask;

  RegisterConfirmListener(RegisterSuccessTask registerSuccessTask)
  {
    this.registerSuccessTask = registerSuccessTask;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Despite its name, telephone holds the encrypt_for_tel flag, not a number.
    String telephone = WinnerApplication.getInstance().getPreferences().getValue("encrypt_for_tel");
    // When the flag is "1", the mobile field of the response is in StringCodec form and is decoded
    // before storing; otherwise it is stored as received.
    if ("1".equals(telephone)){
      String decoded = StringCodec.instance.decode(this.registerSuccessTask.request.getVcMobileTel());
      WinnerApplication.getInstance().getSettingsStore().setValue("user_telephone", decoded);
    }
    else{
      WinnerApplication.getInstance().getSettingsStore().setValue("user_telephone", this.registerSuccessTask.request.getVcMobileTel());
    }
    WinnerApplication.getInstance().getSettingsStore().setValue("user_cert", this.registerSuccessTask.request.getVcCertificate());
    WinnerApplication.getInstance().getSettingsStore().setValue("is_registed", "true");
    this.registerSuccessTask.registerView.notifySuccess();
  }
}
