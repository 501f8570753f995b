package com.app.net.ui;

import android.content.DialogInterface;

/**
 * Once the shared error dialog is gone, the next error opens a dialog again rather than a toast, and
 * it no longer counts as replaced.
 */
final class ErrorDialogDismissListener implements DialogInterface.OnDismissListener {
    final RequestHandler handler;

    ErrorDialogDismissListener(RequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        RequestHandler.dialogReplaced = false;
    }
}
