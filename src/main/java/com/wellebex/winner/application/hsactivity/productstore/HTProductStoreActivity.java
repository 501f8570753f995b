/*
 * Shows a two-tab product store screen: on create it starts a LocalActivityManager and puts an
 * HTProductStoreViewPage with two titles into financeLayout. loadTabData swaps that page back in,
 * while onTabSelected runs InfoServiceMainActivity inside the manager and shows its window's decor
 * view instead. Each lifecycle callback is forwarded to the manager so the embedded activity
 * follows this one.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractDoubleTitleActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;
import com.wellebex.winner.application.hsactivity.productstore.view.HTProductStoreViewPage;

import java.util.ArrayList;

public class HTProductStoreActivity extends AbstractDoubleTitleActivity {

    private LocalActivityManager localActivityManager;

    private View activityView;

    private HTProductStoreViewPage viewPage;

    @Override
    public void onWellebexCreate(Bundle bundle) {
        super.onWellebexCreate(bundle);

        // Passing true puts the manager in single mode, so it keeps at most one embedded activity
        // resumed.
        localActivityManager = new LocalActivityManager(HTProductStoreActivity.this, true);
        // Hands the saved state to the manager before any embedded activity is started.
        localActivityManager.dispatchCreate(bundle);

        viewPage = new HTProductStoreViewPage(this);
        ArrayList<String> titles = new ArrayList<String>();
        titles.add("投资");
        titles.add("多金融");

        viewPage.setupTitles(titles);
        financeLayout.addView(viewPage);
    }

    @Override
    final protected String onShow() {
        return "理财产品";
    }

    @Override
    final protected String getInfoTabText() {
        return "示例资讯";
    }

    @Override
    final protected void loadTabData() {
        // financeLayout holds one tab's content at a time, so it is cleared before the page is
        // re-added.
        financeLayout.removeAllViews();
        financeLayout.addView(viewPage);
    }

    @Override
    final protected void onTabSelected() {
        Intent intent = new Intent(HTProductStoreActivity.this, InfoServiceMainActivity.class);
        intent.putExtra("isview", "true");
        // The embedded activity is started under the id "HTA" with isview set to "true"; its decor
        // view is what gets placed in the layout.
        activityView = localActivityManager != null ? localActivityManager.startActivity("HTA", intent).getDecorView() : null;
        financeLayout.removeAllViews();
        financeLayout.addView(activityView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        localActivityManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        localActivityManager.dispatchPause(isFinishing());
    }

    @Override
    protected void onStop() {
        super.onStop();
        localActivityManager.dispatchStop();
    }

    @Override
    protected void onDestroy() {
        // The manager is torn down before super.onDestroy, while this activity is still intact.
        localActivityManager.dispatchDestroy(isFinishing());
        super.onDestroy();
    }
}
