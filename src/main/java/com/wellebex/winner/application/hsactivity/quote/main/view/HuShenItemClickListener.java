/*
 * Handles "more" clicks on HuShenMainView. The title at the clicked index picks a page and bundle,
 * and when the preference talkigdata_enable is "1", a TCAgent event with id 100024 is logged
 * first. The TITLE_STOCK title opens the region page with the view's marketType. The three ranking
 * titles open the quote list page with market_type 4865 and differ in upDownType and sequenceId;
 * any other title does nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Bundle;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.manager.PageRegistry;
import com.wellebex.winner.application.manager.page.PageNavigator;
import com.tendcloud.tenddata.TCAgent;

final class HuShenItemClickListener implements ItemClickCallback {
    final HuShenMainView mainView;

    HuShenItemClickListener(HuShenMainView huShenMainView) {
        this.mainView = huShenMainView;
    }

    @Override // com.wellebex.winner.application.hsactivity.quote.main.view.ItemClickCallback
    public final void onMoreClick(int i) {
        // The preference is read once per click and compared with "1" in each branch, so logging
        // follows whatever value is current at click time.
        String strA = WinnerApplication2.getInstance().getPreferences().getValue("talkigdata_enable");
        // Titles are tested in a fixed order, and each matched branch returns, so at most one page
        // opens per click.
        if (this.mainView.titleList.get(i).equals(HuShenMainView.TITLE_STOCK)) {
            if (strA.equals("1")) {
                TCAgent.onEvent(this.mainView.getContext(), "100024", HuShenMainView.TITLE_STOCK + "更多按钮");
            }
            Bundle bundle = new Bundle();
            bundle.putString("market_name", HuShenMainView.TITLE_STOCK);
            bundle.putInt("market_type", this.mainView.marketType);
            PageNavigator.getInstance().open(PageRegistry.regionPageId, bundle);
            return;
        }
        // str holds the "market_type" key shared by the three ranking bundles.
        String str = "market_type";
        if (this.mainView.titleList.get(i).equals("涨幅榜")) {
            if (strA.equals("1")) {
                TCAgent.onEvent(this.mainView.getContext(), "100024", "涨幅榜更多按钮");
            }
            Bundle bundle2 = new Bundle();
            bundle2.putString("market_name", "沪深");
            // upDownType 1 and 0 are what separate this ranking from the next one, since both use
            // sequenceId 10057.
            bundle2.putByte("upDownType", (byte) 1);
            bundle2.putInt("sequenceId", 10057);
            bundle2.putInt(str, 4865);
            PageNavigator.getInstance().open(PageRegistry.quoteListPageId, bundle2);
            return;
        }
        if (this.mainView.titleList.get(i).equals("跌幅榜")) {
            if (strA.equals("1")) {
                TCAgent.onEvent(this.mainView.getContext(), "100024", "跌幅榜更多按钮");
            }
            Bundle bundle3 = new Bundle();
            bundle3.putString("market_name", "沪深");
            // This bundle matches the previous one except for upDownType 0.
            bundle3.putByte("upDownType", (byte) 0);
            bundle3.putInt("sequenceId", 10057);
            bundle3.putInt(str, 4865);
            PageNavigator.getInstance().open(PageRegistry.quoteListPageId, bundle3);
            return;
        }
        if (this.mainView.titleList.get(i).equals("换手率榜")) {
            if (strA.equals("1")) {
                TCAgent.onEvent(this.mainView.getContext(), "100024", "换手率榜更多按钮");
            }
            Bundle bundle4 = new Bundle();
            bundle4.putString("market_name", "沪深");
            bundle4.putByte("upDownType", (byte) 1);
            // This ranking uses sequenceId 10122 with upDownType 1. It is the last check, so it
            // needs no return.
            bundle4.putInt("sequenceId", 10122);
            bundle4.putInt(str, 4865);
            PageNavigator.getInstance().open(PageRegistry.quoteListPageId, bundle4);
        }
    }
}
