/*
 * Appends the clicked button's label to the keyboard input through MySoftKeyBoard.appendInput, so
 * every character key can share this one listener.
 */
package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.Button;

final class ButtonTextListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    ButtonTextListener(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final void onClick(View view) {
        String text = ((Button)view).getText().toString();
        if (text != null)
            MySoftKeyBoard.appendInput(this.board, text);
    }
}
