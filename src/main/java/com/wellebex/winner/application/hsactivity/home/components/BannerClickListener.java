/*
 * Opens the advertisement behind a tapped home banner item, reading the item list from the owning
 * HomeBannerAdView. When the "talkigdata_enable" preference is "1", the tap is also recorded
 * through TCAgent with the item's title.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;

import com.wellebex.winner.ResourceManage.ResourceManager;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AdvertiseItem;
import com.wellebex.winner.tools.SplashAdHandler;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

final class BannerClickListener implements OnItemSelectedListener {
    final HomeBannerAdView outer;

    BannerClickListener(HomeBannerAdView homeBannerAdView) {
        this.outer = homeBannerAdView;
    }

    @Override
    public final void onItemSelected(int index) {
        // The list is filled lazily: when it is null or empty, it is loaded from the "home_banner"
        // resources before the tapped index is looked up. A tap on a banner that was never filled
        // can then still find its item.
        if (this.outer.bannerItems == null || this.outer.bannerItems.size() == 0) {
            this.outer.bannerItems = ResourceManager.loadItems("home_banner", this.outer.sceneImages);
        }
        Activity activity = this.outer.activity;
        List items = this.outer.bannerItems;
        if (items != null && items.size() > index
                && WinnerApplication2.getInstance().getPreferences().getValue("talkigdata_enable").equals("1")) {
            TCAgent.onEvent(activity, "100002", ((AdvertiseItem) items.get(index)).getTitle());
        }
        if (items != null && items.size() > index) {
            SplashAdHandler.openAdvertise((AdvertiseItem) items.get(index), activity);
        }
    }
}
