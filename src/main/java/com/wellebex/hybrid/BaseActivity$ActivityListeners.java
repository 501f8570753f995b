/*
 * Fans an activity's lifecycle and input events out to registered ActivityListener objects, in the
 * order they were added. Void events reach every listener. For the boolean events (options menu
 * creation and preparation, item selection and key down), a listener may return an ActionResult. A
 * null result, or one whose needContinue is true, lets the next listener run; the first result
 * that does not continue ends the loop, and its return value becomes the answer. If no listener
 * stops the chain, the matching BaseActivity access method, called with the owning activity, gives
 * the result.
 */
package com.wellebex.hybrid;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

class BaseActivity$ActivityListeners {

    /**
     * Starts with capacity 1 and grows as listeners are added; nothing in this class removes
     * entries.
     */
    private List<ActivityListener> listeners;
    final BaseActivity activity;

    BaseActivity$ActivityListeners(BaseActivity activity) {
        this.activity = activity;
        this.listeners = new ArrayList<ActivityListener>(1);
    }

    /**
     * Null is ignored; the same listener added twice is notified twice for each event.
     */
    public void addListener(ActivityListener listener) {
        if(listener == null) {
            return;
        }
        this.listeners.add(listener);
    }

    public void fireOnActivityCreate(Bundle savedInstanceState) {
        // A listener that throws keeps the rest from being notified, since no loop here catches
        // exceptions.
        for(ActivityListener listener : this.listeners) {
            listener.onActivityCreate(savedInstanceState);
        }
    }

    public void fireOnDestroy() {
        for(ActivityListener listener : this.listeners) {
            listener.onActivityDestroy();
        }
    }

    public void fireOnPause() {
        for(ActivityListener listener : this.listeners) {
            listener.onActivityPause();
        }
    }

    public void fireOnResume() {
        for(ActivityListener listener : this.listeners) {
            listener.onActivityResume();
        }
    }

    public boolean fireOnCreateOptionsMenu(Menu menu) {

        for(ActivityListener listener : this.listeners){
            ActionResult<Boolean> result = listener.onCreateOptionsMenu(menu);
            if(result == null) {
                continue;
            }

            // Example: with listeners A then B, if A returns null and B returns a result that does
            // not continue with true, then true is returned and access$0 is not called.
            if(!result.needContinue()) {
                return result.getReturnValue();
            }
        }

        // Reached when the list is empty or when no listener stopped the chain.
        return BaseActivity.access$0(activity, menu);
    }

    public boolean fireOnActivityKeyDown(int keyCode, KeyEvent event) {

        for(ActivityListener listener : this.listeners){
            ActionResult<Boolean> result = listener.onActivityKeyDown(keyCode, event);
            if(result == null) {
                continue;
            }
            if(!result.needContinue()) {
                return result.getReturnValue();
            }
        }

        return BaseActivity.access$1(activity, keyCode, event);
    }

    public boolean fireOnOptionsItemSelected(MenuItem item) {

        for(ActivityListener listener : this.listeners){
            ActionResult<Boolean> result = listener.onOptionsItemSelected(item);
            if(result == null) {
                continue;
            }
            if(!result.needContinue()) {
                return result.getReturnValue();
            }
        }

        return BaseActivity.access$2(activity, item);
    }

    public boolean fireOnPrepareOptionsMenu(Menu menu) {

        for(ActivityListener listener : this.listeners) {
            ActionResult<Boolean> result = listener.onPrepareOptionsMenu(menu);
            if(result == null) {
                continue;
            }
            if(!result.needContinue()) {
                return result.getReturnValue();
            }
        }

        return BaseActivity.access$3(activity, menu);
    }

    public void fireOnConfigurationChanged(Configuration newConfig) {
        for(ActivityListener listener : this.listeners) {
            listener.onActivityConfigurationChanged(newConfig);
        }
    }

    public void fireOnNewIntent(Intent intent) {
        for(ActivityListener listener : this.listeners) {
            listener.onNewIntent(intent);
        }
    }

    public void fireOnActivityResult(int requestCode, int resultCode, Intent data) {
        for(ActivityListener listener : this.listeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

}
