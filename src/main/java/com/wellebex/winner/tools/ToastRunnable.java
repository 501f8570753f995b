/*
 * Shows a short Toast with a fixed message using the application context; being a Runnable, it can
 * be posted to a Looper thread and run later.
 */
package com.wellebex.winner.tools;

import android.widget.Toast;

import com.wellebex.winner.application.base.WinnerApplication2;

final class ToastRunnable implements Runnable
{
	final String	message;

	ToastRunnable(String message)
	{
		this.message = message;
	}

	@Override
	public final void run()
	{
		Toast.makeText(WinnerApplication2.getInstance().getContext(), this.message, Toast.LENGTH_SHORT).show();
	}
}
