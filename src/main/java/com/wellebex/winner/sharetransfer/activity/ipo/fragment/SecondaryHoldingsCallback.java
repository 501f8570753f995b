/*
 * Matches the stored transfer list against the transfer orders the API returns. A record is marked
 * loaded, takes the entry and starts a quantity query when an entry's getAccountId equals its
 * stock code and its getBranchNo equals its transfer id. The list is then sorted loaded-first and
 * shown, and each quantity answer later redraws one row.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.fragment;

import com.wellebex.winner.model.AccountFields;
import com.wellebex.winner.sharetransfer.ResultCallback;
import com.wellebex.winner.sharetransfer.ShareTransferApi;
import com.wellebex.winner.sharetransfer.TransferRecord;

import java.util.Collections;
import java.util.List;

final class SecondaryHoldingsCallback implements ResultCallback {
    final IpoSecondaryPresenter presenter;

    SecondaryHoldingsCallback(IpoSecondaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object object) {
        List<AccountFields> positions = (List<AccountFields>) object;
        // An empty or null result shows the list unmatched and unsorted.
        if (positions == null || positions.size() <= 0) {
            this.presenter.view.showStocks(this.presenter.orders);
            return;
        }

        for (int i = 0; i < presenter.orders.size(); i++) {
            TransferRecord stock = presenter.orders.get(i);
            for (int j = 0; j < positions.size(); j++) {
                AccountFields po = positions.get(j);
                // Entries whose getPassword is neither 2 nor V are removed on sight, and j steps
                // back so that the next entry, now at the same index, is not skipped.
                if (!"2".equals(po.getPassword()) && !"V".equals(po.getPassword())) {
                    positions.remove(po);
                    j--;
                    continue;
                }
                if (stock.getStockCode().equals(po.getAccountId()) && stock.getTransferId().equals(po.getBranchNo())) {
                    stock.markLoaded();
                    stock.setStock(po);
                    AccountFields stockFields = stock.getStock();
                    ShareTransferApi.submitTransfer(stockFields.getBranchNo(), stockFields.getUserCode(), stockFields.getAccountId(),
                            stockFields.getFundAccount(), stockFields.getSessionNo(), new SecondaryQuantityCallback(presenter, stock));
                    // A matched entry is removed so it cannot match a second record, and break
                    // moves on to the next record.
                    positions.remove(po);
                    break;
                }
            }
        }

        Collections.sort(presenter.orders, new HoldingsComparator(this));
        presenter.view.showStocks(presenter.orders);
    }

    @Override
    public void onError(String errorMsg) {
        // Without orders, the stored list is shown unmatched.
        this.presenter.view.showStocks(this.presenter.orders);
    }
}
