/*
 * Text listener for the second keyboard field. On each change it only recomputes, from the view's
 * input-completeness check, whether the submit button is enabled, and it ignores focus changes.
 */
package com.wellebex.winner.sharetransfer.activity.ipo;

import com.wellebex.winner.sharetransfer.TransferRecord;
import com.wellebex.winner.views.widget.TextValueListener;

final class SecondaryKeyboardListener implements TextValueListener {
    final TransferIPOEntrustKeyboardView keyboardView;

    SecondaryKeyboardListener(TransferIPOEntrustKeyboardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    @Override
    public final void onTextChanged(String text) {
        if (keyboardView.listener != null) {
            InquiryCallback callback = keyboardView.listener;
            TransferRecord stock = keyboardView.selectedStock;
        }
        keyboardView.submitButton.setEnabled(TransferIPOEntrustKeyboardView.isInputComplete(keyboardView));
    }

    @Override
    public final void onFocusChanged(boolean hasFocus) {
    }
}
