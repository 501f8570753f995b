/*
 * Supplies the tab pages and titles for the OTC query screen, with subscription/redemption records
 * first and transfer records second. It also maps function keys to tab indexes.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.app.Activity;

import com.wellebex.winner.application.hsactivity.trade.otctransaction.view.ShenShuQueryPage;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.view.TransferQueryPage;
import com.wellebex.winner.trade.tab.TabConfig;
import com.wellebex.winner.views.tab.PageEventListener;
import com.wellebex.winner.views.tab.TabPage;

import java.util.ArrayList;
import java.util.List;

public final class OtcTabProvider implements TabConfig {
    @Override
    public List<TabPage> createPages(Activity paramActivity, PageEventListener callback) {
        List<TabPage> pages = new ArrayList<>();
        TabPage tabPage1 = new TransferQueryPage(paramActivity, callback);
        TabPage tabPage2 = new ShenShuQueryPage(paramActivity, callback);
        // Pages are added in reverse creation order so that index 0 is ShenShuQueryPage, matching
        // the first title "申赎". Keep both lists in the same order.
        pages.add(tabPage2);
        pages.add(tabPage1);
        return pages;
    }

    @Override
    public List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("申赎");
        titles.add("转让");
        return titles;
    }

    @Override
    public int indexOf(String paramString) {
        // Six known keys map to 0 through 5 in the order tested. Any other key falls back to 0,
        // the first tab.
        if (paramString.equals("1-21-4-1")) {
            return 0;
        }
        if (paramString.equals("1-21-4-2")) {
            return 1;
        }

        if (paramString.equals("1-21-4-5")) {
            return 2;
        }

        if (paramString.equals("1-21-4-6")) {
            return 3;
        }

        if (paramString.equals("general_stock_query")) {
            return 4;
        }

        if (paramString.equals("general_stock_other")) {
            return 5;
        }
        return 0;
    }
}
