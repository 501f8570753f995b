package com.wellebex.hybrid;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Receives the lifecycle, menu and key events of a BaseActivity. For the events with a return
 * value, null or a result with needContinue true passes the event on.
 */
public interface ActivityListener {

    void onActivityCreate(Bundle savedInstanceState);

    void onActivityDestroy();

    void onActivityPause();

    void onActivityResume();

    ActionResult<Boolean> onCreateOptionsMenu(Menu menu);

    ActionResult<Boolean> onActivityKeyDown(int keyCode, KeyEvent event);

    ActionResult<Boolean> onOptionsItemSelected(MenuItem item);

    ActionResult<Boolean> onPrepareOptionsMenu(Menu menu);

    void onActivityConfigurationChanged(Configuration newConfig);

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
