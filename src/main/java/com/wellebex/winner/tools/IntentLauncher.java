package com.wellebex.winner.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the activity an Intent names directly, without the menu registry lookup of
 * ActivityNavigator. From a context that is not an Activity the activity gets a task of its own.
 */
public final class IntentLauncher {
    private IntentLauncher() {
    }

    public static void launch(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
