/*
 * Presenter that drives an IpoView through ShareTransferApi calls, each answered by a callback
 * class in this package that holds this presenter. loadData starts two queries. The holdings feed
 * the keyboard's account list. The transfer list goes to SecondaryListLoadCallback, which stores
 * it in orders and then matches it against transfer orders before it is displayed.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.fragment;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.ShareholderAccount;
import com.wellebex.winner.sharetransfer.ResultCallback;
import com.wellebex.winner.sharetransfer.ShareTransferApi;
import com.wellebex.winner.sharetransfer.TransferRecord;
import com.wellebex.winner.sharetransfer.activity.ipo.IpoPresenter;
import com.wellebex.winner.sharetransfer.activity.ipo.IpoView;

import java.util.List;

public final class IpoSecondaryPresenter implements IpoPresenter {

    /**
     * Set by SecondaryListLoadCallback, then read and reordered in place by
     * SecondaryHoldingsCallback; null until the first nonempty list arrives.
     */
    List<TransferRecord> orders;

    IpoView view;

    public IpoSecondaryPresenter(IpoView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public final void submitInquiry(TransferRecord stock, ShareholderAccount account, String price) {
        String shareholderAccount = "";
        // A null account makes this throw; the catch swallows the exception and the inquiry still
        // goes out with an empty shareholder account.
        try {
            shareholderAccount = account.getShareholderAccount();
        } catch (Exception e) {
            // 数据异常，取不到股东账号
        }
        ResultCallback callback = new SecondaryQuantityResultCallback(this);
        ShareTransferApi.submitTransfer(stock.getTransferId(), shareholderAccount, stock.getStockCode(), price, "3", callback);
    }

    @Override
    public final void submitEntrust(String transferId, String shareholderAccount, String stockCode, String price, String inquiredQuantity) {
        // Quantity is passed before price here, the reverse of this method's own parameter order.
        ShareTransferApi.submitEntrustOrder(transferId, shareholderAccount, stockCode, inquiredQuantity, price, "3", "1", "1",
                new SecondaryOrderResultCallback(this));
    }

    @Override
    public final void queryStock(String query) {
        ShareTransferApi.queryStockList(query, new SecondaryStockCallback(this));
    }

    @Override
    public final void loadData() {
        AccountInfo account = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
        // Holdings are queried only when there is a current account, while the list query below
        // always runs.
        if (account != null) {
            ShareTransferApi.queryHoldings(account, new SecondaryHoldingsUpdateCallback(this));
        }
        ShareTransferApi.queryTransferList("9", "F", new SecondaryListLoadCallback(this));
    }
}
