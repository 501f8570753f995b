package com.wellebex.winner.views.tab;

import android.os.Bundle;

/**
 * Receives the events a TabPage dispatches to its host (usually the tab activity), e.g. a request
 * to switch to another page with some data.
 */
public interface PageEventListener {

    /**
     * @param type what happened, as the page names it (often the id of the page to open)
     * @param data the data that goes with it; may be null
     */
    void onPageEvent(String type, Bundle data);
}
