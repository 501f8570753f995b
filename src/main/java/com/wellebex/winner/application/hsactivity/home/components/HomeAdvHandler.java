package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;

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
            ResponseMessage response = (ResponseMessage) msg.obj;
            // A pre-check reply (200) of an account the opening module gave becomes the current
            // account.
            AccountInfo account = HomeAdvComponent.parseLoginAccount(component, response);
            if (account != null) {
                WinnerApplication2.getInstance().getConnectionManager().setAccount(account);
            }
            component.onReceive(response);
        }
    }
}
