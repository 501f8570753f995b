/*
 * View side of agreement paging: receives its presenter and each page of AgmtDetail rows.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import java.util.List;

public interface TransferView {
    void setPresenter(TransferPresenter transferPresenter);

    void showList(List<AgmtDetail> list);
}
