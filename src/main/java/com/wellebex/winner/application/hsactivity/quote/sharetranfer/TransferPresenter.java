/*
 * Paging contract TransferFragment drives: refresh on each resume, loadMore when scrolled to the
 * bottom.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

public interface TransferPresenter {
    void loadMore();
    void refresh();
}
