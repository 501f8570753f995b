/*
 * Drives the 融资买入 (margin-financing buy) entrust screen on top of BuyEntrustActivity.
 * onPriceChanged sends an EntrustOrderRequest to learn how much can be bought. handleMessage shows
 * the enable amount from function 702 replies, or toasts their error. Submitting first opens the
 * convert-bond dialog through onSubmitDone. The MarginEntrustRequest itself is built in
 * afterConvertBondCheck and handed to showConfirmDialog.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import android.os.Bundle;
import android.view.View;

import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request2.EntrustOrderRequest;
import com.wellebex.trade.request2.MarginEntrustRequest;
import com.wellebex.trade.request2.MarketQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class SpecialMarginRZMRActivity extends BuyEntrustActivity {
    TradeMarketEntrustView marketEntrustView;

    @Override
    public void onWellebexCreate(Bundle bundle) {

        setContentView(R.layout.trade_stock_marketbuy_activity);
        super.onWellebexCreate(bundle);

        entrustFunctionId = 715;
        priceRequired = false;
        marketEntrustView = (TradeMarketEntrustView) entrustView;

        marketEntrustView.enableAutoSelect();
        // Entrust props are loaded with code "1", where the short-sell page sets a one-item
        // adapter instead.
        marketEntrustView.loadEntrustProps("1");
        marketEntrustView.setPriceRowVisibility(View.VISIBLE);

        buyActivityId = 704;
    }

    public CharSequence getCustomeTitle() {
        return "融资买入";
    }

    /**
     * Requires a loaded stockInfo and a selected account. With no stockInfo it returns silently.
     * With no account it toasts and sends nothing.
     */
    protected final void onPriceChanged(String price) {
        if (stockInfo == null) {
            return;
        }
        String stockAccount = entrustView.getSelectedAccount();
        if ((stockAccount == null) || (stockAccount.length() <= 0)) {
            showToast("股东代码不存在!");
            return;
        }
        String entrustProp = entrustView.getOrderType();
        // A blank or codeZero order type counts as a priced order, so the typed price must be
        // non-empty and a valid number, or nothing is sent. For any other order type the typed
        // price is ignored and "1" is sent.
        if ((StringUtils.isEmpty(entrustProp)) || (TradeConstants.codeZero.equals(entrustProp))) {
            if (StringUtils.isEmpty(price)) {
                return;
            }
            if (!StringUtils.isValidNumber(price)) {
                return;
            }
            entrustProp = TradeConstants.codeZero.toString();
        } else {
            price = "1";
        }
        EntrustOrderRequest entrustOrderRequest = new EntrustOrderRequest();
        entrustOrderRequest.setStockAccount(stockAccount);
        entrustOrderRequest.setExchangeType(entrustView.getMarketCode());
        // The stock code comes from stockInfo.getProductName(), not from the form's code field as
        // in afterConvertBondCheck.
        entrustOrderRequest.setStockCode(stockInfo.getProductName());
        entrustOrderRequest.setEntrustPrice(price);
        entrustOrderRequest.setEntrustProp(entrustProp);
        entrustOrderRequest.setEntrustType("6");
        entrustOrderRequest.setDebitSource("1");
        TradeRequests.send(entrustOrderRequest, tradeCallback);

    }

    /**
     * A null message returns false. Function 702 is parsed as an EntrustOrderRequest: an empty or
     * "0" error number shows its enable amount. Every other function is passed to
     * super.handleMessage.
     */
    protected final boolean handleMessage(ResponseMessage message) {
        boolean res = true;
        if (message == null) {
            return false;
        } else {
            if (702 == message.getFunctionId()) {
                EntrustOrderRequest entrustOrderRequest2 = new EntrustOrderRequest(message.getData());
                if ((StringUtils.isEmpty(entrustOrderRequest2.getErrorNo()))
                        || ("0".equals(entrustOrderRequest2.getErrorNo()))) {
                    entrustView.setAvailableAmount(entrustOrderRequest2.getEnableAmount());
                    return true;
                }
                // A 702 reply with an error number but no error info toasts nothing. It still
                // returns true through res, so super never sees it.
                if (!StringUtils.isEmpty(entrustOrderRequest2.getErrorInfo())) {
                    showToast(entrustOrderRequest2.getErrorInfo());
                    return true;
                }
            } else {
                res = super.handleMessage(message);
            }
            return res;
        }
    }

    /** The day's limits also fill the form's 涨停/跌停 row, as the margin entrust pages do. */
    @Override
    protected final void updateFivePrice(QuoteStatistics statistics, PrevCloseReport lastQuote) {
        super.updateFivePrice(statistics, lastQuote);
        marketEntrustView.setPriceRange(lastQuote.getHighLimitText(), lastQuote.getLowLimitText());
    }

    /**
     * Refresh sends a MarketQueryRequest through tradeCallback.
     */
    protected final void onRefresh() {
        TradeRequests.send(new MarketQueryRequest(), tradeCallback, true);
    }

    /**
     * Opens the convert-bond dialog only when the form is ready; no order is built here.
     */
    protected final void onSubmitDone() {
        if (isEntrustReady()) {
            showConvertBondDialog();
        }
    }

    protected final void afterConvertBondCheck() {
        // isEntrustReady is checked again here before the order is built.
        if (isEntrustReady()) {
            MarginEntrustRequest marginEntrustRequest = new MarginEntrustRequest();
            marginEntrustRequest.setStockAccount(entrustView.getSelectedAccount());
            marginEntrustRequest.setStockCode(entrustView.getCode());
            marginEntrustRequest.setExchangeType(entrustView.getMarketCode());
            marginEntrustRequest.setEntrustAmount(entrustView.getAmount());
            marginEntrustRequest.setEntrustType("6");
            // query_flag "A" is put as a raw field; the short-sell page sends no such field.
            marginEntrustRequest.putString("query_flag", "A");
            marginEntrustRequest.setEntrustBs("1");
            // Same price rule as the short-sell page: the orderLabelG side sends the typed price,
            // and every other side sends "1".
            marginEntrustRequest
                    .setEntrustPrice(TradeConstants.orderLabelG.equals(((TradeMarketEntrustView) entrustView)
                            .getOrderSide()) ? entrustView.getPrice() : "1");
            marginEntrustRequest.setEntrustProp(((TradeMarketEntrustView) entrustView)
                    .getOrderType());
            marginEntrustRequest.setDebitSource("1");
            showConfirmDialog(marginEntrustRequest);
        }
    }

    protected final String getEntrustNo(ResponseMessage message) {
        return new MarginEntrustRequest(message.getData()).getEntrustNo();
    }
}
