/*
 * Handles the skip area on the splash ad. It cancels the countdown task, interrupting it if
 * running, and tells the launcher to move on at once.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.os.AsyncTask;
import android.view.View;

final class SkipClickListener implements View.OnClickListener {
    final SplashActivity activity;
    final AsyncTask task;

    SkipClickListener(SplashActivity splashActivity, AsyncTask task) {
        activity = splashActivity;
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        task.cancel(true);
        activity.pageLauncher.goNext();
    }

}
