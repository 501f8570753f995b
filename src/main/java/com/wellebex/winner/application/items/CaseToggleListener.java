/*
 * Toggles letter case on the soft keyboard. Button 52 serves as the shift key and stores its state
 * as one of two tag strings. Each click flips that tag and the button's selected state, then
 * rewrites the labels of buttons 25 to 50 in the new case.
 */
package com.wellebex.winner.application.items;

import android.view.View;

final class CaseToggleListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    CaseToggleListener(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final void onClick(View view) {
        Object shiftTag = this.board.keyButtons[52].getTag();
        int index;
        // A null tag means the key was never toggled, so it counts as the lower-case state and the
        // first click switches to upper case.
        if (shiftTag == null || shiftTag.equals("小")) {
            this.board.keyButtons[52].setTag("大");
            this.board.keyButtons[52].setSelected(true);
            // The loop covers indices 25 through 50, which is 26 buttons, and leaves index 51
            // untouched.
            for (index = 25; index < 51; index++) {
                CharSequence text = this.board.keyButtons[index].getText();
                this.board.keyButtons[index].setText(text.toString().toUpperCase());
            }
        } else {
            this.board.keyButtons[52].setTag("小");
            this.board.keyButtons[52].setSelected(false);
            for (index = 25; index < 51; index++) {
                CharSequence text = this.board.keyButtons[index].getText();
                this.board.keyButtons[index].setText(text.toString().toLowerCase());
            }
        }
    }
}
