package com.wellebex.winner.application.hsactivity.hybird;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.wellebex.hybrid.HybridView;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

public class HybridBrowserActivity extends AbstractActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.info_hybrid_main_activity);
		HybridView hybridView = (HybridView) findViewById(R.id.gapview);
		getIntent().putExtra("backgroundColor", Color.BLACK);
		Intent intentUrl = getIntent();
		String hybridUrl = null;
		// The "activity_id" extra must be present; calling equals on a null value throws.
		boolean activityId = intentUrl.getStringExtra("activity_id").equals(
				"1-18");
		if (activityId) {
			hybridUrl = getWinnerApplication().getPreferences()
					.getString("web_url_info");
		} else {
			hybridUrl = intentUrl.getStringExtra("web_url");
		}

		if (hybridUrl == null || hybridUrl.length() == 0) {
			// finish() does not stop this method, which is why the next check tests for null again
			// before using the address.
			finish();
		}
		if (hybridUrl != null && hybridUrl.startsWith("localhost://")) {
			hybridUrl = hybridUrl.replace("localhost://",
					"file:///android_asset/www");
		}
		hybridView.loadUrl(hybridUrl);
	}

	@Override
	public void handleLeftHomeButton() {
		HybridView hybridView = (HybridView) findViewById(R.id.gapview);
		// Leaves through the base handler only when the view reports it had no history to go back
		// to.
		if (!hybridView.backHistory()) {
			super.handleLeftHomeButton();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Returning null means this activity creates no managed dialog for any id.
		return null;
	}
}
