/*
 * Turns a list click into a row offset relative to the first loaded row and passes that offset to
 * the activity.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.AdapterView;

// 列偏移点击监听器
final class ColumnOffsetClickListener implements AdapterView.OnItemClickListener {
    final AbstractSinglePageHListActivity activity;

	ColumnOffsetClickListener(AbstractSinglePageHListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// scrollX holds the start index of the loaded page, so id 25 with scrollX 20 gives offset
		// 5.
		long offset = id - this.activity.scrollX;
		this.activity.onItemClick(offset);
	}
}
