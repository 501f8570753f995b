/*
 * One click listener for a MyStockBaseView's tabs, page switch, banner and action views. Any click
 * first tries to close an open swipe menu and is consumed if one closed. Otherwise the clicked
 * view is matched by identity to choose the branch.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AdvertiseItem;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.SplashAdHandler;

final class TabClickListener implements View.OnClickListener {
    final MyStockBaseView owner;

    TabClickListener(MyStockBaseView myStockBaseView) {
        owner = myStockBaseView;
    }

    @Override
    public final void onClick(View view) {
        if (owner.closeSwipeMenuIfOpen()) {
            return;
        }

        // loadingView selects sort state 1, greys secondTabText and resets firstTabIcon. emptyView
        // selects state 2, greys firstTabText and resets secondTabIcon. enabled records which of
        // the two ran last.
        if (view == owner.loadingView) {
            owner.enabled = true;
            owner.updateSortState(1, true);

            owner.secondTabText.setTextColor(owner.context.getResources().getColor(R.color.tab_line_no_select));

            owner.firstTabIcon.setImageResource(R.drawable.mystock_normal);
        } else if (view == owner.emptyView) {
            owner.updateSortState(2, true);

            owner.firstTabText.setTextColor(owner.context.getResources().getColor(R.color.tab_line_no_select));

            owner.secondTabIcon.setImageResource(R.drawable.mystock_normal);
            owner.enabled = false;
        } else if(view == owner.errorView) {
            // errorView moves the parent MyStockView on to its next sub-page.
            owner.parentView.switchPage();
        } else {
            MyStockBaseView target;
            // The four plain views all go to the owner's onViewClick; any other unmatched view is
            // ignored.
            if (view == owner.actionButton) {
                target = owner;
            } else if (view == owner.titleView) {
                target = owner;
            } else if (view == owner.subtitleView) {
                target = owner;
            } else if (view == owner.footerView) {
                target = owner;
            }else if(view == owner.bannerImage){
                // The banner's tag is its AdvertiseItem, and a missing tag does nothing. The url
                // is stored on owner.intent first. When the app_type preference is "sxzq", a fixed
                // minute-history request is sent on the main channel instead of opening the
                // advertisement.
                owner.pageInfo = ((AdvertiseItem) view.getTag());
                if(owner.pageInfo != null){
                    owner.intent.putExtra("url",owner.pageInfo.getUrl());
                    if("sxzq".equals(WinnerApplication2.getInstance().getPreferences().getString("app_type"))){
                        StockMinuteHistoryReport packet = new StockMinuteHistoryReport();
                        packet.update(new Identifier("4352-1A0001"));
                        ConnectionManager.sendOnMainChannel(packet, owner.messageHandler);
                    }else{
                        SplashAdHandler.openAdvertise(owner.pageInfo, owner.context);
                    }
                }
                return;
            } else {
                return;
            }

            target.onViewClick(view);
        }
    }
}
