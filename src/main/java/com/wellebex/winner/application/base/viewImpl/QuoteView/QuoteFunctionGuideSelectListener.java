/*
 * Handles a tab chosen in the guide view's title bar: it may record an analytics event, then moves
 * the ViewPager to that page and remembers the index.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.widget.IndexCallback;
import com.tendcloud.tenddata.TCAgent;

final class QuoteFunctionGuideSelectListener implements IndexCallback {
    final QuoteFunctionGuideView guideView;

    QuoteFunctionGuideSelectListener(QuoteFunctionGuideView view) {
        this.guideView = view;
    }

    @Override // com.wellebex.winner.application.widget.IndexCallback
    public final void onIndexSelected(int index) {
        // Events are sent only when the talkigdata_enable preference equals "1", and only for
        // indices 0, 3 and 4; any other index sends nothing.
        if (WinnerApplication.getInstance().getPreferences().getValue("talkigdata_enable").equals("1")) {
            switch (index) {
                case 0:
                    TCAgent.onEvent(this.guideView.titleBar.getContext(), "100018");
                    break;
                case 3:
                    TCAgent.onEvent(this.guideView.titleBar.getContext(), "100021");
                    break;
                case 4:
                    TCAgent.onEvent(this.guideView.titleBar.getContext(), "100022");
                    break;
            }
        }
        this.guideView.viewPager.setCurrentItem(index);
        // Same storage rule as the page listener: the bundle when present, otherwise currentIndex.
        if (this.guideView.bundle != null) {
            this.guideView.bundle.putInt("index", index);
        } else {
            this.guideView.currentIndex = index;
        }
    }
}
