/*
 * Maps clicks on two zoom buttons to key-driven scrolling of the K-line view. Id 0 sends
 * KEYCODE_DPAD_DOWN and id 1 sends KEYCODE_DPAD_UP to scrollByKey; any other id is ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.view.KeyEvent;
import android.view.View;

final class ZoomButtonClickListener implements View.OnClickListener {
    final KlineView view;

    ZoomButtonClickListener(KlineView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        KlineView target;
        int key;
        // The ids are the literal values 0 and 1, so the buttons must have been given exactly
        // those ids for clicks to do anything.
        switch(clicked.getId()) {
            case 0:
                target = this.view;
                key = KeyEvent.KEYCODE_DPAD_DOWN;
                break;
            case 1:
                target = this.view;
                key = KeyEvent.KEYCODE_DPAD_UP;
                break;
            default:
                return;
        }

        target.scrollByKey(key);
    }
}
