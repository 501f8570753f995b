/*
 * Wraps one tracked page (an Activity, Fragment or IHybridPage) with the id and cache flag it was
 * registered with, and turns close, show and hide into the matching platform call for its type.
 * For IHybridPage objects the page's own id and cache flag take precedence over the stored fields.
 * PageManager stores these wrappers in its visible and hidden lists.
 */
package com.wellebex.hybrid.manager;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import com.wellebex.hybrid.api.IHybridPage;

/**
 * object模型，可以是Activity、Fragment或HybridPage类型
 */
class PageObject {
    final PageManager pageManager;
    private Object mObject;
    String mPageId;
    boolean mIsCached;

    public PageObject(PageManager pageManager) {
        this.pageManager = pageManager;
        mObject = null;
        mPageId = null;
        mIsCached = false;
    }

    public PageObject(PageManager pageManager, Object object, String pageId, boolean isCached) {
        this.pageManager = pageManager;
        mObject = object;
        mPageId = pageId;
        mIsCached = isCached;
    }

    public String getPageId() {
        // An empty wrapper yields an empty string, so searches by a real id never match it.
        if (mObject == null) {
            return "";
        }

        if (mObject instanceof IHybridPage) {
            return ((IHybridPage) mObject).getPageId();
        }
        return mPageId;
    }

    public Object getObject() {
        return mObject;
    }

    public boolean isCached() {
        // A hybrid page decides for itself; other types use the flag given at construction.
        if (isHybridPage()) {
            return ((IHybridPage) mObject).isCached();
        } else {
            return mIsCached;
        }
    }

    public boolean isActivity() {
        if (mObject == null) {
            return false;
        }
        return mObject instanceof Activity;
    }

    public boolean isFragment() {
        if (mObject == null) {
            return false;
        }
        return mObject instanceof Fragment;
    }

    public boolean isHybridPage() {
        if (mObject == null) {
            return false;
        }
        return mObject instanceof IHybridPage;
    }

    public void close() {
        // IHybridPage is checked first. The fragment branch dereferences getActivity(), so the
        // fragment must still be attached.
        if (isHybridPage()) {
            ((IHybridPage) mObject).close();
        } else if (isActivity()) {
            ((Activity) mObject).finish();
        } else if (isFragment()) {
            Fragment fragment = (Fragment) mObject;
            FragmentTransaction transaction = fragment.getActivity().getFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    public void showPage() {
        if (isActivity()) {
            ((Activity) mObject).setVisible(true);
        } else if (isFragment()) {
            Fragment fragment = (Fragment) mObject;
            // The isVisible check skips a transaction when nothing would change. Cached fragments
            // are shown, keeping their view; others are attached, which recreates it.
            if (fragment.isVisible()) {
                return;
            }
            FragmentTransaction transaction = fragment.getActivity().getFragmentManager().beginTransaction();
            if (isCached()) {
                transaction.show(fragment);
            } else {
                transaction.attach(fragment);
            }
            transaction.commit();
        }
    }

    public void hidePage() {
        if (isActivity()) {
            ((Activity) mObject).setVisible(false);
        } else if (isFragment()) {
            Fragment fragment = (Fragment) mObject;
            // Mirrors showPage: cached fragments are hidden and others are detached, which tears
            // down their view.
            if (!fragment.isVisible()) {
                return;
            }
            FragmentTransaction transaction = fragment.getActivity().getFragmentManager().beginTransaction();
            if (isCached()) {
                transaction.hide(fragment);
            } else {
                transaction.detach(fragment);
            }
            transaction.commit();
        }
    }
}
