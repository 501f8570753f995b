/*
 * Maps four button ids to page indices 0 to 3 and opens that page on the main view; a click from
 * any other view id does nothing.
 */
package com.wellebex.winner.sharetransfer.quote;

import android.view.View;

import com.wellebex.winner.sharetransfer.R;

final class TabClickListener
  implements View.OnClickListener
{
  final ShareTransferMainView owner;

  TabClickListener(ShareTransferMainView shareTransferMainView)
  {
    this.owner = shareTransferMainView;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (paramView.getId() == R.id.first_button) {
      ShareTransferMainView.openButtonPage(this.owner, 0);
    } else if (paramView.getId() == R.id.increase_button) {
      ShareTransferMainView.openButtonPage(this.owner, 1);
    } else if (paramView.getId() == R.id.offer_button) {
      ShareTransferMainView.openButtonPage(this.owner, 2);
    } else if (paramView.getId() == R.id.issue_button)
      ShareTransferMainView.openButtonPage(this.owner, 3);
  }
  
}
