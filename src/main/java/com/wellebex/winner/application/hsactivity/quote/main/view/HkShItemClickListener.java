/*
 * Handles "more" clicks on HkShMainView tabs. The tab name at the clicked index decides the HK_SH
 * value, 1 for hkTabName and 0 for shTabName. The hkSh page is then opened with that bundle; any
 * other tab name does nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Bundle;

import com.wellebex.winner.application.manager.PageRegistry;
import com.wellebex.winner.application.manager.page.PageNavigator;

final class HkShItemClickListener implements ItemClickCallback {
    final HkShMainView mainView;

    HkShItemClickListener(HkShMainView hkShMainView) {
        this.mainView = hkShMainView;
    }

    @Override // com.wellebex.winner.application.hsactivity.quote.main.view.ItemClickCallback
    public final void onMoreClick(int i) {
        Bundle bundle;
        PageNavigator pageNavigator;
        // The index must be valid for tabNames, because get is called before any comparison.
        if (this.mainView.tabNames.get(i).equals(HkShMainView.hkTabName)) {
            bundle = new Bundle();
            bundle.putInt("HK_SH", 1);
            pageNavigator = PageNavigator.getInstance();
        } else {
            if (!this.mainView.tabNames.get(i).equals(HkShMainView.shTabName)) {
                return;
            }
            bundle = new Bundle();
            bundle.putInt("HK_SH", 0);
            pageNavigator = PageNavigator.getInstance();
        }
        // Both branches reach this single call and differ only in the HK_SH value they put in the
        // bundle.
        pageNavigator.open(PageRegistry.hkShPageId, bundle);
    }
}
