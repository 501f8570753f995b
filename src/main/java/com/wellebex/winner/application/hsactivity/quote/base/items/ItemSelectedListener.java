package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picking an indicator from a list shows its parameters, like tapping its tab; positions are
 * zero-based while applyIndicator counts from one.
 */
final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final KlineSettingsView owner;

	ItemSelectedListener(KlineSettingsView owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		owner.applyIndicator(position + 1);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
