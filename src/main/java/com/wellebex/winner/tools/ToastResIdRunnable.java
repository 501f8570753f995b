/*
 * Shows a short toast of the string resource msgId using the application context; it must run on a
 * thread that has a Looper.
 */
package com.wellebex.winner.tools;

import android.widget.Toast;

import com.wellebex.winner.application.base.WinnerApplication2;

final class ToastResIdRunnable implements Runnable {
    ToastResIdRunnable(int i) {
        msgId = i;
    }

    public final void run() {
        Toast.makeText(WinnerApplication2.getInstance().getContext(),
                msgId, Toast.LENGTH_SHORT).show();
    }

    final int msgId;
}
