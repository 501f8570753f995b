/*
 * Click handler for a group header's load-more image; it passes its stored group position through
 * the adapter's owner to that owner's index-change listener.
 */
package com.wellebex.winner.sharetransfer.quote;

import android.view.View;

final class GroupMoreClickListener
  implements View.OnClickListener
{
  final QuoteExpandListAdapter adapter;
  final int groupPosition;

  GroupMoreClickListener(QuoteExpandListAdapter paramQuoteExpandListAdapter, int paramInt)
  {
    this.adapter = paramQuoteExpandListAdapter;
    this.groupPosition = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.adapter.owner.listener.onIndexChanged(this.groupPosition);
  }
}
