package com.app.net.ui;

import android.content.DialogInterface;

/**
 * Back on the shared error dialog closes it like its OK button.
 */
final class ErrorDialogCancelListener implements DialogInterface.OnCancelListener {
    final RequestHandler handler;

    ErrorDialogCancelListener(RequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
