/*
 * Runnable that, when run, passes the list given at construction to StockNetVote.addVoteGroups for
 * the vote screen.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import java.util.List;

final class VoteListUpdater implements Runnable {
    final StockNetVote vote;
    final List items;

    VoteListUpdater(StockNetVote stocknetvote, List list)
    {
        vote = stocknetvote;
        items = list;
    }

    public final void run()
    {
        StockNetVote.addVoteGroups(vote, items);
    }
}
