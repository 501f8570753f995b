package com.wellebex.winner.application.hsactivity.splash;

/**
 * Posted by scheduleSkip: when the ad time runs out the splash moves on to the next page.
 */
final class AutoSkipRunnable implements Runnable {
    final SplashActivity activity;

    AutoSkipRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void run() {
        // pageLauncher is null until the permissions are granted; then there is nothing to skip to.
        if (activity.pageLauncher != null) {
            activity.pageLauncher.goNext();
        }
    }
}
