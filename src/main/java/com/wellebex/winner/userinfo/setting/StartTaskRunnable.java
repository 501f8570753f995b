/*
 * Runnable that starts the verification-code countdown on the forget activity's verify button,
 * reached through SendCodeCallback and its listener.
 */
package com.wellebex.winner.userinfo.setting;

import com.wellebex.winner.userinfo.util.CountdownTask;

final class StartTaskRunnable
    implements Runnable
{

    StartTaskRunnable(SendCodeCallback sendcodecallback)
    {
        owner = sendcodecallback;
    }

    @Override
    public final void run()
    {
        // A new task is created on each run, and the field is overwritten with it.
        owner.owner.forgetActivity.verifyTask = new CountdownTask();
        owner.owner.forgetActivity.verifyTask.setTextView(owner.owner.forgetActivity.verifyButton);
        owner.owner.forgetActivity.verifyTask.execute();
    }

    final SendCodeCallback owner;
}
