/*
 * Input overflow listener for DanBWDActivity that sets the activity's suppressCodeChange flag when
 * the overflowing text is exactly a single hyphen.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.base.listener.InputTextListener;

final class DanBWDInputListener implements InputTextListener {
    final DanBWDActivity activity;

    DanBWDInputListener(DanBWDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOverflow(CharSequence text) {
        // Any other overflow text leaves the flag as it was; this listener never clears it.
        if(text.toString().equals("-")) {
            this.activity.suppressCodeChange = true;
        }

    }
}
