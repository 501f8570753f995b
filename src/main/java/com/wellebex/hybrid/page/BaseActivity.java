/*
 * Provides an Activity page that wraps its content in a BaseLayout with a navigation header and
 * footer, and reports its lifecycle to the page manager held by HybridApplication. onCreate
 * derives a page id, reads the cache flag from the intent extras, registers the page as created
 * when it is cached, then builds the layout and wires the five header buttons to overridable click
 * hooks. Each onResume sets the back button's visibility from the page manager's canGoBack. finish
 * and onDestroy report destruction, and finish also reports each Fragment page in the manager's
 * stack that belongs to this Activity.
 */
package com.wellebex.hybrid.page;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.wellebex.hybrid.api.IHybridPage;
import com.wellebex.hybrid.layout.BaseLayout;
import com.wellebex.hybrid.layout.NavBarLayout;
import com.wellebex.hybrid.manager.HybridApplication;
import com.wellebex.hybrid.manager.HybridCore;
import com.wellebex.hybrid.manager.PageManager;
import com.wellebex.hybrid.utils.ResUtil;

/**
 * BaseActivity，本混合框架内每个Activity都拥有类似浏览地址栏的标题，即拥有一个 Header(NavBarLayout)
 */
public class BaseActivity extends Activity implements IHybridPage {
    /**
     * Set in onCreate to the class name followed by whatever ResUtil.getID returns for that name;
     * setPageId can replace it later.
     */
    protected String mPageId = null;

    /**
     * Null until onCreate runs, so getHeader and getFooter must not be called before then; the
     * status bar setters below check for null instead.
     */
    private BaseLayout layout;
    protected boolean mIsCached = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 生成唯一的pageId
        mPageId = getClass().getName() + ResUtil.getID(this, getClass().getName());

