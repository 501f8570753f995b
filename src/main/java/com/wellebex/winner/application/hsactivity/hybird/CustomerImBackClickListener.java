/*
 * Click listener for the customer IM web screen that reacts only to the left back button by
 * calling the activity's handleLeftHomeButton; clicks on other views do nothing.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.view.View;
import android.view.View.OnClickListener;

import com.wellebex.winner.trades.R;

final class CustomerImBackClickListener implements OnClickListener
{
	final WebViewCustomerImActivity	activity;

	CustomerImBackClickListener(final WebViewCustomerImActivity ref)
	{
		activity = ref;
	}

	@Override
	public final void onClick(final View arg0)
	{
		if (arg0.getId() == R.id.left_back_button)
			activity.handleLeftHomeButton();

	}
}
