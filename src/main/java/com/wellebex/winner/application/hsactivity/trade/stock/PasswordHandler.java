/*
 * Passes each message it receives, together with this handler, to a PasswordChangeResultTask run
 * on the password activity's UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Message;

final class PasswordHandler extends Handler
{
    PasswordHandler(PasswordActivity var1)
    {
        this.activity = var1;
    }

    public final void handleMessage(Message var1)
    {
        super.handleMessage(var1);
        this.activity.runOnUiThread(new PasswordChangeResultTask(this, var1));
    }

    final PasswordActivity activity;
}
