/*
 * Pages through the agreement list for a TransferView in pages of 20 via
 * TradeRequests.sendPagedQuery. A state flag guarded by lock allows at most one request at a time
 * and stops paging after a short page. Each request also posts a 10-second RequestTimeoutTask that
 * returns a stuck request to idle. TransferResponseHandler parses each reply and calls
 * handleListResponse, which advances the offset, updates the state and passes rows to the view. A
 * refresh asked for during a pending request is held in refreshPending and sent when that reply
 * arrives.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import android.os.Handler;

import com.google.gson.Gson;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;

import java.util.List;

public final class TransferPresenterImpl implements TransferPresenter {
    /**
     * Read by TransferResponseHandler to parse reply JSON.
     */
    Gson gson = new Gson();
    /**
     * Guards requestState, offset and refreshPending across the caller, reply and timeout paths.
     */
    final Object lock = new Object();
    /**
     * Number of rows received in full pages so far, and so the start index of the next request.
     */
    int offset;
    /**
     * A reply with fewer rows than this is taken as the last page.
     */
    int pageSize = 20;
    private ResponseHandler responseHandler = new TransferResponseHandler(this);

    // 0: idle, 1: request pending, 2: no more pages
    short requestState;
    // set when refresh is asked for while a request is pending
    boolean refreshPending;
    TransferView view;
    /**
     * Created on the constructing thread's looper, so that thread needs one; timeout tasks run
     * there, and a successful reply removes them all.
     */
    Handler timeoutHandler = new Handler();

    /**
     * Used by RequestTimeoutTask, which has already checked the state under lock.
     */
    static short resetRequestState(TransferPresenterImpl presenter) {
        presenter.requestState = 0;
        return 0;
    }

    public TransferPresenterImpl(TransferView transferView) {
        this.view = transferView;
        // The fragment's setPresenter only stores this, so no request is sent until the fragment
        // resumes.
        this.view.setPresenter(this);
    }

    @Override
    public final void refresh() {
        synchronized (this.lock) {
            // While a request is pending, its reply is dropped and the refresh request is sent
            // when that reply arrives.
            if (this.requestState == 1) {
                this.refreshPending = true;
                return;
            }
            this.offset = 0;
            // Also clears state 2, so a refresh reopens paging after the last page was reached.
            this.requestState = 0;
            requestPage(this.offset, this.pageSize);
        }
    }

    @Override
    public final void loadMore() {
        // No-op while a request is pending or after the last page, because requestPage checks the
        // state.
        requestPage(this.offset, this.pageSize);
    }

    private void requestPage(int offset, int pageSize) {
        synchronized (this.lock) {
            if (this.requestState == 1 || this.requestState == 2) {
                return;
            }
            this.requestState = 1;
            TradeRequests.sendPagedQuery(String.valueOf(offset), String.valueOf(pageSize), this.responseHandler);
            // Every request posts its own timeout. For example, if no reply comes within 10000 ms,
            // the state drops from 1 to 0 and the next scroll or refresh can send again.
            this.timeoutHandler.postDelayed(new RequestTimeoutTask(this), 10000);
        }
    }

    /**
     * Called with the parsed reply, or with null for a failed one; both paths clear a pending
     * request.
     */
    static void handleListResponse(TransferPresenterImpl presenter, AgmtDetailListResponse response) {
        synchronized (presenter.lock) {
            if (presenter.refreshPending) {
                presenter.refreshPending = false;
                presenter.requestState = 0;
                // The reply is dropped, and refresh re-enters the lock (Java monitors are
                // reentrant) to request from offset 0.
                presenter.refresh();
                return;
            }
            if (response != null && response.getAgmtDetailList() != null) {
                List<AgmtDetail> agmtDetailList = response.getAgmtDetailList();
                // Worked example: with offset 40, a full reply of 20 rows moves offset to 60 and
                // returns to idle. A reply of 7 rows sets state 2 and leaves offset at 40, so
                // later loadMore calls do nothing until a refresh. An empty list also counts as a
                // short page.
                if (agmtDetailList.size() < presenter.pageSize) {
                    presenter.requestState = 2;
                } else {
                    presenter.offset += agmtDetailList.size();
                    presenter.requestState = 0;
                }
                presenter.view.showList(agmtDetailList);
            } else {
                presenter.requestState = 0;
            }
        }
    }
}
