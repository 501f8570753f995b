/*
 * Deletes text from the field the custom keyboard is editing when backspace is clicked. The target
 * is the activity's focused view, or the keyboard's codeEdit when useKeyboardEdit is set. With no
 * selection it removes the one character before the caret; with a selection it removes the
 * selected range. If the field ends up empty while keyboardType is 1 or 2, the candidate list's
 * adapter is cleared.
 */
package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.EditText;

final class BackspaceListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    BackspaceListener(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final void onClick(View view) {
        View focusedView = this.board.activity.getCurrentFocus();

        // useKeyboardEdit overrides focus, so in that mode the keyboard's own code field is the
        // target even when another view holds focus.
        if (this.board.useKeyboardEdit) {
            focusedView = this.board.codeEdit;
        }
        if (focusedView != null && focusedView instanceof EditText) {
            EditText editText = (EditText)focusedView;
            String textContent = editText.getText().toString();
            int selectionStart = editText.getSelectionStart();
            int selectionEnd = editText.getSelectionEnd();
            // This branch needs a bare caret that is not at the start, for example "600519" with
            // the caret at 3 becomes "60519" with the caret at 2. A caret at 0 falls to the else
            // branch, where equal start and end cut nothing.
            if (selectionStart == selectionEnd && selectionStart != 0) {
                textContent = textContent.substring(0, selectionStart - 1) + textContent.substring(selectionEnd);
                selectionEnd = selectionStart - 1;
                editText.setText(textContent);
                editText.setSelection(selectionEnd);
                if (textContent.equals("")) {
                    if (this.board.keyboardType == 2 ||
                            this.board.keyboardType == 1) {
                        this.board.stockList.setAdapter(null);
                    }
                }
            } else {
                // Handle selection text deletion
                if (selectionStart > selectionEnd) {
                    // The selection start can be larger than the end when text was selected
                    // backwards, so the two are swapped to give substring a valid range.
                    int temp = selectionStart;
                    selectionStart = selectionEnd;
                    selectionEnd = temp;
                }
                textContent = textContent.substring(0, selectionStart) + textContent.substring(selectionEnd);
                editText.setText(textContent);
                editText.setSelection(selectionStart);
                if (textContent.equals("")) {
                    if (this.board.keyboardType == 2 ||
                            this.board.keyboardType == 1) {
                        this.board.stockList.setAdapter(null);
                    }
                }
            }
        }
    }
}
