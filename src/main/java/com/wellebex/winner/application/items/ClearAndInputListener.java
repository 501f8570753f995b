/*
 * Replaces the target field's content with the clicked button's label. The focused view, or
 * codeEdit when useKeyboardEdit is set, is emptied first, and in that mode the candidate list is
 * cleared. The label is then appended.
 */
package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

final class ClearAndInputListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    ClearAndInputListener(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final void onClick(View view) {
        View focusedView = this.board.activity.getCurrentFocus();

        if (this.board.useKeyboardEdit) {
            focusedView = this.board.codeEdit;
        }
        if (focusedView instanceof EditText) {
            EditText editText = (EditText)focusedView;
            editText.setText("");
        }
        // Drops the candidates that matched the text just erased.
        if (this.board.useKeyboardEdit) {
            this.board.stockList.setAdapter(null);
        }

        String text = ((Button)view).getText().toString();
        if (text != null)
            MySoftKeyBoard.appendInput(this.board, text);
    }
}
