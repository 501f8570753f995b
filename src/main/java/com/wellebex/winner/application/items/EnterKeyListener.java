/*
 * Handles the enter key. Outside keyboard-edit mode it moves focus down to the next enabled view.
 * In keyboard-edit mode it selects the first search candidate, or dismisses the keyboard when the
 * candidate list is empty.
 */
package com.wellebex.winner.application.items;

import android.view.View;

import java.util.Map;

final class EnterKeyListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    EnterKeyListener(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final void onClick(View view) {
        if (!this.board.useKeyboardEdit) {
            View focusedView = this.board.activity.getCurrentFocus();
            // Disabled views are skipped by searching onward from each one. If no enabled view is
            // found, focus stays where it is.
            View nextView = focusedView.focusSearch(View.FOCUS_DOWN);
            while (nextView != null) {
                if (nextView.isEnabled()) {
                    nextView.requestFocus();
                    break;
                }
                nextView = nextView.focusSearch(View.FOCUS_DOWN);
            }
        } else {
            if (this.board.codeEdit == null) {
                // The code field is bound lazily, and the recheck below skips the action if
                // binding left it null.
                this.board.bindCodeEdit();
            }
            if (this.board.codeEdit != null) {
                if (this.board.stockList.getCount() > 0 ) {
                    // The code is the first separator-delimited token of row 0's codeAndName, and
                    // it is paired with searchResults entry 0. This relies on the adapter rows and
                    // searchResults being in the same order.
                    Map<String, String> stockData = (Map<String, String>)this.board.stockList.getAdapter().getItem(0);
                    String[] splitTokens = stockData.get("codeAndName").split(MySoftKeyBoard.separator);
                    MySoftKeyBoard.selectCandidate(this.board, splitTokens[0], this.board.searchResults.get(0));
                } else {
                    this.board.dismiss();
                }
            }
        }
    }
}
