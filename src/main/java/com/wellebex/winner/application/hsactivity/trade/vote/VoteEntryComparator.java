/*
 * Raw Comparator over Map.Entry objects whose values are VoteItem, comparing each VoteItem.index
 * parsed as an int.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import java.util.Comparator;
import java.util.Map;

final class VoteEntryComparator implements Comparator {
    final StockNetVote vote;

    VoteEntryComparator(StockNetVote stocknetvote)
    {
        vote = stocknetvote;
    }

    // Orders map entries by the numeric index (whole-number motion) of their vote items.
    public final int compare(Object obj, Object obj1)
    {
        obj = (Map.Entry)obj;
        obj1 = (Map.Entry)obj1;
        // Parsing makes "3" sort before "10" (3 - 10 = -7, giving -1), unlike string order; a
        // non-numeric index throws NumberFormatException.
        if (Integer.parseInt(((VoteItem)((Map.Entry) (obj)).getValue()).index) - Integer.parseInt(((VoteItem)((Map.Entry) (obj1)).getValue()).index) == 0)
        {
            return 0;
        } else
        {
            return Integer.parseInt(((VoteItem)((Map.Entry) (obj)).getValue()).index) - Integer.parseInt(((VoteItem)((Map.Entry) (obj1)).getValue()).index) <= 0 ? -1 : 1;
        }
    }
}
