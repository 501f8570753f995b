/*
 * Shows a two-button confirmation alert and records it in the shared StringUtils.dialog and
 * dialogContext fields. A request is dropped only while a dialog for this same context is showing;
 * a dialog from another context is left open and only its reference is replaced. Each button gets
 * a wrapper listener that clears the shared fields before calling the caller's listener.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.trades.R;

final class ConfirmDialogTask implements Runnable {
    ConfirmDialogTask(Context context1, String s, DialogInterface.OnClickListener l, DialogInterface.OnClickListener l1) {
        context = context1;
        message = s;
        positiveListener = l;
        negativeListener = l1;
    }

    public final void run() {
        try {
            if (StringUtils.dialog == null || !StringUtils.dialog.isShowing() || StringUtils.dialogContext != context) {
                android.app.AlertDialog.Builder builder = (new android.app.AlertDialog.Builder(context)).setTitle(R.string.dialog_title_waring_defalut).setMessage(message).setPositiveButton("\u786E\u5B9A", new ConfirmPositiveListener(this));
                // Cancelable, so back can close the dialog without either wrapper running; the
                // shared fields then keep a dismissed dialog, and the isShowing test still lets
                // the next request through.
                builder.setNegativeButton("\u53D6\u6D88", new ConfirmNegativeListener(this)).setCancelable(true);
                StringUtils.dialog = builder.show();
                StringUtils.dialogContext = context;
            }
        } catch (WindowManager.BadTokenException badtokenexception) {
            ThrowableExtension.printStackTrace(badtokenexception);
        }
    }

    final Context context;
    final String message;
    final DialogInterface.OnClickListener positiveListener;
    final DialogInterface.OnClickListener negativeListener;
}
