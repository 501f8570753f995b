/*
 * Marks the ordinary order screen as changed whenever any list item is tapped, setting the
 * activity's isDirty flag without looking at the position, view or id.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.view.View;
import android.widget.AdapterView;

final class PuTongWeiTuoItemClickListener implements AdapterView.OnItemClickListener {

	private final FuturesPuTongWeiTuoActivity activity;

	PuTongWeiTuoItemClickListener(FuturesPuTongWeiTuoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.isDirty = true;
	}

}
