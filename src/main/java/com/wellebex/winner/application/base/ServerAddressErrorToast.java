/*
 * Runnable that InitHandler posts when loadSiteList rejects the site-list body; it shows a long
 * toast saying the quote server address could not be obtained.
 */
package com.wellebex.winner.application.base;

import android.widget.Toast;

final class ServerAddressErrorToast implements Runnable {
    final InitHandler handler;

    ServerAddressErrorToast(InitHandler initHandler) {
        this.handler = initHandler;
    }

    @Override
    public final void run() {
        Toast.makeText(this.handler.owner.context, "无法获取行情服务器地址！", Toast.LENGTH_LONG).show();
    }
}
