package com.wellebex.winner.push;

import static com.wellebex.winner.push.PushManager.*;

import com.wellebex.net.connection2.ResponseListener;
import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * 接收行情推送：每条推送交给执行线程，由DispatchTask分派给订阅者
 */
final class PushResponseListener extends ResponseListener {

    @Override
    public final void onResponse(ResponseMessage response) {
        if (response == null) {
            return;
        }
        executor.execute(new DispatchTask(response));
    }
}
