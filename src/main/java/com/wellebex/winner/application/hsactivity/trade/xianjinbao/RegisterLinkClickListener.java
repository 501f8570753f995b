/*
 * Click listener for links on the register screen. It opens a page through ActivityJumper under
 * the key "1-90" and passes the link's URL and title in the intent.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.tools.ActivityJumper;

final class RegisterLinkClickListener
  implements View.OnClickListener
{
  final CashRegisterActivity activity;

  RegisterLinkClickListener(CashRegisterActivity paramCashRegisterActivity)
  {
    this.activity = paramCashRegisterActivity;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    // The view's tag must hold the URL as a String and the view must be a TextView, or the casts
    // fail. The text shown on the link becomes the page title.
    localIntent.putExtra("key_url", (String)paramView.getTag());
    localIntent.putExtra("activity_title_key", ((TextView)paramView).getText());
    ActivityJumper.navigate(paramView.getContext(), "1-90", localIntent);
  }
}
