/*
 * Wraps an AlertDialog.Builder so that showing it can be handed to any code that takes a Runnable.
 * Each run() call shows a new dialog from the same builder.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.AlertDialog;

final class SplashDialogRunner implements Runnable {
    final SplashActivity activity;
    final AlertDialog.Builder dialogBuilder;

    SplashDialogRunner(SplashActivity splashactivity, AlertDialog.Builder builder) {
        activity = splashactivity;
        dialogBuilder = builder;
    }

    public final void run() {
        dialogBuilder.show();
    }
}
