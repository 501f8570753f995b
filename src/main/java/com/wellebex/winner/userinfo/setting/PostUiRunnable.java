/*
 * Starts a fresh CountdownTask bound to the activity's verify button. SmsCodeCallback posts it to
 * the activity's handler, and it reaches the activity through the callback and its listener.
 */
package com.wellebex.winner.userinfo.setting;

import com.wellebex.winner.userinfo.util.CountdownTask;

/**
 * @desc 在主线程启动验证码按钮的倒计时任务
 */
final class PostUiRunnable implements Runnable
{

	@Override
	public final void run()
	{
		// Each run assigns a new task to verifyTask.
		owner.listener.activity.verifyTask = new CountdownTask();
		owner.listener.activity.verifyTask.setTextView(owner.listener.activity.verifyButton);
		owner.listener.activity.verifyTask.execute();
	}

	PostUiRunnable(SmsCodeCallback smscodecallback)
	{
		owner = smscodecallback;
	}

	final SmsCodeCallback owner;
}
