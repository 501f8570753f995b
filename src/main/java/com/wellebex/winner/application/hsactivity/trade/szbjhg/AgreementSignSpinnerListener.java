/*
 * Forwards every spinner selection to the agreement-sign entrust view as a SPINNER_SELECT event,
 * whatever position or id was chosen.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

/**
 * 协议签署listener
 */
final class AgreementSignSpinnerListener implements AdapterView.OnItemSelectedListener {
	/** 委托View */
	final AgreementSignEntrustView entrustView;

	AgreementSignSpinnerListener(AgreementSignEntrustView view) {
		entrustView = view;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		entrustView.notifyEvent(EntrustAction.SPINNER_SELECT);
	}

	/**
	 * Left empty, so when the selection is cleared no event is sent to the view.
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {

	}
}
