package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.viewImpl.AbstractDoubleTitleView;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;
import com.wellebex.winner.application.hsactivity.productstore.view.HTProductStoreViewPage;

import java.util.ArrayList;

/**
 * 金玉管家 page (1-50 when products_mall_mode is "2:金玉管家"): the finance tab shows the invest and
 * multi-finance lists, the info tab embeds the info centre.
 */
public class HTProductStoreView extends AbstractDoubleTitleView {

    private HTProductStoreViewPage storePage;
    private View currentView;

    public HTProductStoreView(Context context, String pageId, Bundle bundle) {
        super(context, pageId, bundle);
        initView();
    }

    @Override
    public final void initView() {
        super.initView();
        storePage = new HTProductStoreViewPage(context);
        ArrayList<String> titles = new ArrayList<String>();
        titles.add("投资");
        titles.add("多金融");
        storePage.setupTitles(titles);
        contentLayout.addView(storePage);
    }

    @Override
    public final void resetView() {
        contentLayout.removeAllViews();
        contentLayout.addView(storePage);
    }

    @Override
    public final void loadInfoView() {
        Intent intent = new Intent(context, InfoServiceMainActivity.class);
        intent.putExtra("isview", "true");
        currentView = startActivityView("HTA", intent);
        contentLayout.removeAllViews();
        if (currentView != null) {
            contentLayout.addView(currentView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        activityManager.dispatchResume();
    }
}
