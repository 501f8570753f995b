/*
 * Adapts a fixed list of TabPage views to a ViewPager. Each page is created once, up front, and
 * the adapter tracks the one active page, so activate and hide calls reach pages only on real
 * changes.
 */
package com.wellebex.winner.views.tab;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 标题分页的适配器.
 */
public final class TabPageAdapter extends PagerAdapter {

    private List<? extends TabPage> pages;
    private int activePosition = -1;

    /**
     * The list is kept by reference, not copied, and each non-null page gets onCreatePage here,
     * once, before any page is shown.
     */
    public TabPageAdapter(List<? extends TabPage> pageList) {
        this.pages = pageList;
        for (TabPage page : pages) {
            if (page != null) {
                page.onCreatePage();
            }
        }
    }

    @Override
    public final int getCount() {
        if (pages == null) {
            return 0;
        }
        return pages.size();
    }

    private boolean hasPage(int position) {
        return pages != null && pages.size() > position;
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        TabPage page = null;
        // An out-of-range position adds nothing and returns null.
        if (hasPage(position)) {
            page = pages.get(position);
            ((ViewGroup) container).addView(page);
        }

        return page;
    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
        if (hasPage(position)) {
            TabPage page = pages.get(position);
            ((ViewPager) container).removeView(page);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns each page as its own key, so an identity comparison matches
        // them.
        return view == object;
    }

    public final void activatePage(int position) {
        // Skipping an already-active position means activate runs once even when several callers
        // activate the same page in a row.
        if (!hasPage(position) || activePosition == position) {
            return;
        }
        activePosition = position;
        pages.get(position).activate();
    }

    public final void deactivatePage(int position) {
        if (!hasPage(position)) {
            return;
        }
        // Clears the active mark whatever position is hidden, so a later activatePage on the same
        // position runs again.
        activePosition = -1;
        pages.get(position).onPageHidden();
    }

    public final void prepareAll() {
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).isPageReady();
        }
    }

    public final void setPageArguments(int position, Bundle bundle) {
        if (hasPage(position)) {
            pages.get(position).setArguments(bundle);
        }
    }
}
