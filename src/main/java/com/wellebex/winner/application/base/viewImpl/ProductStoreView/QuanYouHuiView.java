package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.winner.application.base.viewImpl.AbstractDoubleTitleView;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;

/**
 * 泉友会 page (1-52). The finance tab embeds the fund market of bank "0"; the info tab embeds the
 * info centre. The finance tab is shown first, through the handler, once the page is built.
 */
public class QuanYouHuiView extends AbstractDoubleTitleView {

    View currentView;

    LinearLayout.LayoutParams layoutParams;

    /**
     * what 1 (or a 303 reply) shows the finance tab again.
     */
    final Handler handler = new ProductStoreHandler(this);

    public QuanYouHuiView(Context context, String pageId, Bundle bundle) {
        super(context, pageId, bundle);
        initView();
    }

    @Override
    public final void initView() {
        super.initView();
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        handler.sendEmptyMessage(1);
    }

    /**
     * 理财：基金超市
     */
    @Override
    public final void resetView() {
        new FundMarketRunnable(this).run();
    }

    /**
     * 资讯
     */
    @Override
    public final void loadInfoView() {
        Intent intent = new Intent(context, InfoServiceMainActivity.class);
        intent.putExtra("isview", "true");
        currentView = startActivityView("B", intent);
        contentLayout.removeAllViews();
        if (currentView != null) {
            contentLayout.addView(currentView, layoutParams);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        activityManager.dispatchResume();
    }
}
