/*
 * Handles "more" clicks on HkSzMainView tabs. The tab name at the clicked index decides the HK_SZ
 * value, 1 for hkTabName and 0 for szTabName. The hkSz page is then opened with that bundle; any
 * other tab name leaves the click without effect.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Bundle;

import com.wellebex.winner.application.manager.PageRegistry;
import com.wellebex.winner.application.manager.page.PageNavigator;

final class HkSzItemClickListener implements ItemClickCallback {
    final HkSzMainView mainView;

    HkSzItemClickListener(HkSzMainView hkSzMainView) {
        this.mainView = hkSzMainView;
    }

    @Override // com.wellebex.winner.application.hsactivity.quote.main.view.ItemClickCallback
    public final void onMoreClick(int i) {
        Bundle bundle;
        PageNavigator pageNavigator;
        // tabNames.get(i) runs before any name check, so i must be a valid index into the list.
        if (this.mainView.tabNames.get(i).equals(HkSzMainView.hkTabName)) {
            bundle = new Bundle();
            bundle.putInt("HK_SZ", 1);
            pageNavigator = PageNavigator.getInstance();
        } else {
            if (!this.mainView.tabNames.get(i).equals(HkSzMainView.szTabName)) {
                return;
            }
            bundle = new Bundle();
            bundle.putInt("HK_SZ", 0);
            pageNavigator = PageNavigator.getInstance();
        }
        // Both matched branches end here and differ only in the HK_SZ value carried in the bundle.
        pageNavigator.open(PageRegistry.hkSzPageId, bundle);
    }
}
