package com.wellebex.winner.application.items;

import android.view.View;

/**
 * Puts the search results into the candidate list on the UI thread.
 */
final class ShowResultsRunnable implements Runnable {
    final SearchResultHandler handler;
    final CandidateAdapter adapter;

    ShowResultsRunnable(SearchResultHandler handler, CandidateAdapter adapter) {
        this.handler = handler;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        MySoftKeyBoard board = this.handler.board;
        board.candidateAdapter = this.adapter;
        if (board.noDataLayout != null) {
            board.noDataLayout.setVisibility(View.GONE);
        }
        if (board.stockList != null) {
            board.stockList.setAdapter(this.adapter);
        }
    }
}
