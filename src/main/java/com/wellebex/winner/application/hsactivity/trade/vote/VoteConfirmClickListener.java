/*
 * Positive-button handler of the submit confirmation dialog: it takes vote.meetingSeq, or the
 * intent's meeting_seq extra when that is empty, and passes it with the collected buffer text to
 * StockNetVote.submitVote.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.DialogInterface;

import com.wellebex.winner.tools.StringUtils;

final class VoteConfirmClickListener implements DialogInterface.OnClickListener {
    final VoteSubmitClickListener parentListener;

    VoteConfirmClickListener(VoteSubmitClickListener stocknetsubmit)
    {
        parentListener = stocknetsubmit;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        String s = parentListener.vote.meetingSeq;
        String s1 = s;
        if (StringUtils.isEmpty(parentListener.vote.meetingSeq))
        {
            s1 = parentListener.vote.getIntent().getStringExtra("meeting_seq");
        }
        StockNetVote.submitVote(parentListener.vote, s1, parentListener.vote.buffer.toString());
    }
}
