/*
 * Shows a non-cancelable review alert in one of two forms, chosen by whether a positive listener
 * was given, and records it in the shared StringUtils dialog fields. Each button's wrapper
 * dismisses the dialog, clears the fields and forwards the click to a caller listener.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.trades.R;

final class ReviewDialogTask implements Runnable {
    ReviewDialogTask(Context context1, String s, DialogInterface.OnClickListener l, DialogInterface.OnClickListener l1) {
        context = context1;
        message = s;
        positiveListener = l;
        negativeListener = l1;
    }

    public final void run() {
        try {
            if (StringUtils.dialog == null || !StringUtils.dialog.isShowing() || StringUtils.dialogContext != context) {
                android.app.AlertDialog.Builder builder = (new android.app.AlertDialog.Builder(context)).setTitle(R.string.dialog_title_waring_defalut).setMessage(message);
                // With no positive listener, the single button has the same label as the
                // two-button form's negative button, and ReviewPositiveListener forwards it to the
                // negative listener.
                if (positiveListener == null) {
                    builder.setCancelable(false);
                    builder.setPositiveButton("\u53BB\u8BC4\u6D4B", new ReviewPositiveListener(this));
                } else {
                    // Here the positive button reaches positiveListener through
                    // ReviewIgnoreListener, and the negative one reaches negativeListener through
                    // ReviewNegativeListener.
                    builder.setPositiveButton("\u5FFD\u7565", new ReviewIgnoreListener(this)).setNegativeButton("\u53BB\u8BC4\u6D4B", new ReviewNegativeListener(this)).setCancelable(false);
                }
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
