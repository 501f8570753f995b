package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * Hands the replies to the ad block's requests to the block.
 */
final class HomeAdvHandler extends Handler {
    final HomeAdvComponent component;

    HomeAdvHandler(HomeAdvComponent component) {
        this.component = component;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.obj instanceof ResponseMessage) {
            component.onReceive((ResponseMessage) msg.obj);
        }
    }
}
