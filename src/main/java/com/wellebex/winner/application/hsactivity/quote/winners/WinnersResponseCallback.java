/*
 * Receives the response to one group's data request and passes a successful body, with the group
 * position, to the activity's parseGroupData. A 401 triggers a token refresh, other failures are
 * dropped, and the response is closed after either path.
 */
package com.wellebex.winner.application.hsactivity.quote.winners;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.userinfo.UserInfoCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

final class WinnersResponseCallback extends UserInfoCallback {

    final WinnersListActivity activity;
    final int position;

    WinnersResponseCallback(WinnersListActivity winnersListActivity, int i) {
        activity = winnersListActivity;
        position = i;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            // Parsing runs on this callback thread; only the list refresh is posted to the main
            // thread.
            final String result = body.string();
            activity.parseGroupData(result, position);
        } else {
            boolean needRelogin = response.code() == 401;
            if (needRelogin) {
                WinnerApplication2.getInstance().getServiceManager().getTokenStore().refreshToken();
            }
        }
        response.close();

    }

}
