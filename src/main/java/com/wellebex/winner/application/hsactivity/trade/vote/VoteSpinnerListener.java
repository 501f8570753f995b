/*
 * On each spinner selection, clears meetingSeq and passes the intent's meeting_seq and the
 * selected item's code part to StockNetVote.requestVoteByStock.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.View;
import android.widget.AdapterView;

final class VoteSpinnerListener implements AdapterView.OnItemSelectedListener {
    final StockNetVote vote;

    VoteSpinnerListener(StockNetVote stocknetvote)
    {
        vote = stocknetvote;
    }

    public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        vote.meetingSeq = "";
        String s = vote.codeSpinner.getSelectedItem().toString();
        // The item text is split on ":" and part 1 is used, so "a:b" yields "b"; text without ":"
        // throws ArrayIndexOutOfBoundsException.
        StockNetVote.requestVoteByStock(vote, vote.getIntent().getStringExtra("meeting_seq"), s.split(":")[1]);
    }

    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
