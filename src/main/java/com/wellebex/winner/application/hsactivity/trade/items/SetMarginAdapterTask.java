/*
 * Attaches the contract-number adapter to its spinner and reselects the stored serial number when
 * the adapter still contains it. Only then does it install the selection listener that reads rows
 * from this task's response.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.sdk.net.app.packet.RequestPacket;

final class SetMarginAdapterTask implements Runnable{

	final TradeMarginEntrustView view;

	final RequestPacket response;

	SetMarginAdapterTask(TradeMarginEntrustView v, RequestPacket r) {
		this.view = v;
		this.response = r;
	}

	@Override
	public final void run() {
		view.contractNoSpinner.setAdapter(view.contractNoAdapter);
		if (view.unusedText != null) {
			int pos = view.contractNoAdapter
					.getPosition(view.unusedText);
			if (pos >= 0) {
				view.contractNoSpinner.setSelection(pos);
			}
		}
		view.contractNoSpinner
				.setOnItemSelectedListener(new MarginSerialSelectListener(
						this));
	}

}
