/*
 * Runnable that InitHandler posts when the site-list body is null or empty; it shows the same long
 * toast saying the quote server address could not be obtained.
 */
package com.wellebex.winner.application.base;

import android.widget.Toast;

final class ServerAddressErrorToastRetry implements Runnable {
    final InitHandler handler;

    ServerAddressErrorToastRetry(InitHandler initHandler) {
        this.handler = initHandler;
    }

    @Override
    public final void run() {
        Toast.makeText(this.handler.owner.context, "无法获取行情服务器地址！", Toast.LENGTH_LONG).show();
    }
}
