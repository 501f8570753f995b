/*
 * Changes keyboardType on each click: 1 and 2 swap, 0 becomes 3, and any other value becomes 0.
 * The keyboard is then redisplayed through show2.
 */
package com.wellebex.winner.application.items;

import android.view.View;

final class ModeToggleListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    ModeToggleListener(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final void onClick(View view) {
        int nextMode;
        // Example: type 3 becomes 0 and 0 becomes 3, so types 0 and 3 alternate as a pair, just as
        // 1 and 2 do.
        if (this.board.keyboardType == 2) {
            nextMode = 1;
        } else if (this.board.keyboardType == 1) {
            nextMode = 2;
        } else if (this.board.keyboardType == 0) {
            nextMode = 3;
        } else {
            int mode = this.board.keyboardType;
            nextMode = 0;
        }
        this.board.setKeyboardType(nextMode);
        this.board.show2();
    }
}
