/*
 * Routes clicks from the scanner screen's buttons: the safe_scanner_stop id calls reset and the
 * safe_scanner_restart id calls startScan on the instance SafeScanner.getInstance returns, and
 * clicks from any other view id are ignored.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;

final class ScannerClickListener implements View.OnClickListener {

	final SafeScannerActivity activity;

	ScannerClickListener(SafeScannerActivity activity) {
		this.activity = activity;
	} 

	@Override
	public final void onClick(View view) {
		final int id = view.getId();
		if (id == R.id.safe_scanner_stop) {
			SafeScanner.getInstance(activity).reset();
		} else if (id == R.id.safe_scanner_restart) {
			SafeScanner.getInstance(activity).startScan();
		}
	}

}
