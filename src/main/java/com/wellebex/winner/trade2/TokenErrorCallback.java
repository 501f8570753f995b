/*
 * Reacts to a token error from the connection layer by clearing the stored token and navigating
 * with SHOW_TOKEN_ERROR set to true, so the target screen can report it.
 */
package com.wellebex.winner.trade2;

import android.content.Context;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.manager.ActivityStack;
import com.wellebex.winner.network.TokenErrorListener;
import com.wellebex.winner.tools.ActivityJumper;

final class TokenErrorCallback implements TokenErrorListener {

    final TradeRouter router;

    TokenErrorCallback(TradeRouter router) {
        this.router = router;
    }

    @Override
    public final void onTokenError() {
        WinnerApplication2.getInstance().getConnectionManager().clearToken();
        Intent intent = new Intent();
        intent.putExtra("SHOW_TOKEN_ERROR", true);
        Context context = ActivityStack.getInstance().getTopContext();
        // Falls back to the activity stack's stored context, which routeTrade, getHomeView and
        // openAccountManager set, when no top context is available.
        if (context == null) {
            context = ActivityStack.getInstance().getContext();
        }
        ActivityJumper.navigateChecked(context,null , intent);
    }

}
