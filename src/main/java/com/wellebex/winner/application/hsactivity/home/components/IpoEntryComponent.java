/*
 * Home tile that inflates the IPO widget into its parent and sends clicks on its ipo_ll view to
 * IpoEntryClickListener. It has no data to request, and its lifecycle methods do nothing.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.sczq.R;

public final class IpoEntryComponent extends HomeFunctionButtons {
	Activity hostActivity;

	public IpoEntryComponent(Activity activity, Handler handler) {
		super(activity, handler);
		hostActivity = activity;
	}

	@Override
	public final void attachTo(ViewGroup parent) {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(hostActivity)
				.inflate(R.layout.ipo_layout_widget, parent);
		layout.findViewById(R.id.ipo_ll).setOnClickListener(
				new IpoEntryClickListener(this));
	}

	@Override
	public final void requestData() {
	}

	@Override
	public final void onPause() {
	}

	@Override
	public final void onDestroy() {
	}
}
