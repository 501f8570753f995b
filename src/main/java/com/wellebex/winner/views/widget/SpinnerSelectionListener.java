/*
 * Selection listener for an HsEntrustPropSpinner; on a selection, and only when the owner has a
 * listener, it reads the entry at the selected position from the owner's props. Clearing the
 * selection does nothing.
 */
package com.wellebex.winner.views.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * 下拉框变化事件
 * 
 */
final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
	final HsEntrustPropSpinner owner;

	SpinnerSelectionListener(final HsEntrustPropSpinner spinner) {
		this.owner = spinner;
	}

	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		if (owner.listener != null)
			owner.props.get(position);
	}

	public final void onNothingSelected(AdapterView<?> parent) {

	}
}
