/*
 * Presenter that drives an IpoView through ShareTransferApi, using callback classes from this
 * package that hold this presenter. Unlike IpoSecondaryPresenter, its list callback shows the
 * loaded list directly without matching it against transfer orders, and its inquiry and entrust
 * calls pass IPS where that class passes 3. A view gets wired to it by the constructor's
 * setPresenter call.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.list;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.ShareholderAccount;
import com.wellebex.winner.sharetransfer.ResultCallback;
import com.wellebex.winner.sharetransfer.ShareTransferApi;
import com.wellebex.winner.sharetransfer.TransferRecord;
import com.wellebex.winner.sharetransfer.activity.ipo.IpoView;

import java.util.List;

public final class IpoListPresenter implements com.wellebex.winner.sharetransfer.activity.ipo.IpoPresenter {

    /**
     * Set by ListLoadCallback when a nonempty list arrives; null before that.
     */
    List<TransferRecord> orders;

    IpoView view;

    public IpoListPresenter(IpoView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public final void submitInquiry(TransferRecord stock, ShareholderAccount account, String price) {
        String shareholderAccount = "";
        try {
            // A null account throws inside the try, and the inquiry is still sent with an empty
            // shareholder account.
            shareholderAccount = account.getShareholderAccount();
        } catch (Exception e) {
            // 数据异常，取不到股东账号
        }
        ResultCallback callback = new QuantityCallback(this);
        ShareTransferApi.submitTransfer(stock.getTransferId(), shareholderAccount, stock.getStockCode(), price, "IPS", callback);
    }

    @Override
    public final void submitEntrust(String transferId, String shareholderAccount, String stockCode, String price, String inquiredQuantity) {
        // Quantity is passed before price, the reverse of this method's own parameter order.
        ShareTransferApi.submitEntrustOrder(transferId, shareholderAccount, stockCode, inquiredQuantity, price, "IPS", "1", "1",
                new OrderResultCallback(this));
    }

    @Override
    public final void queryStock(String query) {
        ShareTransferApi.queryStockList(query, new StockCallback(this));
    }

    @Override
    public final void loadData() {
        AccountInfo account = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
        // Holdings are queried only with a current account, while the list query below always
        // runs.
        if (account != null) {
            ShareTransferApi.queryHoldings(account, new HoldingsCallback(this));
        }
        ShareTransferApi.queryTransferList("9", "I", new ListLoadCallback(this));
    }

}
