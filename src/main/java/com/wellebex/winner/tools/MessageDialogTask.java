/*
 * Shows a non-cancelable alert with the given message and one OK button, recording it in the
 * shared StringUtils dialog fields. MessageDialogListener clears those fields when OK is pressed
 * and calls the caller's listener.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.trades.R;

final class MessageDialogTask implements Runnable {
    MessageDialogTask(Context context1, String s, DialogInterface.OnClickListener l) {
        context = context1;
        message = s;
        listener = l;
    }

    public final void run() {
        try {
            // Runs only when no tracked dialog is showing or it belongs to another context; that
            // other dialog is left open and only its reference is replaced.
            if (StringUtils.dialog == null || !StringUtils.dialog.isShowing() || StringUtils.dialogContext != context) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context).setTitle(R.string.dialog_title_waring_defalut).setMessage(message).setPositiveButton(android.R.string.ok, new MessageDialogListener(this));
                builder.setCancelable(false);
                StringUtils.dialog = builder.show();
                StringUtils.dialogContext = context;
            }
        } catch (WindowManager.BadTokenException badtokenexception) {
            ThrowableExtension.printStackTrace(badtokenexception);
        }
    }

    final Context context;
    final String message;
    final DialogInterface.OnClickListener listener;
}
