/*
 * Buy screen that, after base setup, sets entrust property "e" and shows the ratio row; nothing
 * else changes.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.os.Bundle;
import android.view.View;

public class NeeqEachBuyActivity extends NeeqBaseBuySellActivity {
	@Override
	public void onWellebexCreate(final Bundle bundle) {
		super.onWellebexCreate(bundle);
		this.entrustProp = "e";
		this.ratioLayout.setVisibility(View.VISIBLE);
	}
}
