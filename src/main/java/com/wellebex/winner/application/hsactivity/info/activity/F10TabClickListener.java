/*
 * Click listener for the F10 tab buttons. The button's view id serves as an index into the scroll
 * view's item list. A click on a button other than the selected one sends message 99999 with that
 * item to the scroll view's handler. The clicked button is then marked selected in every case.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;
import android.view.View;
import android.widget.Button;

final class F10TabClickListener implements View.OnClickListener {

    F10TabClickListener(F10ServiceHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public final void onClick(View v) {
        if (v instanceof Button) {
            // A click on the already selected button sends nothing, but the button is still
            // selected again below.
            if (!scrollView.selectedButton.equals((Button) v)) {
                int index = v.getId();
                // An id outside the item list, a missing list or a missing handler means no
                // message is sent.
                if (index >= 0 && scrollView.items != null && index < scrollView.items.size()) {
                    if (scrollView.handler != null) {
                        Message m = new Message();
                        m.what = 99999;
                        m.obj = scrollView.items.get(index);
                        m.arg1 = index;
                        scrollView.handler.sendMessage(m);
                    }
                }
            }
            F10ServiceHorizontalScrollView.selectButton(scrollView, (Button) v);
        }
    }

    final F10ServiceHorizontalScrollView scrollView;
}
