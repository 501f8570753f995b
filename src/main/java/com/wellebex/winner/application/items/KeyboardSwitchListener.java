/*
 * Cycles through the keyboard layouts stored in keyboardViews. The clicked key's id gives the
 * index of the current layout. Every layout is hidden, and the one whose key follows it in
 * keyboardTypes is shown, wrapping to the first. When the cycle wraps while the type is neither 1
 * nor 2, and the need_system_keyboard preference is true, the custom keyboard is hidden and the
 * system input method is brought up for inputEdit.
 */
package com.wellebex.winner.application.items;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.trades.R;

import java.util.Iterator;
import java.util.Timer;

final class KeyboardSwitchListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    KeyboardSwitchListener(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final void onClick(View view) {
        int keyboardIndex;
        // Any id not listed falls back to index 0, the same as num_abc.
        if (view.getId() == R.id.eng_123) {
            keyboardIndex = 1;
        } else if (view.getId() == R.id.num_abc) {
            keyboardIndex = 0;
        } else if (view.getId() == R.id.digital_num_abc) {
            keyboardIndex = 2;
        } else {
            keyboardIndex = 0;
        }

        // Hide every keyboard and pick the one after the current, wrapping to the first
        View currentViewToShow = null;
        int selectedIndex = 0;
        // selectedIndex counts iterations, so the lookup assumes keyboardTypes lists keys in the
        // same order that keySet iterates them.
        for(Iterator<?> iter = this.board.keyboardViews.keySet().iterator(); iter.hasNext(); ) {
            Object key = iter.next();
            View viewToCheck = this.board.keyboardViews.get(key);
            // Example: with keys 0, 1 and 2 and index 1, the match is not the last key, so
            // keyboardTypes.get(2) is shown. With index 2 the match is last, so
            // keyboardTypes.get(0) is shown.
            if (String.valueOf(keyboardIndex).equals(key)) {
                if (iter.hasNext()) {
                    this.board.ready = false;
                    currentViewToShow = this.board.keyboardViews.get(this.board.keyboardTypes.get(selectedIndex + 1));
                } else {
                    if (this.board.keyboardType != 1 &&
                            this.board.keyboardType != 2) {
                        // Only a wrap outside types 1 and 2 sets ready. A wrap in those types
                        // leaves ready at its previous value.
                        this.board.ready = true;
                    }
                    currentViewToShow = this.board.keyboardViews.get(this.board.keyboardTypes.get(0));
                }
            }
            viewToCheck.setVisibility(View.GONE);
            selectedIndex++;
        }

        if (currentViewToShow != null) {
            currentViewToShow.setVisibility(View.VISIBLE);
            // Boolean.valueOf yields true only for "true" in any case; a null or any other value
            // yields false.
            String useSystemKeyboard = WinnerApplication2.getInstance().getPreferences().getValue("need_system_keyboard");
            if (this.board.ready && Boolean.valueOf(useSystemKeyboard)) {
                this.board.hideAndRestoreLayout();
                InputMethodManager inputManager = (InputMethodManager)(this.board.inputEdit.getContext()
                                                .getSystemService(Context.INPUT_METHOD_SERVICE));
                if (inputManager.isActive()) {
                    inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                    // SystemKeyboardTask runs 300 ms later on the Timer's own thread, not on the
                    // UI thread.
                    new Timer().schedule(new SystemKeyboardTask(this), 300);
                }

                inputManager.showSoftInputFromInputMethod(view.getWindowToken(), 0);
                this.board.inputEdit.requestFocus();
            }
        }
    }
}
