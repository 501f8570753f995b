/*
 * Forwards clicks from a FzzqRegisterView to its static requestVerifyCode, passing the view stored
 * at construction; a click on any view other than register_get_verify does nothing.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;

final class FzzqRegisterClickListener
  implements View.OnClickListener
{
  final FzzqRegisterView fzzqRegisterView;

  FzzqRegisterClickListener(FzzqRegisterView paramFzzqRegisterView)
  {
    this.fzzqRegisterView = paramFzzqRegisterView;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (paramView.getId() == R.id.register_get_verify)
    {
      FzzqRegisterView.requestVerifyCode(this.fzzqRegisterView);
    }
  }
}
