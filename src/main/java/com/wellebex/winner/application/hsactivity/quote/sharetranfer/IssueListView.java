/*
 * View side of the issue list: receives its presenter, lists of base stocks to show, and error
 * text.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import java.util.List;

public interface IssueListView {
    void showError(String str);
    void setPresenter(IssueListPresenter issueListPresenter);
    void showList(List<IssueBaseStock> list);
}
