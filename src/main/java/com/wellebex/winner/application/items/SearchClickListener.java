package com.wellebex.winner.application.items;

import android.view.View;

/**
 * Starts a search for the text in the code field right away instead of waiting for the typing
 * pause.
 */
final class SearchClickListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    SearchClickListener(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final void onClick(View view) {
        if (this.board.codeEdit == null) {
            return;
        }
        String text = this.board.codeEdit.getText().toString().trim();
        if (text.length() > 0 && !MySoftKeyBoard.showSiteInfo(this.board, text)) {
            MySoftKeyBoard.postSearch(this.board, text);
        }
    }
}
