/*
 * Keeps an ordered stack of open pages (activities, fragments or IHybridPage objects, each wrapped
 * in a PageObject) and a separate list of hidden pages, and drives back navigation by trimming
 * that stack from the top. Pages usually arrive through the lifecycle callbacks: onPageCreated
 * pushes, onPageShow and onPageHidden move an entry between the visible and hidden lists, and
 * onPageDestroyed drops it. back() picks a target index and back(int) removes every entry at or
 * above it, finishing activities or removing fragments, while index 0 starts the exit path
 * instead. entryNewAppStatus and exitNewAppStatus push and pop floor indexes that back() and
 * canGoBack() respect.
 */
package com.wellebex.hybrid.manager;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.wellebex.hybrid.api.IHybridPage;
import com.wellebex.hybrid.utils.LogUtils;

import java.util.ArrayList;
import java.util.UUID;

public class PageManager implements IHybridPage.IPageLifecycleCallbacks {
    private static final String TAG = PageManager.class.getName();

    /**
     * Visible page stack: index 0 is the bottom and the last element is the current page. Only
     * some methods lock on this list.
     */
    private ArrayList<PageObject> mHybridPageList;
    /**
     * Entries moved out of the stack by hidePage; getPageInstance, pageIsCreated, isHiddenPage and
     * isCachedPage still search them.
     */
    private ArrayList<PageObject> mHiddenPageList;
    /**
     * Raw list of Integer floor indexes pushed by entryNewAppStatus; it stays null until the first
     * push, which is why every reader checks for null.
     */
    private ArrayList mAppStatusList;

    // 是否有自定义的页面堆栈管理
    private boolean hasCustomPageManager = false;

    /**
     * Set by the constructor, so each new PageManager replaces the instance that getInstance
     * returns.
     */
    private static PageManager mInstance = null;

    /**
     * Counts back presses at index 0 when no listener is set: at 0 a toast is shown, at 1 the app
     * exits, and a delayed task resets it to 0.
     */
    int count = 0;

    public PageBackIndex0Interface pageBackIndex0Listener = null;

    /**
     * 到达第一个activity时的接口回调
     */
    public interface PageBackIndex0Interface {
        void onReceivePageBackIndex0();
    }

    protected PageManager() {
        mInstance = this;
        mHybridPageList = new ArrayList<PageObject>();
        mHiddenPageList = new ArrayList<PageObject>();
    }

    @Deprecated
    public static PageManager getInstance() {
        if (mInstance == null) {
            LogUtils.d(TAG, "PageManager hasn't been created, please first create it by new PageManager().");
        }
        return mInstance;
    }

    /**
     * Go back to the last page was opened
     */
    public void back() {
        // While a floor is active, work out the same target index as below and refuse to go back
        // if it is at or under the floor; e.g. 5 pages with an Activity on top and floor 4 give
        // index 4, and since 4 <= 4 nothing is removed.
        if (mAppStatusList != null && mAppStatusList.size() > 0) {
            int index = 0;
            // With a fragment on top and no custom page manager, the target is size-2, so the top
            // two entries are removed; otherwise only the top entry goes.
            if (hasCustomPageManager && getCurrentPage() instanceof Fragment) {
                index = mHybridPageList.size() - 1;
            } else if (!(getCurrentPage() instanceof Fragment)) {
                index = mHybridPageList.size() - 1;
            } else {
                index = mHybridPageList.size() - 2;
            }
            if (index <= (Integer) mAppStatusList.get(mAppStatusList.size() - 1)) {
                return;
            }
        }

        // E.g. 3 pages with an Activity on top give index 2 and remove one entry; a single page
        // gives 0 and enters the exit path; an empty stack gives -1, which removes nothing.
        int index = 0;
        if (hasCustomPageManager && getCurrentPage() instanceof Fragment) {
            index = mHybridPageList.size() - 1;
        } else if (!(getCurrentPage() instanceof Fragment)) {
            index = mHybridPageList.size() - 1;
        } else {
            index = mHybridPageList.size() - 2;
        }
        back(index);
    }

