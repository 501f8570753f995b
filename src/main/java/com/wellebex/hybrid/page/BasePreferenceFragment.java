/*
 * Provides a PreferenceFragment page that also uses its host BaseActivity's header and footer and
 * reports view creation and destruction to the page manager. Unlike BaseFragment it reads no
 * arguments, reports isPage as false, and runs onVisible and onInVisible only from
 * onHiddenChanged. Its back-button rule counts visible pages in the HybridCore page manager's
 * stack rather than asking canGoBack.
 */
package com.wellebex.hybrid.page;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.hybrid.api.IHybridPage;
import com.wellebex.hybrid.layout.NavBarLayout;
import com.wellebex.hybrid.manager.HybridApplication;
import com.wellebex.hybrid.manager.HybridCore;
import com.wellebex.hybrid.manager.PageManager;

/**
 * BasePreferenceFragment，作为页面嵌入 BaseActivity 中的 PreferenceFragment，使用所在 Activity 的 Header 与 Footer
 */
public class BasePreferenceFragment extends PreferenceFragment implements IHybridPage {
    protected String mPageId = null;
    /**
     * Never read from arguments here; only setCached changes it.
     */
    protected boolean mIsCached = true;
    protected CharSequence mTitle;
    protected CharSequence mSecondTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Creation is reported on every view creation, whatever the cache flag is.
        View result = super.onCreateView(inflater, container, savedInstanceState);

        if (getPageLifecycleCallbacks() != null) {
            getPageLifecycleCallbacks().onPageCreated(this);
        }

        return result;
    }

    /**
     * 视图销毁时通知页面已销毁
     */
    @Override
    public void onDestroyView() {
        if (getPageLifecycleCallbacks() != null) {
            getPageLifecycleCallbacks().onPageDestroyed(this);
        }
        super.onDestroyView();
    }

    public void restoreBackButton() {

        PageManager pm = HybridCore.getInstance().getPageManager();
        if (pm == null){
            return;
        }

        // 统计可见页面个数
        int visibleCount = 0;
        Object lastVisible = null;
        Object prevVisible = null;
        // A page counts as visible when it is not a Fragment or is a Fragment that is not hidden;
        // after the loop, lastVisible and prevVisible hold the last two visible pages in stack
        // order.
        for (int i = 0; i < pm.getPageCount(); i++) {
            Object page = pm.getPageAt(i);
            if (!(page instanceof Fragment) || !((Fragment) page).isHidden()) {// 非Fragment或未隐藏的Fragment计为可见
                visibleCount++;
                prevVisible = lastVisible;
                lastVisible = page;
            }
        }

        // 可见页面超过两个时显示返回按钮；恰好两个时，若这两个可见页面在同一个Activity中且不都是Fragment（父子页面）则不显示
        boolean isShowBack = true;
        // Examples: [Activity A, Fragment in A] gives two visible pages in the same container, not
        // both Fragments, so back is hidden; [Activity A, Activity B] has different containers and
        // [F1 in A, F2 in A] are both Fragments, so both show back; zero or one visible page hides
        // it.
        if (visibleCount > 2) {
            isShowBack = true;
        } else if (visibleCount == 2) {
            // The two visible pages are the pair compared.
            Object preview = prevVisible;
            Object top = lastVisible;
            isShowBack = !(pm.getContainerActivity(preview) == pm.getContainerActivity(top) && !(preview instanceof Fragment && top instanceof Fragment));
        } else {
            isShowBack = false;
        }

        getHeader().getBackBtn().setVisibility(isShowBack ? View.VISIBLE : View.GONE);

    }


    /**
     * Casts without checking, so a host other than BaseActivity throws ClassCastException.
     */
    public NavBarLayout getHeader() {
        return ((BaseActivity) getActivity()).getHeader();
    }

    public LinearLayout getFooter() {
        return ((BaseActivity) getActivity()).getFooter();
    }

    public void setTitle(CharSequence title) {
        mTitle = title;

        getHeader().setTitle(title);
    }

    @Override
    public IPageLifecycleCallbacks getPageLifecycleCallbacks() {
        if (HybridApplication.getInstance() == null) {
            return null;
        }

        return HybridApplication.getInstance().getPageManager();
    }

    @Override
    public boolean isCached() {
        return mIsCached;
    }

    /**
     * Only stores the flag; no lifecycle notification is sent.
     */
    @Override
    public void setCached(boolean isCached) {
        mIsCached = isCached;
    }

    @Override
    public String getPageId() {
        return mPageId;
    }

    @Override
    public void setPageId(String id) {
        mPageId = id;
    }

    /**
     * Removes this fragment through the host's FragmentManager; onDestroyView then reports it
     * destroyed.
     */
    @Override
    public void close() {
        FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
        ft.remove(BasePreferenceFragment.this);
        ft.commit();
    }

    /**
     * Always false, and setIsPage ignores its argument.
     */
    @Override
    public boolean isPage() {
        return false;
    }

    @Override
    public void setIsPage(boolean flag) {
    }

    @Override
    public void onBackButtonClicked(View view) {
        PageManager pm = HybridApplication.getInstance().getPageManager();
        if (pm != null) {
            pm.back();
        }
    }

    /**
     * 当fragment 切换为主页面时，调用些方法，与 onInVisible() 为一对方法
     */
    public void onVisible() {
        // Brings the back button back through restoreBackButton, but leaves the four side buttons
        // as onInVisible left them, hidden until the page sets them again.
        getHeader().setTitle(mTitle);
        getHeader().setSecondTitle(mSecondTitle);
        restoreBackButton();
    }

    /**
     * 当fragment不再为主页面时调用，隐藏标题栏按钮，与 onVisible() 为一对方法
     */
    public void onInVisible() {
        getHeader().getBackBtn().setVisibility(View.GONE);
        getHeader().getLeftBtn1().setVisibility(View.GONE);
        getHeader().getLeftBtn2().setVisibility(View.GONE);
        getHeader().getRightBtn1().setVisibility(View.GONE);
        getHeader().getRightBtn2().setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // On hide, the manager is told before the buttons are hidden; on show, it is told before
        // onVisible, whose restoreBackButton then counts this fragment as visible again.
        if (hidden) {
            if (getPageLifecycleCallbacks() != null) {
                getPageLifecycleCallbacks().onPageHidden(this);
            }
            onInVisible();
        } else {
            if (getPageLifecycleCallbacks() != null) {
                getPageLifecycleCallbacks().onPageShow(this);
            }
            onVisible();
        }
    }

    @Override
    public boolean isEnableAnimation() {
        return true;
    }

    @Override
    public void onLeft1ButtonClicked(View view) {

    }

    @Override
    public void onLeft2ButtonClicked(View view) {

    }

    @Override
    public void onRight1ButtonClicked(View view) {

    }

    @Override
    public void onRight2ButtonClicked(View view) {

    }

    /**
     * Default message handler that ignores every message and returns null.
     */
    @Override
    public Object onMessage(String msgType, Object msgData) {
        return null;
    }

}
