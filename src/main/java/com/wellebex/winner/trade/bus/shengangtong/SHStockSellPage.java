/*
 * Sell-order page for exchange "S", built on TradeStockEntrustSellPage, with entrustView cast to
 * TradeSHEntrustView throughout. onCreatePage switches the page to sell mode and sends a
 * spread-range request. Its 7761 reply is kept in quoteInfo when TradeHelper.isTypeOneTrade()
 * holds. When requestQuoteIfReady sees a five-character code, setPrice sends a FundEntrustRequest
 * and applies the spread range to the typed price, and a 7762 reply fills the sellable amount and
 * lot size. onRelease builds the EntrustOrderRequest for the confirm dialog, checkRiskAndSend
 * sends it, and handleEntrustResponse reports the result and reloads the page through
 * SHStockSellConfirmListener.
 */
package com.wellebex.winner.trade.bus.shengangtong;

import android.content.Context;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.a.c.a.a.k.hkdc.FundEntrustRequest;
import com.wellebex.a.c.a.a.k.hkdc.EntrustOrderRequest;
import com.wellebex.a.c.a.a.k.hkdc.SpreadRangeRequest;
import com.wellebex.a.c.a.a.k.hkdc.StockAccountRequest;
import com.wellebex.trade.request5.StockEntrustRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSHEntrustView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.PageEventListener;

/**
 * 委托下单页面
 */
public class SHStockSellPage extends TradeStockEntrustSellPage {

    /**
     * Set only from a 7761 reply while TradeHelper.isTypeOneTrade() holds. Until then it is null,
     * and it is passed to applySpreadRange as is.
     */
    private SpreadRangeRequest quoteInfo;

    @Override
    protected final void initLayout() {
        // Reuses the buy layout resource. Because entrustView is cast to TradeSHEntrustView in
        // several methods, the layout must supply that view type.
        inflate(getContext(), R.layout.trade_stock_sh_buy_layout, this);
    }

    public SHStockSellPage(Context context, PageEventListener pageListener) {
        super(context, pageListener);
    }

    /**
     * 创建页面回调函数
     */
    @Override
    protected final void onCreatePage() {
        super.onCreatePage();
        // Mode "2" matches the entrust_bs "2" that onRelease sends with the order, while the buy
        // page uses "1".
        setEntrustMode("2");
        fivePriceView.setLimitWenzi("现价", "昨收价");
        entrustView.setEnableLabel("--");
        ((TradeSHEntrustView) entrustView).loadAccounts();
        ((TradeSHEntrustView) entrustView).setEnableLabel3("可卖:");
        // The 7761 reply to this request is stored by handleOtherResponse only under
        // isTypeOneTrade, so in other trade types quoteInfo stays null.
        SpreadRangeRequest request = new SpreadRangeRequest();
        request.setSpreadType("2");
        TradeRequests.sendPacket(request, uiHandler);
    }

    @Override
    protected final void refreshView() {
        // Invalid input does nothing. Valid input hands this page to the view, and the view
        // submits the order.
        if (entrustView.isInputValid()) {
            ((TradeSHEntrustView) entrustView).setTabPage(this);
            ((TradeSHEntrustView) entrustView).submitOrder();
        }
    }

    @Override
    public final void onRelease() {
        // Records 7764 as the order reply's function id before the request is shown for
        // confirmation.
        entrustFuncId = 7764;
        EntrustOrderRequest request = new EntrustOrderRequest();
        request.setExchangeType(entrustView.getMarketCode());
        request.setStockCode(entrustView.getCode());
        request.setEntrustAmount(entrustView.getAmount());
        request.setEntrustPrice(entrustView.getPrice());
        request.setEntrustBs("2");
        request.setStockAccount(entrustView.getSelectedAccount());
        request.setEntrustProp(entrustView.getOrderType());

        showConfirmDialog(request);
    }

    @Override
    public final void requestStockInfo() {
        // Records 7766 as the holdings reply id, then queries the first agreement account for "S"
        // on exchange "S".
        stockHoldFuncId = 7766;
        StockAccountRequest stockAccountRequest = new StockAccountRequest();
        stockAccountRequest.setExchangeType("S");
        String acc = WinnerApplication.getInstance().getConnectionManager()
                .getAccountInfo().getFirstAgreement(
                        "S");
        stockAccountRequest.setStockAccount(acc);
        TradeRequests.sendRequest(stockAccountRequest, uiHandler, true);
    }