    public void setPageBackIndex0Listener(PageBackIndex0Interface pageBackIndex0Listener) {
        this.pageBackIndex0Listener = pageBackIndex0Listener;
    }

    /**
     * Go back to the page at the index
     */
    public void back(int index) {
        // Index 0 means leaving the bottom page: a registered listener takes over completely,
        // otherwise the user must press back twice.
        if (index == 0) {
            if (pageBackIndex0Listener != null) {
                pageBackIndex0Listener.onReceivePageBackIndex0();
                return;
            }
            if (count == 0) {
                // The first press only warns and arms the counter; new Handler() binds to the
                // calling thread's Looper, so this path must run on a thread that has one.
                Toast toast = Toast.makeText(HybridCore.getInstance().getContext(), "再按一次退出程序", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 20);
                toast.show();
                count++;

                // 3秒后重置退出计数
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        count = 0;
                    }
                }, 3000);
                return ;
            } else if (count == 1) {
                // A second press within the 3-second window clears every page through back(-1) and
                // then ends the process.
                getInstance().clearAllPages();
                System.exit(0);
                return;
            }
        }
        else {
            // Host activities whose fragments cannot simply be removed; they are finished after
            // the removal loop.
            ArrayList fragments = new ArrayList();
            synchronized (mHybridPageList) {
                // Walks from the top down to index inclusive, removing each entry; the i >= 0
                // guard lets a negative index such as -1 clear the whole stack.
                for (int i = mHybridPageList.size() - 1; i >= index && i >= 0; i--) {
                    PageObject page = mHybridPageList.remove(i);
                    if (page.isActivity()) {
                        Activity activity = (Activity) page.getObject();
                        if (!activity.isFinishing()) {
                            activity.finish();
                        }
                    } else if (page.isFragment()) {
                        Fragment fragment = (Fragment) page.getObject();
                        Activity activity = fragment.getActivity();
                        // A fragment with no activity is already detached, so dropping its entry
                        // is all that is needed.
                        if (activity == null) {
                            continue;
                        }
                        FragmentManager fragmentManager = activity.getFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // With an empty back stack the fragment is not removed by itself; its host
                        // activity is queued to be finished instead, possibly more than once if it
                        // hosts several such fragments.
                        if(fragmentManager.getBackStackEntryCount() == 0 && activity != null){
                            fragments.add(activity);
                        }
                        else{
                            transaction.remove(fragment);
                            transaction.commit();
                        }
                    }
                }
            }

            if(fragments.size() == 0){
                return;
            }

            // Finishes each queued host and also drops its own entry if it is still in the stack
            // below index. Because that entry is removed on the first match, a host queued twice
            // is not finished twice.
            synchronized (mHybridPageList) {
                for (int i = 0; i < fragments.size(); i++) {
                    for (int j = 0; j < mHybridPageList.size(); j++) {
                        if (fragments.get(i) == mHybridPageList.get(j).getObject()) {
                            mHybridPageList.remove(j);
                            Activity activity = (Activity) fragments.get(i);
                            activity.finish();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Go back to the specific page
     */
    public void back(String pageId) {
        // A found pageId gives back(i), which removes that page and everything above it. A null id
        // sets i to size-2, which removes the top two entries. An unknown id does nothing. A match
        // at index 0 leads to the exit path.
        int i = mHybridPageList.size() - 1;
        boolean gotIt = true;
        if (pageId != null) {
            gotIt = false;
            synchronized (mHybridPageList) {
                for (; i >= 0; i--) {
                    if (pageId.equals(mHybridPageList.get(i).getPageId())) {
                        gotIt = true;
                        break;
                    }
                }
            }
        } else {
            i--;
        }

        if (gotIt) {
            back(i);
        }
        return;
    }

    /**
     * Get page instance by clsss
     */
    public Object getPageInstance(Class<?> _Class) {
        // Searches the visible stack top-down and then the hidden list, returning the first object
        // whose class is _Class or a subclass of it; the hidden list is locked while the visible
        // lock is still held.
        synchronized (mHybridPageList) {
            for (int i = mHybridPageList.size() - 1; i >= 0; i--) {
                PageObject pageObject = mHybridPageList.get(i);
                if (pageObject == null) continue;
                Object object = pageObject.getObject();

                if (object == null) continue;
                if (_Class.isAssignableFrom(object.getClass())) {
                    return object;
                }
            }
            synchronized (mHiddenPageList) {
                for (int i = mHiddenPageList.size() - 1; i >= 0; i--) {
                    PageObject pageObject = mHiddenPageList.get(i);
                    if (pageObject == null) continue;
                    Object object = pageObject.getObject();

                    if (object == null) continue;
                    if (_Class.isAssignableFrom(object.getClass())) {
                        return object;
                    }
                }
                return null;
            }
        }
    }

    /**
     * Go back to the specific page, keeping that page
     */
    public void backTo(String pageId) {
        // Same search as back(String), but back(i + 1) keeps the match; e.g. a match at index 2
        // among 5 pages removes indexes 3 and 4. A null id removes only the top entry.
        int i = mHybridPageList.size() - 1;
        boolean gotIt = true;
        if (pageId != null) {
            gotIt = false;
            synchronized (mHybridPageList) {
                for (; i >= 0; i--) {
                    if (pageId.equals(mHybridPageList.get(i).getPageId())) {
                        gotIt = true;
                        break;
                    }
                }
            }
        } else {
            i--;
        }

        if (gotIt) {
            back(i + 1);
        }
        return;
    }

    /**
     * Get the current page instance
     */
    public Object getCurrentPage() {
        if (mHybridPageList.size() > 0) {
            PageObject pageObject = mHybridPageList.get(mHybridPageList.size() - 1);
            if (pageObject != null) {
                return pageObject.getObject();
            }
        }

        return null;
    }

    public Activity getCurrentActivity() {
        // Resolves the host activity of the top entry; a detached fragment yields null.
        if (mHybridPageList.size() <= 0) {
            return null;
        }
        PageObject pageObject = mHybridPageList.get(mHybridPageList.size() - 1);
        if (pageObject == null) {
            return null;
        }
        if (pageObject.isActivity()) {
            return (Activity) pageObject.getObject();
        } else if (pageObject.isFragment()) {
            return ((Fragment) pageObject.getObject()).getActivity();
        } else if (pageObject.isHybridPage()) {
            return ((IHybridPage) pageObject.getObject()).getActivity();
        } else {
            return null;
        }
    }

    /**
     * Get the page instance at the index
     */
    public Object getPageAt(int index) {
        // An out-of-range index returns null instead of throwing.
        if (mHybridPageList.size() > index && index >= 0) {
            PageObject pageObject = mHybridPageList.get(index);
            if (pageObject != null) {
                return pageObject.getObject();
            }
        }

        return null;
    }

    /**
     * Get the page index with specific page id
     */
    public int getPageIndex(String pageId) {
        // Searches top-down, so with duplicate ids the highest index wins; returns -1 for a null
        // or unknown id.
        int result = -1;
        int i = mHybridPageList.size() - 1;
        if (pageId != null) {
            synchronized (mHybridPageList) {
                for (; i >= 0; i--) {
                    if (pageId.equals(mHybridPageList.get(i).getPageId())) {
                        return i;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Get the total page count
     */
    public int getPageCount() {
        return mHybridPageList.size();
    }

    /**
     * Get whether to store a page
     */
    public boolean containPage(Object pageObject) {
        // Compares by identity (==), not equals.
        synchronized (mHybridPageList) {
            for (int i = mHybridPageList.size() - 1; i >= 0; i--) {
                PageObject page = mHybridPageList.get(i);
                if (page != null && page.getObject() == pageObject) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Get page instance with pageId
     *
     * @param pageId The pageId of page
     * @return
     */
    public Object getPage(String pageId) {
        // Only the visible stack is searched; hidden pages are not found here.
        if (pageId == null || TextUtils.isEmpty(pageId)) {
            return null;
        }
        int i = mHybridPageList.size() - 1;
        Object object = null;
        synchronized (mHybridPageList) {
            for (; i >= 0; i--) {
                PageObject pageObject = mHybridPageList.get(i);
                if (pageObject != null && pageId.equals(pageObject.getPageId())) {
                    object = pageObject.getObject();
                    break;
                }
            }
        }
        if (object != null) {
            return object;
        }
        return null;
    }

    /**
     * Get whether the page exists
     */
    public Object pageIsCreated(String pageId, Class<?> _class) {
        // A match needs both the id and an instance of _class; the visible stack is checked before
        // the hidden list.
        if (pageId == null || TextUtils.isEmpty(pageId)) {
            return null;
        }

        if (_class == null) {
            return null;
        }

        int i = mHybridPageList.size() - 1;
        synchronized (mHybridPageList) {
            for (; i >= 0; i--) {
                PageObject pageObject = mHybridPageList.get(i);
                if (pageObject != null && pageId.equals(pageObject.getPageId())) {
                    if (_class.isInstance(pageObject.getObject())) {
                        return pageObject.getObject();
                    }
                }
            }
        }

        i = mHiddenPageList.size() - 1;
        synchronized (mHiddenPageList) {
            for (; i >= 0; i--) {
                PageObject pageObject = mHiddenPageList.get(i);
                if (pageObject != null && pageId.equals(pageObject.getPageId())) {
                    if (_class.isInstance(pageObject.getObject())) {
                        return pageObject.getObject();
                    }
                }
            }
            return null;
        }
    }

    public boolean isHiddenPage(Object pageObject) {
        // Identity match over the hidden list, taken without a lock.
        for (PageObject page : mHiddenPageList) {
            if (page.getObject() == pageObject) {
                return true;
            }
        }
        return false;
    }

    public Activity getContainerActivity(Object object) {
        if (object == null) {
            return null;
        }
        // IHybridPage is tested first, so an object that is also an Activity is resolved through
        // getActivity().
        if (object instanceof IHybridPage) {
            return ((IHybridPage) object).getActivity();
        } else if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        } else if (object instanceof Activity) {
            return (Activity) object;
        } else {
            return null;
        }
    }

    public void clearAllPages() {
        // back(-1) empties the visible stack without the exit prompt, because the index-0 branch
        // is never taken; the hidden list is left as it is.
        back(-1);
    }

    public void clearCachePages() {
        // Drops every hidden entry from the tail down without closing any page.
        for(int size = mHiddenPageList.size() ; size > 0 ; size-- ){
            mHiddenPageList.remove(size - 1);

        }
    }

    public boolean isCachedPage(Object page) {
        // The visible stack is consulted before the hidden list; a null page always gives false.
        for (PageObject pageObject : mHybridPageList) {
            if (page != null && pageObject.getObject() == page) {
                return pageObject.isCached();
            }
        }
        for (PageObject pageObject : mHiddenPageList) {
            if (page != null && pageObject.getObject() == page) {
                return pageObject.isCached();
            }
        }
        return false;
    }

    private void clearNotCachePages(Object current) {
        ArrayList removePageList = new ArrayList();
        Activity currentActivity = null;
        if (current != null) {
            if (current instanceof IHybridPage) {
                currentActivity = ((IHybridPage) current).getActivity();
            } else if (current instanceof Activity) {
                currentActivity = (Activity) current;
            } else if (current instanceof Fragment) {
                currentActivity = ((Fragment) current).getActivity();
            }
        }
        // Collects each visible entry that reports cached and is not the current page's host
        // activity object.
        for (PageObject pageObject : mHybridPageList) {
            if (pageObject.getObject() != currentActivity && pageObject.isCached()) {
                removePageList.add(pageObject);
            }
        }

        // Closing happens in a second pass, so the loop over mHybridPageList finishes before any
        // page is closed.
        for (PageObject pageObject : (ArrayList<PageObject>) removePageList) {
            pageObject.close();
        }
    }

    @Override
    public void onPageCreated(IHybridPage page) {
        if (page == null) {
            return;
        }
        // Uses the page's own id and cache flag; pushPage ignores a page that is already on the
        // stack.
        pushPage(page, page.getPageId(), page.isCached());
    }

    @Override
    public void onPageDestroyed(IHybridPage page) {
        // Each loop breaks right after remove, which avoids a ConcurrentModificationException from
        // continuing the for-each.
        for (PageObject pageObject : mHybridPageList) {
            if (pageObject.getObject() == page) {
                mHybridPageList.remove(pageObject);
                break;
            }
        }
        for (PageObject pageObject : mHiddenPageList) {
            if (pageObject.getObject() == page) {
                mHiddenPageList.remove(pageObject);
                break;
            }
        }
    }

    @Override
    public void onPageShow(IHybridPage page) {
        showPage(page);
    }

    @Override
    public void onPageHidden(IHybridPage page) {
        hidePage(page);
    }

    /**
     * Accepts only IHybridPage, Activity or Fragment objects. A page already on the stack (by
     * identity) is ignored, and anything else is appended on top.
     */
    public void pushPage(Object page, String pageId, boolean isCached) {
        if (page == null) {
            return;
        }
        if (!(page instanceof IHybridPage) && !(page instanceof Activity) && !(page instanceof Fragment)) {
            return;
        }
        for (PageObject pageObject : mHybridPageList) {
            if (pageObject.getObject() == page) {
                return;
            }
        }

        // 没有页面id时生成一个随机id
        if (pageId == null || TextUtils.isEmpty(pageId)) {
            // For an IHybridPage, PageObject.getPageId returns the page's own id anyway, so the
            // stored id matters only for activities and fragments.
            pageId = "page_id_" + UUID.randomUUID().toString();
        }
        mHybridPageList.add(new PageObject(this, page, pageId, isCached));
    }

    /**
     * Matches with equals from the top down and removes only the first hit, then closes it outside
     * the lock; a null argument throws NullPointerException.
     */
    public void removePage(Object pageObject) {
        int i = mHybridPageList.size() - 1;
        PageObject page = null;

        synchronized (mHybridPageList) {
            for (; i >= 0; i--) {
                PageObject candidate = mHybridPageList.get(i);
                if (candidate != null && pageObject.equals(candidate.getObject())) {
                    mHybridPageList.remove(i);
                    page = candidate;
                    break;
                }
            }
        }

        if (page != null) {
            page.close();
        }
    }

    public void removePage(String pageId) {
        int i = mHybridPageList.size() - 1;
        PageObject page = null;

        // A null id is ignored.
        if (pageId == null) {
            return;
        }

        synchronized (mHybridPageList) {
            for (; i >= 0; i--) {
                PageObject candidate = mHybridPageList.get(i);
                if (candidate != null && pageId.equals(candidate.getPageId())) {
                    mHybridPageList.remove(i);
                    page = candidate;
                    break;
                }
            }
        }

        if (page != null) {
            page.close();
        }
    }

    /**
     * Moves the entry from the hidden list to the top of the stack. If the page is already
     * visible, the hidden entry is still dropped and nothing is added.
     */
    public void showPage(Object pageObject) {
        for (PageObject page : mHiddenPageList) {
            if (page.getObject() == pageObject) {
                mHiddenPageList.remove(page);

                // filter
                for (PageObject pageObject1 : mHybridPageList) {
                    if (pageObject1.getObject() == pageObject) {
                        return;
                    }
                }
                mHybridPageList.add(page);
                return;
            }
        }
    }

    /**
     * Same as showPage(Object) but matched by id; TextUtils.equals treats two nulls as equal.
     */
    public void showPage(String pageId) {
        for (PageObject page : mHiddenPageList) {
            if (TextUtils.equals(page.getPageId(), pageId)) {
                mHiddenPageList.remove(page);

                // filter
                for (PageObject pageObject1 : mHybridPageList) {
                    if (TextUtils.equals(pageObject1.getPageId(), pageId)) {
                        return;
                    }
                }
                mHybridPageList.add(page);
                return;
            }
        }
    }

    /**
     * Moves an entry from any position in the stack, not just the top, into the hidden list,
     * unless it is already there.
     */
    public void hidePage(Object pageObject) {
        for (PageObject page : mHybridPageList) {
            if (page.getObject() == pageObject) {
                mHybridPageList.remove(page);

                // filter
                for (PageObject pageObject1 : mHiddenPageList) {
                    if (pageObject1.getObject() == pageObject) {
                        return;
                    }
                }
                mHiddenPageList.add(page);
                return;
            }
        }
    }

    public void hidePage(String pageId) {
        for (PageObject page : mHybridPageList) {
            if (TextUtils.equals(page.getPageId(), pageId)) {
                mHybridPageList.remove(page);

                // filter
                for (PageObject pageObject1 : mHiddenPageList) {
                    if (TextUtils.equals(pageObject1.getPageId(), pageId)) {
                        return;
                    }
                }
                mHiddenPageList.add(page);
                return;
            }
        }
    }

    /**
     * When true, back() treats a fragment on top like any other page and removes only that entry.
     */
    public void setHasCustomPageManager(boolean hasCustomPageManager) {
        this.hasCustomPageManager = hasCustomPageManager;
    }

    /**
     * 多窗口模式，控制返回时返回的页面
     *
     * @param count
     */
    public void entryNewAppStatus(int count) {
        if (mAppStatusList == null) {
            mAppStatusList = new ArrayList();
        }

        // Records floor = pageCount - count; e.g. 6 pages with count 2 give floor 4, so back()
        // keeps removing pages until the target index would be 4.
        mAppStatusList.add(getPageCount() - count);
    }

    public void exitNewAppStatus() {
        if (mAppStatusList != null && mAppStatusList.size() > 0) {
            // Pops the newest floor and calls back(floor), removing it and everything above; e.g.
            // floor 4 with 6 pages removes indexes 4 and 5. A floor of 0 takes the exit path.
            int entryCount = (Integer) mAppStatusList.get(mAppStatusList.size() - 1);
            mAppStatusList.remove(mAppStatusList.size() - 1);
            back(entryCount);
        }
    }

    public boolean canGoBack() {

        // This local shadows the back-press counter field.
        int count = getPageCount();
        int entryCount = 0;
        if (mAppStatusList != null && mAppStatusList.size() > 0) {
            entryCount = (Integer) mAppStatusList.get(mAppStatusList.size() - 1);
        }

        // More than two pages above the floor always allow going back. Exactly two allow it only
        // if they live in different activities or are both fragments; e.g. floor 0 with Activity A
        // and a fragment hosted in A gives false.
        if (count > entryCount + 2) {
            return true;
        } else if (count == entryCount + 2) {
            Object back1=getPageAt(entryCount);
            Object back2=getPageAt(entryCount + 1);
            Activity activity1= getContainerActivity(back1);
            Activity activity2=getContainerActivity(back2);
            if(activity1 != activity2){
                return true;
            }
            if (back1 instanceof Fragment && back2 instanceof Fragment) {
                return true;
            }
        }

        return false;
    }

}
