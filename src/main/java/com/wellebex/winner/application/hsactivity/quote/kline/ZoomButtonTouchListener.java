/*
 * Treats one image button as two zoom halves. Pressing the upper half shows the zoom_large
 * background and sends KEYCODE_DPAD_UP to scrollByKey; pressing the lower half shows zoom_small
 * and sends KEYCODE_DPAD_DOWN. Release or cancel restores zoom_normal.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.wellebex.stockwinner.sczq.R;

final class ZoomButtonTouchListener implements View.OnTouchListener {
    final KlineView view;

    ZoomButtonTouchListener(KlineView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View button, MotionEvent event) {
        int height = button.getHeight();
        float y = event.getY();
        // height / 2 is integer division before widening, so a 45px button splits at 22.0; a y of
        // exactly 22.0 counts as upper and 22.5 as lower.
        float half = height / 2;
        boolean upperHalf = !(y > half);

        // Scrolling fires once per press, and every event is
        // consumed.
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                KlineView target;
                int key;
                if(upperHalf) {
                    ((ImageButton)button).setBackgroundResource(R.drawable.zoom_large_btns);
                    target = this.view;
                    key = KeyEvent.KEYCODE_DPAD_UP;
                } else {
                    ((ImageButton)button).setBackgroundResource(R.drawable.zoom_small_btns);
                    target = this.view;
                    key = KeyEvent.KEYCODE_DPAD_DOWN;
                }

                target.scrollByKey(key);
                // Because onTouch returns true, the button's own onTouchEvent never runs, so an
                // OnClickListener on the same button is not triggered by these touches.
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ((ImageButton)button).setBackgroundResource(R.drawable.zoom_normal_btns);
                return true;
            default:
                return true;
        }
    }
}
