/*
 * Runnable that, like VoteSpinnerPopulator, fills and enables codeSpinner from codeMap's values,
 * but it passes raw layout resource ids.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.widget.ArrayAdapter;

import com.wellebex.winner.application.base.WinnerApplication;

final class VoteSpinnerUpdater implements Runnable {
    final StockNetVote vote;

    VoteSpinnerUpdater(StockNetVote stocknetvote)
    {
        vote = stocknetvote;
    }

    public final void run()
    {
        if (vote.codeMap != null && vote.codeMap.size() > 0)
        {
            ArrayAdapter arrayadapter = new ArrayAdapter(vote, 0x1090008, (String[])vote.codeMap.values().toArray(new String[vote.codeMap.size()]));
            arrayadapter.setDropDownViewResource(0x1090009);
            vote.codeSpinner.setEnabled(true);
            vote.codeSpinner.setAdapter(arrayadapter);
        } else
        if ("xsdzq".equals(WinnerApplication.getInstance().getAppType()))
        {
            // With a null or empty codeMap, the spinner is disabled only when the app type is
            // "xsdzq"; otherwise it is left as it was.
            vote.codeSpinner.setEnabled(false);
            return;
        }
    }
}
