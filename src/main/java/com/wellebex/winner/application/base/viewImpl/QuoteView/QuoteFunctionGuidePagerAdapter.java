/*
 * PagerAdapter over the guide view's pageViews list: each page is the prebuilt view at that index,
 * added to the pager when instantiated and removed when destroyed.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

final class QuoteFunctionGuidePagerAdapter extends PagerAdapter {
    final QuoteFunctionGuideView guideView;

    QuoteFunctionGuidePagerAdapter(QuoteFunctionGuideView view) {
        this.guideView = view;
    }

    @Override // android.support.v4.view.PagerAdapter
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(this.guideView.pageViews.get(position));
    }

    @Override // android.support.v4.view.PagerAdapter
    public final int getCount() {
        return this.guideView.pageViews.size();
    }

    @Override // android.support.v4.view.PagerAdapter
    public final Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(this.guideView.pageViews.get(position));
        // The view itself is returned as the page key, which lets isViewFromObject compare by
        // identity.
        return this.guideView.pageViews.get(position);
    }

    @Override // android.support.v4.view.PagerAdapter
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
