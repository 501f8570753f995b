/*
 * Handles taps on the UserSetActivity title bar: the back button finishes the activity and the
 * search button shows the activity's soft keyboard.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;

final class TitleClickListener implements View.OnClickListener {
    final UserSetActivity userSetActivity;
    TitleClickListener(final UserSetActivity titleClickListener) {
        userSetActivity = titleClickListener;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_back_button:
                userSetActivity.finish();
                break;
            case R.id.search_button:
                // The keyboard is built on first use and kept in the activity field;
                // onConfigurationChanged sets that field to null, so the next tap builds a new
                // one. A tap while it is showing returns early, and a reused keyboard is reset to
                // type 1 before show2.
                if (userSetActivity.softKeyBoard == null) {
                    userSetActivity.softKeyBoard = new MySoftKeyBoard(userSetActivity, new ActivityOpenCallback(this));
                } else if (userSetActivity.softKeyBoard.isShowing()) {
                    return;
                } else {
                    userSetActivity.softKeyBoard.setKeyboardType(1);
                }
                userSetActivity.softKeyBoard.show2();
                break;
        }
    }
}
