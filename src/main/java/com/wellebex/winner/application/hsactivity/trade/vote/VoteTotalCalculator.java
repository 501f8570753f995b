/*
 * Listener attached to an EditItemView row that shows the new value in the row's voteTv and writes
 * the sum of every voteEdit in the row's group to the group's votedView.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.tools.StringUtils;

import java.util.Iterator;

final class VoteTotalCalculator implements QueryResultListener {
    final EditItemView row;

    VoteTotalCalculator(EditItemView r1)
    {
        row = r1;
    }

    // Shows the selected value and recomputes the group's total count.
    @Override
    public final void onTextChanged(CharSequence charsequence)
    {
        row.voteTv.setText(charsequence);
        int i = 0;
        Iterator iterator = row.group.childEditors.iterator();
        while (iterator.hasNext()) 
        {
            EditItemView other = (EditItemView)iterator.next();
            // Empty and non-numeric texts are skipped, so editors holding "3", "", "x" and "5"
            // total 8.
            boolean flag = StringUtils.isEmpty(other.voteEdit.getText().toString());
            try
            {
                if (!flag)
                {
                    i += Integer.parseInt(other.voteEdit.getText().toString());
                }
            }
            catch (Exception ignored) { }
        }
        row.group.votedView.setText(String.valueOf(i));
    }
}
