/*
 * Posted by ResultHandler to pass its stored ResponseMessage to the entry view's onQueryResponse.
 */
package com.wellebex.winner.sharetransfer.widget;

/**
 * 将查询结果交给父控件处理
 */
final class ResultDispatchRunnable implements Runnable {
    final ResultHandler handler;

    ResultDispatchRunnable(ResultHandler h) {
        this.handler = h;
    }

    /**
     * The result is read when the runnable executes, so a newer response stored before then is the
     * one dispatched.
     */
    public final void run() {
        this.handler.entrustView.onQueryResponse(this.handler.result);
    }
}