    @Override
    protected final void checkRiskAndSend(RequestPacket pendingRequest) {
        // The confirmed order is sent as is with the page's uiHandler, with no extra step in
        // between.
        TradeRequests.sendPacket(pendingRequest, uiHandler);
    }

    @Override
    public final boolean shouldCheckStock() {
        return false;
    }

    @Override
    protected final void setPrice(String str) {
        // Without a loaded stock there is no code to query, so nothing is sent.
        if (stock == null) {
            return;
        }
        String selectedAccount = entrustView.getSelectedAccount();
        // A null or empty account shows a toast. An empty price returns quietly, and a price that
        // fails isValidNumber is dropped before any request is built.
        if (selectedAccount != null && selectedAccount.length() > 0) {
            if (!StringUtils.isEmpty(str)) {
                if (!StringUtils.isValidNumber(str)) {
                    return;
                }

                FundEntrustRequest fundEntrustRequest = new FundEntrustRequest();

                fundEntrustRequest.setExchangeType(entrustView.getMarketCode());

                fundEntrustRequest.setStockAccount(selectedAccount);
                fundEntrustRequest.setStockCode(stock.getStockCode());

                fundEntrustRequest.setEntrustProp(entrustView.getOrderType());

                fundEntrustRequest.putString("odd_flag", "0");

                // The spread range is applied right after the query is sent, using the same price
                // parsed as a double, so "12.5" becomes 12.5.
                TradeRequests.sendPacket(fundEntrustRequest, uiHandler);

                ((TradeSHEntrustView) entrustView).applySpreadRange(quoteInfo, Double.parseDouble(str));
            }
        } else {
            StringUtils.showToast("股东代码不存在!");
        }
    }

    @Override
    protected final boolean handleOtherResponse(ResponseMessage netMessage) {
        // A 7762 reply shows the first row's enable amount only when there is at least one row and
        // the error number is empty or "0"; otherwise "0" is shown. amount_per_hand is set in both
        // cases, and returning true marks the reply as handled.
        if (7762 == netMessage.getFuncId()) {
            final StockEntrustRequest request = new StockEntrustRequest(
                    netMessage.getBody());
            String errNo = request.getErrorNo();
            String num = "0";
            if (request.getRowCount() > 0
                    && (StringUtils.isEmpty(errNo) || "0"
                    .equals(errNo))) {
                request.setRowIndex(0);
                num = request.getEnableAmount();
            }
            entrustView.setAvailableAmount(num);
            ((TradeSHEntrustView) entrustView).setMeishouText(request
                    .getString("amount_per_hand"));
            return true;
        } else if (7761 == netMessage.getFuncId()) {
            // Stores the spread table but does not consume the reply, so the method still returns
            // false.
            if (TradeHelper.isTypeOneTrade()) {
                quoteInfo = new SpreadRangeRequest(netMessage.getBody());
            }
        }
        return false;
    }

    @Override
    protected final void requestQuoteIfReady() {
        // Only a code exactly five characters long, for example "00700", triggers the price query;
        // any other length is ignored.
        if (entrustView.getCode().length() == 5) {
            setPrice(entrustView.getPrice());
        }
    }

    @Override
    protected final void updatePriceLimit(QuoteStatistics preCloseReport, PrevCloseReport stockInfo) {
        // Needs a loaded stock; its quote fills the current price and previous close.
        fivePriceView.updateLimitPrices(preCloseReport, stock);
    }

    @Override
    protected final void handleEntrustResponse(ResponseMessage netMessage) {
        TradeRequest response = new TradeRequest(netMessage.getBody());
        String message = "委托失败！";
        // An empty or "0" error number counts as success: the stock state is reset and any entrust
        // number is appended to the message. On failure, the reply's name text replaces the
        // default message when it is not empty.
        if (StringUtils.isEmpty(response.getErrorNo())
                || "0".equals(response.getErrorNo())) {
            resetStockState(true);
            message = "委托提交成功！";
            String entrustNo = response.getString("entrust_no");
            if (!StringUtils.isEmpty(entrustNo)) {
                message += " 委托号：" + entrustNo;
            }
        } else {// 委托失败的处理
            if (!StringUtils.isEmpty(response.getName())) {
                message = response.getName();
            }
        }
        // In both outcomes, clicking the message re-shows the page and reloads stock info through
        // SHStockSellConfirmListener.
        StringUtils.showMessage(getContext(), message,
                new SHStockSellConfirmListener(this));
    }
}
