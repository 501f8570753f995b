/*
 * Routes clicks on an IfsRegisterView by view id. register_get_verify asks for a verification code
 * and btn_register submits the form, both through static methods that receive the stored view, and
 * other ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.view.View;

import com.wellebex.winner.trades.R;

final class IfsRegisterClickListener
  implements View.OnClickListener
{
  final IfsRegisterView ifsRegisterView;

  IfsRegisterClickListener(IfsRegisterView paramIfsRegisterView)
  {
    this.ifsRegisterView = paramIfsRegisterView;
  }

  @Override
  public final void onClick(View paramView)
  {
    int i = paramView.getId();
    if (i == R.id.register_get_verify){
      IfsRegisterView.requestVerifyCode(ifsRegisterView);
    }
    else if (i == R.id.btn_register)
      IfsRegisterView.submitRegister(ifsRegisterView);
  }
}
