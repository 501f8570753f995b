/*
 * Keeps a QuoteFunctionGuideView in step with its ViewPager: scrolling moves the title bar
 * indicator and records the current page, and selecting a page deactivates the previous page view
 * and activates the new one.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.support.v4.view.ViewPager;

import com.wellebex.winner.application.hsactivity.quote.main.view.AbstractQuoteView;

final class QuoteFunctionGuidePageListener implements ViewPager.OnPageChangeListener {
    final QuoteFunctionGuideView guideView;

    QuoteFunctionGuidePageListener(QuoteFunctionGuideView view) {
        this.guideView = view;
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.guideView.titleBar.setIndicatorPosition(position, positionOffset);
        // The index goes into the bundle when the view has one, otherwise into currentIndex; the
        // select listener stores it the same way.
        if (this.guideView.bundle != null) {
            this.guideView.bundle.putInt("index", position);
        } else {
            this.guideView.currentIndex = position;
        }
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        // currentView is null before the first selection, so only a previously activated view is
        // deactivated.
        if (this.guideView.currentView != null) {
            this.guideView.currentView.deactivate();
        }
        this.guideView.currentView = (AbstractQuoteView) this.guideView.pageViews.get(position);
        this.guideView.currentView.activate();
    }
}
