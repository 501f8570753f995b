/*
 * Operations a sell view calls on its presenter: reloading, picking a stock by code or object,
 * loading a quote, setting up price input and sell mode, and resetting. In SellPresenterImpl,
 * placeOrder fetches a volume and submitDirectOrder sends the order.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.winner.model.EntrustProp;
import com.wellebex.winner.model.ShareholderAccount;
import com.wellebex.winner.model.StockInfo;

public interface SellController {
    void placeOrder(StockInfo sCode, ShareholderAccount shZHInfo, String httpTray, EntrustProp entrustProp);
    void resetForm();
    void selectStock(StockInfo sCode);

    void reload();
    void selectStockCode(String code);
    void loadQuote(String str, String str2);
    void setupPriceInput();
    void setSellMode();

    void submitDirectOrder(String exchangeType, String shareholderAccount, String stockCode, String quantity, String protectPrice, String entrustType);
}
