/*
 * Pages through a server result list with a position cursor. Each request asks for pageStep + 1
 * rows, and the extra row tells whether another page exists. handleResponseMessage parses a
 * matching reply into currentPage and binds it. onLoadNextPage pushes currentPage onto a stack,
 * takes the cursor from its last row and refreshes. onLoadPreviousPage pops a stored page and
 * rebinds it without a request. All three methods synchronize on one lock because they share the
 * page state.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.tools.StringUtils;

import java.util.Stack;

/**
 * 交易通用支持分页的Activity类
 */
public abstract class TradePagingListActivity extends TradeAbstractListActivity {

    /**
     * Earlier pages in viewing order; the top is the page shown just before currentPage.
     */
    protected Stack<MultiRecordResponse> pageStack;

    protected MultiRecordResponse currentPage;

    /**
     * Cursor sent as "position_str". While it is null the request sends "", which asks for the
     * first page.
     */
    protected String positionStr;

    protected boolean hasMore;

    /**
     * Zero-length array used only as a monitor for the synchronized paging steps.
     */
    private byte[] lock = new byte[0];

    /**
     * Stays true until the first reply that carries a result set has been handled.
     */
    private boolean firstPage = true;

    @Override
    public void onWellebexCreate(Bundle icicle) {

        // Paging state and list listeners are set up before the base create runs.
        initPaging();
        super.onWellebexCreate(icicle);
    }

    private void initPaging() {
        hasMore = true;
        pageStack = new Stack<MultiRecordResponse>();

        getListView().setOnScrollListener(this.getScrollListener());
        getListView().setOnKeyListener(this.getKeyListener());
        getListView().setOnTouchListener(this.getTouchListener());
    }

    protected final void fillRequestParams(RequestPacket t) {
        // For example, pageStep 20 gives "21", so the server returns one row beyond a full page if
        // more exist.
        t.putString("request_num", String.valueOf(pageStep + 1));
        if (positionStr != null)
            t.putString("position_str", positionStr);
        else
            t.putString("position_str", "");
    }

    @Override
    protected final void handleResponseMessage(Message msg) {

        synchronized (lock) {

            ResponseMessage message = (ResponseMessage) msg.obj;

            // On a non-zero return code only the error is shown, and the page state is left
            // unchanged.
            if (message.getReturnCode() != 0) {
                dismissProgressDialog();
                StringUtils.showErrorToast(message.getErrorInfo());
            } else {
                int index = message.getFunctionId();
                byte[] resultsArray = message.getData();

                dismissProgressDialog();

                // Replies without data, or whose function id is not currentIndex such as an
                // earlier query's reply, are dropped.
                if (resultsArray == null || index != this.currentIndex)
                    return;

                currentPage = new MultiRecordResponse(resultsArray);
                currentPage.setFunctionId(index);

                // A reply with no result set returns here without binding, so firstPage stays
                // true.
                if (currentPage == null || currentPage.getResultSet() == null)
                    return;

                // An empty page only shows a toast; nothing is bound and hasMore keeps its earlier
                // value.
                if (currentPage.getRowCount() == 0)
                    showToast("没有记录!");
                else {
                    // For example, with pageStep 20, 21 rows set hasMore to true, and 20 or fewer
                    // set it to false.
                    if (currentPage.getRowCount() > pageStep) {

                        currentPage.isNullAt(currentPage.getRowCount() - 1);
                        hasMore = true;

                    } else {
                        hasMore = false;
                    }

                    fillTitleLabels(currentPage);
                    bindResultView(currentPage);
                }

                // After the first page, initPaging runs again, replacing the stack and listeners.
                // hasMore is saved and restored around it because initPaging resets it to true.
                if (firstPage) {
                    boolean more = hasMore;
                    initPaging();
                    hasMore = more;
                }
                firstPage = false;
            }
        }
    }

    @Override
    protected final void onLoadNextPage() {
        synchronized (lock) {
            if (!hasMore) {
                return;
            }
            // The page is pushed before its cursor is read so that going back can restore it. The
            // cursor comes from the last row, index rowCount - 1, for example 20 of 21.
            pageStack.push(currentPage);
            currentPage.setRowIndex(currentPage.getRowCount() - 1);
            positionStr = currentPage.getString("position_str");
            refreshList();
        }
    }

    @Override
    protected final void onLoadPreviousPage() {
        synchronized (lock) {
            // With an empty stack nothing changes. Otherwise the popped page is shown again and
            // its last-row cursor restored, and hasMore is set to true because a later page was
            // already seen.
            if (pageStack.size() > 0) {
                currentPage = pageStack.pop();
                currentPage.setRowIndex(currentPage.getRowCount() - 1);
                positionStr = currentPage.getString("position_str");
                bindResultView(currentPage);
                hasMore = true;
            }
        }
    }
}
