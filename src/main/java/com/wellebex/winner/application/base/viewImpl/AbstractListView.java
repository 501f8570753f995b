/*
 * Base page for a plain ListView with offset-based paging. initView looks up the list and its
 * optional empty view, attaches the click and lazily created scroll listeners, puts the stored
 * adapter back on every call after the first, and posts FocusAvailableTask. handleScroll turns the
 * visible range into a new offset and calls the onPageChanged or onPageLoad hook. hasMore works as
 * a one-shot guard for the edge-of-list toast.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractListView  extends BasePage {
    protected ListAdapter adapter;
    protected ListView listView;
    protected AbsListView.OnScrollListener scrollListener;
    protected View.OnKeyListener keyListener;
    private View.OnTouchListener touchListener;

    protected short initialPageSize = 5;
    /**
     * 分页大小
     */
    public short pageSize = 20;
    /**
     * 数据请求起始位置
     */
    protected int currentOffset = 0;
    /**
     * 是否可以分页加载,默认可以分页
     */
    protected boolean pagingEnabled = true;

    public int loadedCount = 0;
    protected int selectedIndex = -1;
    /**
     * 在listview 移动至底部的时候,是否自动 load 更多.
     */
    public boolean autoLoad = true;

    private Handler handler = new Handler();
    /**
     * False only during the first initView; later calls set the stored adapter on the newly found
     * listView.
     */
    private boolean initialized = false;
    protected List<Holding> quoteList = new ArrayList<Holding>();
    private Runnable refreshRunnable = new FocusAvailableTask(this);
    private AdapterView.OnItemClickListener itemClickListener=new ItemClickListener(this);
    
    public AbstractListView(Context context, String id, Bundle extra) {
        super(context, id, extra);
    }

    @Override
    public void initView() {
        View emptyView = findView(android.R.id.empty);
        listView = (ListView) findView(android.R.id.list);

        if (listView == null) {
            throw new RuntimeException("Your content must have a ListView or a HListView "
                    + "whose id attribute is 'android.R.id.list' or 'R.id.HList'");
        }
        if (emptyView != null && listView != null) {
            listView.setEmptyView(emptyView);
        }

        if (listView != null) {
            listView.setOnItemClickListener(itemClickListener);

        }
        if (listView != null) {
            listView.setOnScrollListener(getScrollListener());
        }
        if (initialized && listView != null) {
            setListAdapter(adapter);
        }
        // Posted rather than run directly, so it runs after the current message finishes.
        handler.post(refreshRunnable);
        initialized = true;
    }

    public final void setListAdapter(ListAdapter adapter) {
        synchronized (this) {
            this.adapter = adapter;
            listView.setAdapter(adapter);
        }
    }

    public final ListView getListView() {
        return listView;
    }

    protected final View.OnTouchListener getTouchListener() {
        // Created once on first request and reused afterwards; the key and scroll getters work the
        // same way.
        if (touchListener == null) {
            touchListener = new ListTouchListener(this);
        }
        return touchListener;
    }

    protected final View.OnKeyListener getKeyListener() {
        if (keyListener == null) {
            keyListener = new ListKeyListener(this);
        }
        return keyListener;
    }

    protected final AbsListView.OnScrollListener getScrollListener() {
        if (scrollListener == null) {
            scrollListener = new ListScrollListener(this);
        }
        return scrollListener;
    }

   /**
     * 已经是第一页或者最后一页的提示
     *
     * @param footer true表示最后一页,false表示已经是第一页
     */
    protected final void showPageEdgeToast(boolean footer) {
        // Once shown, the toast stays suppressed until hasMore is set true again, e.g. by
        // restoreHasMore.
        if (!hasMore) return;
        hasMore = false;
        // Queues ListUpdateTask 3000 ms later.
        handler.postDelayed(new ListUpdateTask(this), 3000L);
        String msg;
        if (footer)
            msg = "已经是最后一页了";
        else
            msg = "已经是第一页了";
        StringUtils.showToast(msg);
    }
    protected void onTimeout(long duration) {
    	
    }
    /**
     * 滚动到底部自动加载时调用
     *
     * @param offset 新的起始位置
     */
    protected void onPageChanged(short mode) {
    }

    /**
     * 滚动到顶部时调用
     *
     * @param offset 新的起始位置
     */
    protected void onPageLoad(short offset) {
    }

    /**
     * 返回列表头部占据的位置个数
     * @return
     */
    protected int getHeaderCount() {
        return 0;
    }

    int pageNumber = 0;
    boolean isLoading = false;
    short currentPage = 0;
    boolean hasMore = true;

    /**
     * Always returns true after re-arming the edge toast.
     */
    static boolean restoreHasMore(AbstractListView view) {
        view.hasMore = true;
        return true;
    }

    /**
     * 滚动到底部或顶部时翻页
     */
    static void handleScroll(AbstractListView view, int firstVisible, int lastVisible, int itemCount) {
        if (view.pagingEnabled) {
            if (view.autoLoad) {
                // Example: offset 0, 21 items, last one visible gives currentPage 20 and
                // onPageChanged(20). The cast to short wraps values above 32767.
                if (lastVisible == itemCount - 1) {
                    view.currentPage = (short) (view.currentOffset + itemCount - 1);
                    view.onPageChanged(view.currentPage);
                }
            } else if (lastVisible == itemCount - 1) {
                // Since autoLoad is false here, the argument is true and the "last page" message
                // is chosen.
                view.showPageEdgeToast(!view.autoLoad);
            }
        } else if (firstVisible == 0) {
            // Example: offset 10, pageSize 20 gives -10, which is clamped to 0 and triggers the
            // "first page" toast, because pagingEnabled is false in this branch.
            view.currentPage = (short) (view.currentOffset - view.pageSize);
            if (view.currentPage < 0) {
                view.currentPage = 0;
                view.showPageEdgeToast(view.pagingEnabled);
            } else {
                view.onPageLoad(view.currentPage);
            }
        }
        // Runs on every call, so when no branch fires the offset takes the earlier currentPage.
        view.currentOffset = view.currentPage;
    }
}
