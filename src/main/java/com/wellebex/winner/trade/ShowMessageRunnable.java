/*
 * Posted to the UI thread by QueryResponseHandler to show a failed reply's error info as a toast.
 */
package com.wellebex.winner.trade;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.StringUtils;

final class ShowMessageRunnable implements Runnable {
    final QueryResponseHandler handler;
    final ResponseMessage message;

    ShowMessageRunnable(QueryResponseHandler handler, ResponseMessage message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        StringUtils.showToast(message.getErrorInfo());
    }
}
