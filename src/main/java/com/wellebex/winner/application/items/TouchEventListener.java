package com.wellebex.winner.application.items;

import android.view.MotionEvent;

/**
 * Sees every touch event a CatchEventListView receives, before the list handles it.
 */
interface TouchEventListener {

    void onMotionEvent(MotionEvent event);
}
