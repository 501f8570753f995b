/*
 * Keeps a title RadioGroup's styling in step with its checked button and switches LoginActivity's
 * trade type to match. Every child is visited. The child whose id equals the checked id gets the
 * selected background and the title_bg_red text colour and triggers switchTradeType. Each other
 * child gets the unselected background and the white_list_bg colour.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.info.item.InfoItemListener;
import com.wellebex.winner.trades.R;

final class TitleRadioSelectListener
  implements InfoItemListener
{
  final LoginActivity activity;

  TitleRadioSelectListener(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }

  @Override
  public final void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
  {
    // Every child is cast to RadioButton, so the group must hold only RadioButtons.
    for (int i = 0; i < paramRadioGroup.getChildCount(); i++)
    {
      RadioButton localRadioButton = (RadioButton)paramRadioGroup.getChildAt(i);
      if (localRadioButton.getId() == paramInt)
      {
        // The checked view's id, not the child's position, is stored as tradeTypeIndex and passed
        // to switchTradeType.
        this.activity.tradeTypeIndex = paramInt;
        localRadioButton.setBackgroundDrawable(WinnerApplication2.getInstance().getContext().getResources().getDrawable(R.drawable.title_radio_selected_bg));
        localRadioButton.setTextColor(WinnerApplication2.getInstance().getContext().getResources().getColor(R.color.title_bg_red));
        this.activity.switchTradeType(paramInt);
      }
      else
      {
        localRadioButton.setBackgroundDrawable(WinnerApplication2.getInstance().getContext().getResources().getDrawable(R.drawable.title_radio_unselected_bg));
        localRadioButton.setTextColor(WinnerApplication2.getInstance().getContext().getResources().getColor(R.color.white_list_bg));
      }
    }
  }
}
