/*
 * Holds one grouped-list entry: its text and the response row it maps to, or -1 for a group
 * header.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

public final class SixInfoItem
{
    final SixInfoAdapter owner;
    String text;
    int position;
    
    public SixInfoItem(final SixInfoAdapter owner, final String text, final int position) {
        this.owner = owner;
        this.text = text;
        this.position = position;
    }
}
