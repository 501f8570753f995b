/*
 * Shows a three-step countdown on the splash screen and then moves on. onPreExecute makes the
 * activity's immediateLayout visible. doInBackground publishes 3, 2 and 1 about one second apart,
 * and onProgressUpdate writes each value as "3s", "2s" and "1s". When the roughly three seconds
 * are up, onPostExecute hands control to pageLauncher.goNext().
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.View;

final class CountdownTask extends AsyncTask {
    final SplashActivity activity;

    CountdownTask(SplashActivity splashactivity) {
        activity = splashactivity;
    }

    protected final Object doInBackground(Object aobj[]) {
        // The value is published before each one-second sleep, so "1s" stays on screen for a full
        // second before onPostExecute runs.
        int i = 3;
        while (i > 0) {
            publishProgress(new Object[]{Integer.valueOf(i)});
            SystemClock.sleep(1000L);
            i--;
        }
        return null;
    }

    protected final void onPreExecute() {
        activity.immediateLayout.setVisibility(View.VISIBLE);
    }

    protected final void onProgressUpdate(Object aobj[]) {
        activity.countdownText.setText((new StringBuilder()).append(aobj[0]).append("s").toString());
    }

    protected final void onPostExecute(Object obj) {
        activity.pageLauncher.goNext();
    }
}
