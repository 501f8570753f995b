/*
 * Shows the product store screen with a three-tab ProductStoreViewPage in financeLayout, and swaps
 * in InfoServiceMainActivity, run in a LocalActivityManager, when the info tab is selected;
 * loadTabData swaps the page back. The info tab label depends on the application type.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractDoubleTitleActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;
import com.wellebex.winner.application.hsactivity.productstore.view.ProductStoreViewPage;

import java.util.ArrayList;

public class ProductStoreActivity extends AbstractDoubleTitleActivity {

	private LocalActivityManager localActivityManager;

	private View activityView;

	private ProductStoreViewPage viewPage;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);

		localActivityManager = new LocalActivityManager(
				ProductStoreActivity.this, true);
		// Hands the saved state to the manager before any embedded activity is started.
		localActivityManager.dispatchCreate(bundle);

		viewPage = new ProductStoreViewPage(this);
		ArrayList<String> titles = new ArrayList<String>();
		titles.add("产品日历");
		titles.add("投资");
		titles.add("融资");

		viewPage.setupTitles(titles);
		financeLayout.addView(viewPage);
	}

	@Override
	final protected String onShow() {
		return "理财产品";
	}

	@Override
	final protected String getInfoTabText() {
		// The constant comes first, so a null app type falls through to the second label.
		if("htzq".equals(WinnerApplication2.getInstance().getAppType())){
			return "示例资讯";
		}
		
		return "样例资讯";
	}

	@Override
	final protected void loadTabData() {
		financeLayout.removeAllViews();
		financeLayout.addView(viewPage);
	}

	@Override
	final protected void onTabSelected() {
		Intent intent = new Intent(ProductStoreActivity.this,
				InfoServiceMainActivity.class);
		intent.putExtra("isview", "true");
		// Started under the id "A"; financeLayout is cleared first so only the embedded decor view
		// shows.
		activityView = localActivityManager != null ? localActivityManager
				.startActivity("A", intent).getDecorView() : null;
		financeLayout.removeAllViews();
		financeLayout.addView(activityView);
	}
}
