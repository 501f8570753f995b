/*
 * Display contract a presenter drives: the view receives its presenter through setPresenter, then
 * gets accounts, stock lists, removals, messages, success-or-failure alerts and a holding detail
 * to show.
 */
package com.wellebex.winner.sharetransfer.activity.ipo;

import com.wellebex.winner.model.ShareholderAccount;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.sharetransfer.TransferRecord;

import java.util.List;

/**
 * IPO view interface
 */
public interface IpoView {

    void setPresenter(IpoPresenter p);

    void showPositions(List<ShareholderAccount> accounts);

    void showStocks(List<TransferRecord> stocks);

    void removeStock(TransferRecord stock);

    void showMessage(String message);

    void showAlert(boolean success, String message);

    void showStockDetail(Holding holding);
}
