/*
 * Dialog button listener that cancels the dialog it is attached to, whichever button index is
 * passed, so any cancel listener set on that dialog also runs.
 */
package com.wellebex.winner.application.widget;

import android.content.DialogInterface;

/**
 * 关闭对话框
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {
    final InfoSerialsListView list;

    CancelDialogListener(InfoSerialsListView list) {
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.cancel();
    }
}
