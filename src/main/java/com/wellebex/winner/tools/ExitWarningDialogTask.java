/*
 * Shows a non-cancelable warning alert with one OK button. The button's ExitWarningListener clears
 * the shared StringUtils dialog fields and finishes the context as an Activity. Showing is skipped
 * while a dialog for the same context is up.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.view.WindowManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.trades.R;

final class ExitWarningDialogTask implements Runnable {
    ExitWarningDialogTask(Context context1, String s) {
        context = context1;
        message = s;
    }

    public final void run() {
        try {
            if (StringUtils.dialog == null || !StringUtils.dialog.isShowing() || StringUtils.dialogContext != context) {
                // A null context returns before any Builder is made, leaving the shared fields as
                // they were.
                if (context == null)
                    return;
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context).setTitle(R.string.dialog_title_waring_defalut).setMessage(message).setPositiveButton(android.R.string.ok, new ExitWarningListener(this));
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
}
