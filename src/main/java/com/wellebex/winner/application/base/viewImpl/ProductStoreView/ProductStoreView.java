/*
 * Product store screen with two content states in contentLayout. initView builds a tabbed
 * ProductStoreViewPage, whose tab titles depend on the application type, and shows it. resetView
 * puts that page back. loadInfoView swaps in an information view. That view is either an embedded
 * InfoServiceMainActivity or a page built by reflection from the PageRegistry entry "1-18".
 * onResume also resumes the activities managed through activityManager.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.viewImpl.AbstractDoubleTitleView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;
import com.wellebex.winner.application.hsactivity.productstore.view.ProductStoreViewPage;
import com.wellebex.winner.application.manager.PageRegistry;
import com.wellebex.winner.config.url.UrlConstants;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;

public class ProductStoreView extends AbstractDoubleTitleView {

    /**
     * Built once in initView and reused, so resetView can show it again without rebuilding the
     * tabs.
     */
    private ProductStoreViewPage storePage;
    /**
     * The view that loadInfoView last built, or null before its first successful call.
     */
    private View currentView;

    public ProductStoreView(Context context, String s, Bundle bundle) {
        super(context, s, bundle);
        initView();
    }

    @Override
    public final void initView() {
        super.initView();
        storePage = new ProductStoreViewPage(context);
        ArrayList<String> arrayList = new ArrayList<String>();
        // The "htzq" app type gets two tabs. Every other type gets three, and the calendar tab
        // comes first.
        if ("htzq".equals(WinnerApplication.getInstance().getAppType())) {
            arrayList.add("投资");
            arrayList.add("多金融");
        } else {
            arrayList.add("产品日历");
            arrayList.add("投资");
            arrayList.add("融资");
        }
        storePage.setupTitles(arrayList);
        contentLayout.addView(storePage);
    }

    @Override
    public final void resetView() {
        // Removes whatever loadInfoView may have put there, so only the store page is left.
        contentLayout.removeAllViews();
        contentLayout.addView(storePage);
    }

    @Override
    public final void loadInfoView() {
        // A missing or empty info URL falls back to the embedded activity. Any other value uses
        // the registered page.
        if (StringUtils.isEmpty(WinnerApplication.getInstance().getQuoteIndexItems().getValue(UrlConstants.INFO_URL))) {
            Intent intent = new Intent(context, InfoServiceMainActivity.class);
            intent.putExtra("isview", "true");
            currentView = startActivityView("A", intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title_name", "综合资讯");
            bundle.putString("jumpId", "1-18");
            try {
                PageRegistry.getInstance();
                // Finds the page class registered under "1-18" and calls its (Context, String,
                // Bundle) constructor. A missing entry or constructor throws, and the catch below
                // handles it.
                BasePage basepage = (BasePage) PageRegistry.getPages().get("1-18").getPageClass().getConstructor(new Class[]{
                        Context.class, String.class, Bundle.class
                }).newInstance(new Object[]{
                        contentLayout.getContext(), "1-18", bundle
                });
                currentView = basepage.getView();
                // The page is not run by any page manager here, so it gets its onResume call by
                // hand right after it is created.
                basepage.onResume();
            } catch (Exception exception) {
                // After a failure currentView keeps its previous value, which may be null, and
                // that value is still added below.
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(exception);
            }
        }
        contentLayout.removeAllViews();
        contentLayout.addView(currentView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to the embedded activity views, such as the info activity started in
        // loadInfoView.
        activityManager.dispatchResume();
    }
}
