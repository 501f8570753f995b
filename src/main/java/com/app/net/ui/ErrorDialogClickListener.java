package com.app.net.ui;

import android.content.DialogInterface;

/**
 * The OK button of the shared error dialog closes it.
 */
final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    final RequestHandler handler;

    ErrorDialogClickListener(RequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
