package com.wellebex.winner.application.hsactivity.trade.vote;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.tools.StringUtils;

import java.util.Iterator;

final class VoteTotalCalculator implements QueryResultListener {
    final VoteCountRow row;

    VoteTotalCalculator(VoteCountRow r1)
    {
        row = r1;
    }

    // Shows the selected value and recomputes the group's total count.
    @Override
    public final void onTextChanged(CharSequence charsequence)
    {
        row.selectedView.setText(charsequence);
        int i = 0;
        Iterator iterator = row.group.rows.iterator();
        while (iterator.hasNext()) 
        {
            VoteCountRow other = (VoteCountRow)iterator.next();
            boolean flag = StringUtils.isEmpty(other.countView.getText().toString());
            try
            {
                if (!flag)
                {
                    i += Integer.parseInt(other.countView.getText().toString());
                }
            }
            catch (Exception ignored) { }
        }
        row.group.totalView.setText(String.valueOf(i));
    }
}
