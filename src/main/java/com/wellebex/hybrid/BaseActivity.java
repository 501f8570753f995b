package com.wellebex.hybrid;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Activity base of the app: lifecycle, menu and key events are passed to the registered
 * ActivityListeners first; for the events with a return value a listener may answer instead of
 * the activity.
 */
public class BaseActivity extends Activity {

    private BaseActivity$ActivityListeners activityListeners = new BaseActivity$ActivityListeners(this);

    public void addActivityListener(ActivityListener listener) {
        this.activityListeners.addListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activityListeners.fireOnActivityCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.activityListeners.fireOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.activityListeners.fireOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.activityListeners.fireOnDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return this.activityListeners.fireOnCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return this.activityListeners.fireOnPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return this.activityListeners.fireOnOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return this.activityListeners.fireOnActivityKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.activityListeners.fireOnConfigurationChanged(newConfig);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.activityListeners.fireOnNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.activityListeners.fireOnActivityResult(requestCode, resultCode, data);
    }

    /** The activity's own answers, used when no listener stops the event. */
    static boolean access$0(BaseActivity activity, Menu menu) {
        return activity.superOnCreateOptionsMenu(menu);
    }

    static boolean access$1(BaseActivity activity, int keyCode, KeyEvent event) {
        return activity.superOnKeyDown(keyCode, event);
    }

    static boolean access$2(BaseActivity activity, MenuItem item) {
        return activity.superOnOptionsItemSelected(item);
    }

    static boolean access$3(BaseActivity activity, Menu menu) {
        return activity.superOnPrepareOptionsMenu(menu);
    }

    private boolean superOnCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    private boolean superOnKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private boolean superOnOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private boolean superOnPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }
}
