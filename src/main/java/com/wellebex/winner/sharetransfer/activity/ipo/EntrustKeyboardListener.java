/*
 * Reacts to text typed on the entrust keyboard view. Each change is forwarded as an inquiry with
 * the view's selected stock and account. The available text resets to "--" when the input is
 * cleared. The submit button is then re-enabled only if the view reports complete input.
 */
package com.wellebex.winner.sharetransfer.activity.ipo;

import android.text.TextUtils;

import com.wellebex.winner.views.widget.TextValueListener;

final class EntrustKeyboardListener implements TextValueListener {
    final TransferIPOEntrustKeyboardView keyboardView;

    EntrustKeyboardListener(TransferIPOEntrustKeyboardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    @Override
    public final void onTextChanged(String text) {
        // The listener may be unset; in that case the inquiry is skipped, but the reset and button
        // update below still run.
        if (keyboardView.listener != null) {
            keyboardView.listener.onInquire(keyboardView.selectedStock, keyboardView.accountSpinner.getSelectedAccount(), text);
        }
        if (TextUtils.isEmpty(text)) {
            keyboardView.setAvailableText("--");
        }
        keyboardView.submitButton.setEnabled(TransferIPOEntrustKeyboardView.isInputComplete(keyboardView));
    }

    @Override
    public final void onFocusChanged(boolean hasFocus) { }
}
