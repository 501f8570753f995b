/*
 * On a tab change, stores the page index and relabels the title radio buttons for that page group.
 * It then selects the tab made from the page title plus "全部".
 */
package com.wellebex.winner.sharetransfer.quote;

import android.view.View;
import com.wellebex.winner.application.hsactivity.base.widget.OnTabSelectedListener;

final class TabSelectListener
  implements OnTabSelectedListener
{
  final ShareTransferMainView owner;

  TabSelectListener(ShareTransferMainView shareTransferMainView)
  {
    this.owner = shareTransferMainView;
  }

  @Override
  public final void onTabSelected(int paramInt)
  {
    this.owner.pageIndex = paramInt;
    String str = this.owner.tabItems.get(paramInt).getTitle();
    switch (paramInt)
    {
    case 0:
    case 1:
    case 2:
      ShareTransferMainView.showTitleButtons(this.owner, "全部", "连续竞价", "集合竞价", "做市");
      // When the first button is already checked, setChecked would fire no change, so selectTab is
      // called directly; otherwise, checking it fires the radio group's change callback.
      if (this.owner.titleButtons[0].isChecked())
        this.owner.selectTab(str + "全部"); else
        this.owner.titleButtons[0].setChecked(true);
      break;
    case 3:
    case 4:
    case 5:
      ShareTransferMainView.showTitleButtons(this.owner, "全部", "精选", "创新", "基础");
      if (this.owner.titleButtons[0].isChecked())
        this.owner.selectTab(str + "全部"); else
        this.owner.titleButtons[0].setChecked(true);
      break;
    case 6:
      // Page 6 hides the radio row and selects a fixed title.
      this.owner.titleGroup.setVisibility(View.GONE);
      this.owner.selectTab("两网及退市");
      return;
    // Any index above 6 only updates pageIndex.
    default:
      return;
    }
  }
}
