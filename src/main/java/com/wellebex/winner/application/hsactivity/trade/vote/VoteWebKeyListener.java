/*
 * Key listener for the vote web view, which it reaches through the handler's vote.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.KeyEvent;
import android.view.View;

final class VoteWebKeyListener implements View.OnKeyListener {
    final VoteMessageHandler handler;

    VoteWebKeyListener(VoteMessageHandler stocknethandler)
    {
        handler = stocknethandler;
    }

    // The back key navigates back inside the web view while it has history.
    public final boolean onKey(View view, int i, KeyEvent keyevent)
    {
        // Only the down event is handled; returning false leaves the key, including its up event,
        // to normal handling.
        if (keyevent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK && handler.vote.webView.canGoBack())
        {
            handler.vote.webView.goBack();
            return true;
        } else
        {
            return false;
        }
    }
}