        // A missing bundle and a bundle without the key both leave the page cached; only an
        // explicit false in "bundle_key_need_cache" turns caching off.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("bundle_key_need_cache")) {
                mIsCached = bundle.getBoolean("bundle_key_need_cache");
            } else {
                mIsCached = true;
            }
        } else {
            mIsCached = true;
        }

        // Only cached pages are registered here; with the extra set to false, onPageCreated is
        // skipped, yet onDestroy and finish still report destruction.
        if (getPageLifecycleCallbacks() != null && mIsCached) {
            getPageLifecycleCallbacks().onPageCreated(this);
        }

        // Android requires requestFeature before setContentView, so this must stay ahead of the
        // setContentView call below.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        layout = new BaseLayout(this, null);

        // Runs after the layout exists because the listeners are attached to buttons inside its
        // header.
        setTitleButtonClickListener();

        setContentView(layout);
    }

    /**
     * When the HybridCore page manager is null no listeners are attached and the header buttons do
     * nothing; subclasses normally override the on*ButtonClicked hooks rather than this method.
     */
    protected void setTitleButtonClickListener() {
        PageManager pm = HybridCore.getInstance().getPageManager();
        if (pm == null) {
            return;
        }

        getHeader().getBackBtn().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackButtonClicked(v);
            }
        });
        getHeader().getLeftBtn1().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onLeft1ButtonClicked(v);
            }
        });
        getHeader().getLeftBtn2().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onLeft2ButtonClicked(v);
            }
        });
        getHeader().getRightBtn1().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onRight1ButtonClicked(v);
            }
        });
        getHeader().getRightBtn2().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onRight2ButtonClicked(v);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        restoreBackButton();
    }

    /**
     * When the HybridCore page manager is null the back button keeps whatever visibility it
     * already had.
     */
    public void restoreBackButton() {

        PageManager pm = HybridCore.getInstance().getPageManager();
        if (pm != null) {
            boolean isShowBack = pm.canGoBack();

            getHeader().getBackBtn().setVisibility(isShowBack ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    public BaseLayout getBaseLayout() {
        return layout;
    }

    public void setSystemBarTint(boolean isSet) {
        if (layout != null) {
            layout.setSystemBarTint(isSet);
        }
    }

    public void setImmersiveMode(boolean isSet) {
        if (layout != null) {
            layout.setImmersiveMode(isSet);
        }
    }

    public void setStausBarColor(int color) {
        if (layout != null) {
            layout.setStausBarColor(color);
        }
    }


    /**
     * Dereferences layout, so it throws if called before onCreate.
     */
    public NavBarLayout getHeader() {
        return layout.getHeader();
    }

    public LinearLayout getFooter() {
        return layout.getFooter();
    }

    /**
     * Keeps the Activity title and the header title in step.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        getHeader().setTitle(title);
    }

    /**
     * Always reports false, and setIsPage ignores its argument, so this flag cannot be changed for
     * Activity pages.
     */
    @Override
    public boolean isPage() {
        return false;
    }

    @Override
    public void setIsPage(boolean isPage) {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The lifecycle callbacks are the page manager itself; null when there is no HybridApplication
     * instance, which every caller here checks.
     */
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
     * Unlike the fragment classes, changing the flag also notifies the manager: true reports the
     * page as created, false as destroyed, so toggling registers or unregisters it.
     */
    @Override
    public void setCached(boolean isCached) {
        mIsCached = isCached;

        if (mIsCached) {
            if (getPageLifecycleCallbacks() != null) {
                getPageLifecycleCallbacks().onPageCreated(this);
            }
        } else {
            if (getPageLifecycleCallbacks() != null) {
                getPageLifecycleCallbacks().onPageDestroyed(this);
            }
        }
    }

    @Override
    public String getPageId() {
        return mPageId;
    }

    @Override
    public void setPageId(String id) {
        mPageId = id;
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getPageLifecycleCallbacks() != null) {
            getPageLifecycleCallbacks().onPageDestroyed(this);
        }
    }

    @Override
    public void finish() {
        super.finish();

        if (getPageLifecycleCallbacks() != null) {
            getPageLifecycleCallbacks().onPageDestroyed(this);
        }

        // 遍历当前堆栈里的所有页面，如果是当前Activity下的Fragment，则也调用onPageDestroyed，调用IPageLifecycleCallbacks#onPageDestroyed
        PageManager pm = HybridCore.getInstance().getPageManager();
        if (pm == null || getPageLifecycleCallbacks() == null) {
            return;
        }
        // Walks the stack from the last index down and reports only Fragments that implement
        // IHybridPage and are attached to this Activity; for a stack [A, F1 in A, B, F2 in B],
        // finishing A reports F1 alone.
        for (int i = pm.getPageCount() - 1; i >= 0; i--) {
            Object page = pm.getPageAt(i);
            if (page instanceof Fragment && page instanceof IHybridPage && ((Fragment)page).getActivity() == this) {
                getPageLifecycleCallbacks().onPageDestroyed((IHybridPage)page);
            }
        }
    }

    /**
     * Uses the HybridApplication page manager and does nothing when there is none.
     */
    @Override
    public void onBackButtonClicked(View view) {
        PageManager pm = HybridApplication.getInstance() == null ? null : HybridApplication.getInstance().getPageManager();
        if (pm != null) {
            pm.back();
        }
    }

    /**
     * System back is routed through the same hook as the header back button, so the default
     * Activity back behaviour does not run and overriding onBackButtonClicked changes both.
     */
    @Override
    public void onBackPressed() {
        onBackButtonClicked(getHeader().getBackBtn());
    }

    @Override
    public boolean isEnableAnimation() {
        return true;
    }

    /**
     * Empty hooks for subclasses, called by the listeners set in setTitleButtonClickListener.
     */
    @Override
    public void onLeft1ButtonClicked(View view) {

    }

    @Override
    public void onLeft2ButtonClicked(View view) {

    }

    /**
     * Default message handler that ignores every message and returns null.
     */
    @Override
    public Object onMessage(String msgType, Object msgData) {
        return null;
    }

    @Override
    public void onRight1ButtonClicked(View view) {

    }

    @Override
    public void onRight2ButtonClicked(View view) {

    }
}
