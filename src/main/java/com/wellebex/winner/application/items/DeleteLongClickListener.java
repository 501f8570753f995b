package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.EditText;

/**
 * A long press on delete empties the field the keyboard is typing into.
 */
final class DeleteLongClickListener implements View.OnLongClickListener {
    final MySoftKeyBoard board;

    DeleteLongClickListener(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final boolean onLongClick(View view) {
        View target = this.board.useKeyboardEdit ? this.board.codeEdit : this.board.activity.getCurrentFocus();
        if (target instanceof EditText) {
            ((EditText) target).setText("");
            if (this.board.useKeyboardEdit && this.board.stockList != null) {
                this.board.stockList.setAdapter(null);
            }
            return true;
        }
        return false;
    }
}
