/*
 * Pages issue or inquiry lists for one IssueListView. It registers itself as the view's presenter,
 * sends requests for pageSize rows starting at loadedCount, and passes each reply's stock list to
 * showList. loadState and refreshPending, shared with LoadTimeoutTask under lock, allow only one
 * request to be pending at a time. A request still pending after ten seconds is marked idle so
 * that another can be sent.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import android.os.Handler;

import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;

import java.util.List;

public final class InfoListLoader implements IssueListPresenter {

    com.google.gson.Gson gson = new com.google.gson.Gson();
    int pageSize = 20;
    int loadedCount;
    // 0: idle, 1: loading, 2: everything loaded
    short loadState;
    // set when refresh is asked for while a request is pending
    boolean refreshPending;
    /**
     * Bound to the constructing thread's Looper, so the loader must be built on a thread that has
     * one, such as the main thread.
     */
    Handler handler = new Handler();
    final Object lock = new Object();
    private ResponseHandler callback = new AggregateHandler(this);
    IssueListView listView;
    private String type;

    public InfoListLoader(IssueListView listView, String type) {
        this.listView = listView;
        this.type = type;
        this.listView.setPresenter(this);
    }

    @Override
    public final void refresh() {
        // While a request is pending, its reply is dropped and the refresh request is sent
        // when that reply arrives.
        synchronized (lock) {
            if (loadState == 1) {
                refreshPending = true;
            } else {
                loadedCount = 0;
                loadState = 0;
                requestPage(loadedCount, pageSize);
            }
        }

        if (type.equals("0")) {
            listView.showError("暂无询价信息");
        } else if (type.equals("1")) {
            listView.showError("暂无发行信息");
        } else {
            listView.showError("暂无数据");
        }
    }

    @Override
    public final void loadMore() {
        // Ignored while a load is pending or after the last page; otherwise continues from
        // loadedCount.
        requestPage(loadedCount, pageSize);
    }

    private void requestPage(int start, int size) {
        synchronized (lock) {
            if (loadState == 1 || loadState == 2) {
                return;
            }
            loadState = 1;
            TradeRequests.requestIssueList(type, String.valueOf(start), String.valueOf(size), callback);
            // The timeout only resets loadState and does not cancel the request already sent.
            handler.postDelayed(new LoadTimeoutTask(this), 10000L);
        }
    }

    void onPageLoaded(IssueStockListResponse response) {
        synchronized (lock) {
            if (refreshPending) {
                refreshPending = false;
                loadedCount = 0;
                loadState = 0;
                requestPage(loadedCount, pageSize);
                return;
            }
            // A null reply or null list returns to idle so the same page can be asked for again.
            if (response != null && response.getBaseStockList() != null) {
                List<IssueBaseStock> items = response.getBaseStockList();
                // a short page means there is nothing more to load
                if (items.size() < pageSize) {
                    loadState = 2;
                } else {
                    // With pageSize 20, a full page moves loadedCount from 0 to 20 and the next
                    // request starts at 20. A following page of 7 rows sets state 2 and leaves
                    // loadedCount at 20.
                    loadedCount += items.size();
                    loadState = 0;
                }
                listView.showList(items);
            } else {
                loadState = 0;
            }
        }
    }
}
