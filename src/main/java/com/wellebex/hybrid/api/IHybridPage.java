package com.wellebex.hybrid.api;

import android.app.Activity;
import android.view.View;

/**
 * A page of the hybrid framework: an Activity, Fragment or PreferenceFragment that the
 * PageManager keeps on its page stack and that owns a header with back, left and right buttons.
 */
public interface IHybridPage {

    /**
     * Told by a page when it is created, destroyed, shown or hidden, so the page stack follows it.
     */
    interface IPageLifecycleCallbacks {

        void onPageCreated(IHybridPage page);

        void onPageDestroyed(IHybridPage page);

        void onPageShow(IHybridPage page);

        void onPageHidden(IHybridPage page);
    }

    boolean isPage();

    void setIsPage(boolean isPage);

    Activity getActivity();

    IPageLifecycleCallbacks getPageLifecycleCallbacks();

    boolean isCached();

    void setCached(boolean isCached);

    String getPageId();

    void setPageId(String id);

    void close();

    boolean isEnableAnimation();

    Object onMessage(String msgType, Object msgData);

    void onBackButtonClicked(View view);

    void onLeft1ButtonClicked(View view);

    void onLeft2ButtonClicked(View view);

    void onRight1ButtonClicked(View view);

    void onRight2ButtonClicked(View view);
}
