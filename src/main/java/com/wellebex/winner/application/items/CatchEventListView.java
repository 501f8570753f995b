package com.wellebex.winner.application.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * Candidate list of the soft keyboard. It reports each touch to its event listener first, so the
 * keyboard can get out of the way when the user starts to work with the list.
 */
public class CatchEventListView extends ListView {

    private TouchEventListener eventListener;

    public CatchEventListView(Context context) {
        super(context);
    }

    public CatchEventListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    final void setEventListener(TouchEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (eventListener != null) {
            eventListener.onMotionEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
