package com.wellebex.winner.application.items;

import android.view.View;

/**
 * Nothing matched the search: the list is emptied and the no-data hint shown.
 */
final class EmptyResultRunnable implements Runnable {
    final SearchResultHandler handler;

    EmptyResultRunnable(SearchResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        MySoftKeyBoard board = this.handler.board;
        board.candidateAdapter = null;
        if (board.stockList != null) {
            board.stockList.setAdapter(null);
        }
        if (board.noDataLayout != null) {
            board.noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
