package com.wellebex.winner.application.items;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Follows the code field of the search keyboard: the clear button shows only with text, the two
 * site commands open their dialog, an empty field brings back the history list and any other text
 * is searched after a short pause.
 */
final class CodeTextWatcher implements TextWatcher {
    final MySoftKeyBoard board;

    CodeTextWatcher(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString().trim();
        if (this.board.clearInput != null) {
            this.board.clearInput.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
        }
        if (text.length() == 0) {
            this.board.candidateAdapter = null;
            this.board.requestStockInfo();
            return;
        }
        if (MySoftKeyBoard.showSiteInfo(this.board, text)) {
            return;
        }
        MySoftKeyBoard.postSearch(this.board, text);
    }
}
