/*
 * Provides a Fragment page that lives inside a BaseActivity and uses that Activity's header and
 * footer instead of its own. It reports creation when its view is created and destruction when the
 * view is destroyed, and reads the cache flag from its arguments. A first-run flag makes onResume
 * call onVisible once after each view creation and afterwards only while the fragment is visible.
 * onHiddenChanged pairs show and hide notifications with onVisible and onInVisible, and onVisible
 * restores the header only for pages the page manager reports as cached.
 */
package com.wellebex.hybrid.page;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.hybrid.api.IHybridPage;
import com.wellebex.hybrid.layout.NavBarLayout;
import com.wellebex.hybrid.manager.HybridApplication;
import com.wellebex.hybrid.manager.PageManager;

/**
 * BaseFragment，作为页面嵌入 BaseActivity 中，使用所在 Activity 的 Header 与 Footer
 */
public class BaseFragment extends Fragment implements IHybridPage {
    protected String mPageId = null;
    protected boolean mIsCached = true;
    /**
     * The only flag here changeable through setIsPage; BaseActivity fixes it to false instead.
     */
    protected boolean mIsPage = true;
    /**
     * Saved by setTitle so onVisible can put it back; mSecondTitle is never assigned in this
     * class, so onVisible passes null unless a subclass sets it.
     */
    protected CharSequence mTitle;
    protected CharSequence mSecondTitle;
    /**
     * Reset on each onCreateView and cleared by the first onResume after it.
     */
    private boolean mIsFirstRun = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);

        // Reported before the arguments are read, so the manager sees the default or previously
        // set cache flag at this point.
        if (getPageLifecycleCallbacks() != null) {
            getPageLifecycleCallbacks().onPageCreated(this);
        }

        Bundle bundle = getArguments();
        // Only an explicit key overrides the flag; otherwise it keeps its current value, true by
        // default or whatever setCached stored.
        if (bundle != null && bundle.containsKey("bundle_key_need_cache")) {
            mIsCached = bundle.getBoolean("bundle_key_need_cache");
        }

        mIsFirstRun = true;

        return result;
    }

    /**
     * 视图销毁时通知页面已销毁
     */
    @Override
    public void onDestroyView() {
        // Reported before super.onDestroyView, while the fragment still has its view.
        if (getPageLifecycleCallbacks() != null) {
            getPageLifecycleCallbacks().onPageDestroyed(this);
        }
        super.onDestroyView();
    }

    /**
     * Uses canGoBack alone, unlike BasePreferenceFragment, which counts visible pages.
     */
    public void restoreBackButton() {

        PageManager pm = HybridApplication.getInstance().getPageManager();
        if (pm != null) {
            boolean isShowBack = pm.canGoBack();

            getHeader().getBackBtn().setVisibility(isShowBack ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Returns null when the host is not a BaseActivity; setTitle, restoreBackButton and onVisible
     * call methods on the result, so they require a BaseActivity host.
     */
    public NavBarLayout getHeader() {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getHeader();
        }
        return null;
    }
	
	/**
	 * These casts throw ClassCastException when the host is not a BaseActivity; each call
	 * delegates to the host's layout.
	 */
	public void setSystemBarTint(boolean isSet) {
        ((BaseActivity) getActivity()).setSystemBarTint(isSet);
    }

    public void setImmersiveMode(boolean isSet) {
        ((BaseActivity) getActivity()).setImmersiveMode(isSet);
    }

    public void setStausBarColor(int color) {
        ((BaseActivity) getActivity()).setStausBarColor(color);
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
    public boolean isPage() {
        return mIsPage;
    }

    @Override
    public void setIsPage(boolean isPage) {
        mIsPage = isPage;
    }

    @Override
    public boolean isCached() {
        return mIsCached;
    }

    /**
     * Only stores the flag; unlike BaseActivity it sends no lifecycle notification.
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
     * Removes this fragment through the host's FragmentManager; commit schedules the removal, and
     * onDestroyView then reports the page destroyed.
     */
    @Override
    public void close() {
        FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
        ft.remove(BaseFragment.this);
        ft.commit();
    }

    @Override
    public void onBackButtonClicked(View view) {
        PageManager pm = HybridApplication.getInstance().getPageManager();
        if (pm != null) {
            pm.back();
        }
    }

    /**
     * 当fragment 切换为主页面，且页面正在显示时，调用些方法，与 onInVisible() 为一对方法
     * 使用时，如果子类对 onResume 方法重构，请先调用 super.onResume() 在编写自定义代码，该代码中会调用 onVisible 方法
     */
    public void onVisible() {

        // 缓存页面重新显示时恢复标题并重置标题栏按钮
        if (getActivity() instanceof BaseActivity && getPageLifecycleCallbacks() != null) {
            // Example: a cached fragment shown again gets its stored titles back, its back button
            // from canGoBack, and all four side buttons hidden and blanked, clearing whatever a
            // previous page set on them; non-cached pages leave the header untouched.
            if (PageManager.getInstance().isCachedPage(this)) {
                getHeader().setTitle(mTitle);
                getHeader().setSecondTitle(mSecondTitle);
                restoreBackButton();
                getHeader().getLeftBtn1().setVisibility(View.GONE);
                getHeader().getLeftBtn2().setVisibility(View.GONE);
                getHeader().getRightBtn1().setVisibility(View.GONE);
                getHeader().getRightBtn2().setVisibility(View.GONE);
                getHeader().getLeftBtn1().setText("");
                getHeader().getLeftBtn2().setText("");
                getHeader().getRightBtn1().setText("");
                getHeader().getRightBtn2().setText("");
            }
        }
    }

    /**
     * 当fragment不再为主页面时调用，与 onVisible() 为一对方法
     * 使用时，如果子类对 onPause 方法重构，请先调用 super.onPause() 在编写自定义代码，该代码中会调用 onInVisible 方法
     */
    public void onInVisible() {

    }

	@Override
    public void onResume() {
        super.onResume();
        // The first resume after view creation calls onVisible even when isVisible is false; later
        // resumes, such as returning from the background, call it only while visible, so a hidden
        // cached fragment stays silent.
        if (mIsFirstRun) {// 第一次运行时进入 onVisible 方法
            onVisible();
            mIsFirstRun = false;
        } else if (isVisible()) {// 非第一次运行时，页面可见则进入 onVisible 方法
            onVisible();
        }
    }

    /**
     * Example: a hidden cached fragment skips onInVisible on pause, while a non-cached one gets it
     * even when hidden; onInVisible is empty here, so only subclasses see the difference.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 页面可见或非缓存页面时调用 onInVisible 方法
        if (isVisible() || !mIsCached){
            onInVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // On hide, onInVisible runs before onPageHidden; on show, onPageShow runs before
        // onVisible, so the manager has been told before onVisible checks isCachedPage.
        if (hidden) {
            onInVisible();
            if (getPageLifecycleCallbacks() != null) {
                getPageLifecycleCallbacks().onPageHidden(this);
            }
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

    /**
     * Empty click hooks for subclasses; nothing in this class attaches listeners that call them.
     */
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
