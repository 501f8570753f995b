package com.wellebex.winner.application.items;

import android.view.View;

/**
 * The clear button of the search field: empties the code field and the candidate list.
 */
final class ClearInputListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    ClearInputListener(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final void onClick(View view) {
        if (this.board.codeEdit != null) {
            this.board.codeEdit.setText("");
        }
        if (this.board.stockList != null) {
            this.board.stockList.setAdapter(null);
        }
        this.board.showKeyboardView();
    }
}
