/*
 * Base page that inflates a layout with one content area and hosts embedded activities in it
 * through a LocalActivityManager. initView must run before startActivityView, which returns null
 * until the manager exists. Otherwise it hands back the decor view of the started activity so
 * subclasses can place it in contentLayout.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.BasePage;

/**
 * 双标题结构的基类
 */
public abstract class AbstractDoubleTitleView extends BasePage {

    protected LocalActivityManager activityManager;
    public LinearLayout contentLayout;

    public AbstractDoubleTitleView(Context context, String id, Bundle extra) {
        super(context, id, extra);

    }

    @Override
    public void initView() {
        container = (LinearLayout) inflater.inflate(R.layout.product_main_activity, null);
        contentLayout = (LinearLayout) findView(R.id.finance_main_linear);
        // The true flag runs the manager in single mode, so only one embedded activity is active
        // at a time.
        activityManager = new LocalActivityManager((Activity) context, true);
    }


    public abstract void resetView();

    public abstract void loadInfoView();

    public final View startActivityView(String tabName, Intent intent) {
        if (activityManager == null) return null;
        // tabName is the id of the embedded activity inside activityManager.
        return activityManager.
                startActivity(tabName, intent).getDecorView();
    }
}
