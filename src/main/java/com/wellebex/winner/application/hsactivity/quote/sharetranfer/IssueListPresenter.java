/*
 * Contract the issue list fragment drives: refresh once the view and presenter are both ready,
 * loadMore when the list is scrolled down to its last row.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

public interface IssueListPresenter {
    void loadMore();
    void refresh();
}
