/*
 * Holds the four text views of one inflated child row, so QuoteExpandListAdapter can refill a
 * recycled row without finding the views again.
 */
package com.wellebex.winner.sharetransfer.quote;

import android.widget.TextView;

final class ChildViewHolder
{
  TextView nameText;
  TextView codeText;
  TextView priceText;
  TextView percentText;
  final ShareTransferMainQuoteExpandList owner;

  ChildViewHolder(ShareTransferMainQuoteExpandList shareTransferMainQuoteExpandList)
  {
    this.owner = shareTransferMainQuoteExpandList;
  }
}
