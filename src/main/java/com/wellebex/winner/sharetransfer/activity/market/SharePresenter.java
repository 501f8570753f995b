/*
 * Sell-side presenter that attaches itself to a SellView and turns user actions into
 * ShareTransferApi calls, each given a callback object holding this presenter. The order field is
 * the shared state: this class reads it but never assigns it. register subscribes to PushManager
 * only when an order is set, deliver forwards pushes only while one is set, getCodes reports its
 * product, and setSellMode unsubscribes.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import android.text.TextUtils;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.ShareholderAccount;
import com.wellebex.winner.model.EntrustProp;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.sharetransfer.ShareTransferApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖出控制类
 */
public class SharePresenter implements Subscriber, SellController {

    /**
     * 卖出页面视图
     */
    protected SellView view;

    /**
     * 持仓对象
     */
    Holding order;

    /**
     * Attaching inside the constructor lets the view call back into this presenter as soon as
     * construction returns; view must be non-null.
     */
    public SharePresenter(SellView view) {
        this.view = view;
        this.view.attachController(this);
    }

    @Override
    public void reload() {
        // The holdings query is issued first, but the four entrust properties are built locally
        // and shown without waiting for its result.
        setupPriceInput();
        List<EntrustProp> sellProps = new ArrayList<EntrustProp>();
        sellProps.add(EntrustProp.PROP_Q);
        sellProps.add(EntrustProp.PROP_S);
        sellProps.add(EntrustProp.PROP_U);
        sellProps.add(EntrustProp.PROP_R);
        view.showOrders(sellProps);
    }

    @Override
    public void setupPriceInput() {
        AccountInfo account = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
        // Without a current account nothing is queried and no callback fires.
        if (account != null) {
            ShareTransferApi.queryHoldings(account, new MarketListCallback(this));
        }
    }

    @Override
    public void selectStockCode(String stockCode) {
        // selectStockCode and loadQuote issue the same queryStockList call; only the callback
        // differs, the match callback also receiving code and type.
        ShareTransferApi.queryStockList(stockCode, new MarketQuoteCallback(this));
    }

    @Override
    public void loadQuote(String code, String type) {
        ShareTransferApi.queryStockList(code, new MarketStockMatchCallback(this, code, type));
    }

    @Override
    public void selectStock(StockInfo order) {
        // Invalid stocks, judged by isValid, are dropped with no view update.
        if (!isValid(order)) {
            return;
        }

        Identifier product = order.getIdentifier();
        // A fixed six-byte body is sent raw for the stock's identifier, which the callback also
        // receives.
        byte[] buffer = new byte[6];
        buffer[0] = 'H';
        buffer[1] = '1';
        buffer[2] = '\2';
        buffer[3] = -18;
        buffer[4] = '\5';
        buffer[5] = '\4';

        ShareTransferApi.sendRawRequest(product, buffer, new QuoteRefreshCallback(this, product));
    }

    public final void register() {
        // Without an order getCodes would be empty, so subscribing is skipped until one exists.
        if (this.order == null) {
            return;
        }
        PushManager.add(this);
    }

    @Override
    public void setSellMode() {
        // Unsubscribes from pushes; this undoes register.
        PushManager.remove(this);
    }

    @Override
    public final void deliver(MainPushReport response) {
        // These checks mean showQuote only ever receives a non-null report with non-null items and
        // a non-null order.
        if (response == null) {
            return;
        }
        if (response.getItems() == null) {
            return;
        }
        if (this.order == null) {
            return;
        }
        this.view.showQuote(order, response);
    }

    @Override
    public final List<Identifier> getCodes() {
        List<Identifier> list = new ArrayList<Identifier>();
        if (order != null) {
            list.add(order.getProduct());
        }
        return list;
    }

    @Override
    public void placeOrder(StockInfo stock, ShareholderAccount account, String stockNum, EntrustProp entrustProp) {
        // Each rejected input shows "--" as the volume and skips the submit.
        if (!isValid(stock)) {
            view.showVolume("--");
            return;
        }
        String accountId = "";

        // A null account or a failing getAccountId leaves accountId at its initial value, and the
        // transfer is still sent with it.
        try {
            accountId = account.getAccountId();
        } catch (Exception exc) {
        }

        try {
            // Quantities below 0.0001 are rejected, as are null or non-numeric strings that make
            // parseDouble throw; "0" and "abc" both show "--", "100" passes.
            if (Double.parseDouble(stockNum) < 0.0001D) {
                this.view.showVolume("--");
                return;
            }
        } catch (Exception exc) {
            this.view.showVolume("--");
            return;
        }

        ShareTransferApi.submitTransfer(stock.getExchangeType(), accountId, stock.getStockCode(), stockNum, entrustProp.getCode(), new VolumeCallback(this));
    }

    @Override
    public void resetForm() {
        ShareTransferApi.queryAssets(new AccountInfoCallback(this));
    }

    @Override
    public void submitDirectOrder(String buyOrSell, String market, String exchangeCode, String votePriceType, String price, String voteAmount) {
        // The two "1" arguments are fixed; only the caller's six values vary between orders.
        ShareTransferApi.submitEntrustOrder(buyOrSell, market, exchangeCode, votePriceType, price, voteAmount, "1", "1",
                new EntrustResultCallback(this));
    }

    protected static boolean isValid(StockInfo stock) {
        // Valid means a non-null identifier with type bits above 0 and an exchange type that is
        // neither null nor empty.
        return (stock != null) && (stock.getIdentifier() != null) && (stock.getIdentifier().getTypeBits() > 0) && (!TextUtils.isEmpty(stock.getExchangeType()));
    }
}
