/*
 * Sell presenter built on SharePresenter; most controller calls go straight to the parent.
 * placeOrder asks ShareTransferApi for a volume and reports it through OrderVolumeCallback.
 * submitDirectOrder sends an entrust order with two fixed extra arguments and reports through
 * OrderPlacedCallback.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.winner.model.EntrustProp;
import com.wellebex.winner.model.ShareholderAccount;
import com.wellebex.winner.model.StockInfo;

public final class SellPresenterImpl extends SharePresenter {

    public SellPresenterImpl(SellView view) {
        super(view);
    }

    @Override
    public final void reload() {
        super.reload();
    }

    @Override
    public final void setupPriceInput() {
        super.setupPriceInput();
    }

    @Override
    public final void selectStockCode(String code) {
        super.selectStockCode(code);
    }

    @Override
    public final void loadQuote(String stockCode, String exchangeType) {
        super.loadQuote(stockCode, exchangeType);
    }

    @Override
    public final void selectStock(StockInfo sCode) {
        super.selectStock(sCode);
    }

    @Override
    public final void setSellMode() {
        super.setSellMode();
    }

    @Override
    public final void placeOrder(StockInfo sCode, ShareholderAccount shZHInfo, String httpTray, EntrustProp entrustProp) {
        // When isValid rejects the stock, no request is sent and the "- -" placeholder is shown,
        // the same text the callback shows for unparsable replies.
        if (!isValid(sCode)) {
            view.showVolume("- -");
            return;
        }
        // A null account, or any exception from getAccount, leaves the account empty while the
        // request is still sent.
        String shareholderAccount = "";
        try {
            shareholderAccount = shZHInfo.getAccount();
        } catch (Exception ignored) {
        }
        com.wellebex.winner.sharetransfer.ShareTransferApi.submitSimpleOrder(sCode.getExchangeType(), shareholderAccount, sCode.getCode(), entrustProp.getCode(), new OrderVolumeCallback(this));
    }

    @Override
    public final void resetForm() {
        super.resetForm();
    }

    @Override
    public final void submitDirectOrder(String exchangeType, String shareholderAccount, String stockCode, String quantity, String protectPrice, String entrustType) {
        // The same literals "2" and "1" go with every order sent from here, after the six
        // caller-supplied fields.
        com.wellebex.winner.sharetransfer.ShareTransferApi.submitEntrustOrder(exchangeType, shareholderAccount, stockCode, quantity, protectPrice, entrustType, "2", "1", new OrderPlacedCallback(this));
    }
}
