/*
 * Shows a non-cancelable warning alert with one OK button, tracked in the shared StringUtils
 * dialog fields. WarningDismissListener only clears those fields, and the builder button closes
 * the dialog itself.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.view.WindowManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.trades.R;

final class WarningDialogTask implements Runnable {
    WarningDialogTask(Context context1, String s) {
        context = context1;
        message = s;
    }

    public final void run() {
        try {
            if (StringUtils.dialog == null || !StringUtils.dialog.isShowing() || StringUtils.dialogContext != context) {
                // A null context returns before a Builder is created, so nothing is shown and the
                // shared fields keep their previous values.
                if (context == null)
                    return;
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context).setTitle(R.string.dialog_title_waring_defalut).setMessage(message).setPositiveButton(android.R.string.ok, new WarningDismissListener(this));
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
