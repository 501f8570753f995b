/*
 * Holds a WebViewCustomerImActivity together with the host Activity it belongs to, both set once
 * in the constructor.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.app.Activity;

final class ActivityHolder
{
	final WebViewCustomerImActivity	activity;
	private Activity				hostActivity;

	public ActivityHolder(WebViewCustomerImActivity ref, Activity hostActivity)
	{
		this.activity = ref;
		this.hostActivity = hostActivity;
	}

}
