/*
 * Reacts to a change in the title radio row. The checked button is set bold and every other button
 * normal. A tab key is then built from the current page's title and the button's text and passed
 * to selectTab.
 */
package com.wellebex.winner.sharetransfer.quote;

import android.graphics.Typeface;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.winner.sharetransfer.R;

final class RadioCheckedListener  implements android.widget.RadioGroup.OnCheckedChangeListener
{
  final ShareTransferMainView owner;

  RadioCheckedListener(ShareTransferMainView shareTransferMainView)
  {
    this.owner = shareTransferMainView;
  }

  @Override
  public final void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
  {
    for (RadioButton localRadioButton : this.owner.titleButtons) {
      if (localRadioButton.getId() == paramInt)
        localRadioButton.setTypeface(Typeface.defaultFromStyle(1));
      else
        localRadioButton.setTypeface(Typeface.defaultFromStyle(0));
    }
    String str1 = this.owner.tabItems.get(this.owner.pageIndex).getTitle();
    String str2 = ((RadioButton)paramRadioGroup.findViewById(paramInt)).getText().toString();
    // The first button, and any button on pages below 3, puts the page title first; other buttons
    // on pages 3 and up put it last, so page title "A" with button "B" gives "AB" or "BA".
    if (paramInt == R.id.title1)
      this.owner.selectTab(str1 + str2); else
        this.owner.selectTab(this.owner.pageIndex < 3 ? str1 + str2 : str2 + str1);
  }
}
