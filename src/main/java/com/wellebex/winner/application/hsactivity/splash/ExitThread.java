/*
 * Runs the launcher's network reset on its own thread. SplashActivity starts it when Back is
 * pressed, just before the app exits.
 */
package com.wellebex.winner.application.hsactivity.splash;

final class ExitThread extends Thread {
    final SplashActivity activity;

    ExitThread(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void run() {
        activity.pageLauncher.resetNetwork();
    }

}
