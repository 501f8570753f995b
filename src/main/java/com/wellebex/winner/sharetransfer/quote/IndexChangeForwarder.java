/*
 * Takes a group index and opens the rank list whose title sits at that index in the main view's
 * rankTitles list.
 */
package com.wellebex.winner.sharetransfer.quote;

final class IndexChangeForwarder
  implements IndexChangeListener
{
  final ShareTransferMainView owner;

  IndexChangeForwarder(ShareTransferMainView shareTransferMainView)
  {
    this.owner = shareTransferMainView;
  }

  @Override
  public final void onIndexChanged(int paramInt)
  {
    ShareTransferMainView.openRankList(this.owner, this.owner.rankTitles.get(paramInt));
  }
}
