/*
 * Places a Hong Kong connect buy order. On creation it sets up the screen, sets the two limit
 * price labels and asks for the spread ranges; onRefresh asks for the stock accounts of exchange
 * type "G". Each valid price change sends a trade query and recalculates the price step from the
 * stored spread ranges. handleMessage parses replies with function ids 7763 and 7761 itself and
 * passes the rest to BuyEntrustActivity. onHide builds the buy order for the confirm dialog, and
 * handleEntrustResult reports the outcome and resets the form on success.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.a.c.a.a.k.hkdc.EntrustOrderRequest;
import com.wellebex.a.c.a.a.k.hkdc.SpreadRangeRequest;
import com.wellebex.a.c.a.a.k.hkdc.StockAccountRequest;
import com.wellebex.a.c.a.a.k.hkdc.StockTradeRequest;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKEntrustView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trades.R;

/**
 * 港股通买单
 */
@SuppressLint("SimpleDateFormat")
public class HKStockBuyActivity extends BuyEntrustActivity {

    // 定义报价区间
    private SpreadRangeRequest queryResult;

    /**
     * The layout must be set before super.onWellebexCreate, and fivePriceView is used only after
     * super returns. Keep this order.
     */
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.trade_stock_hk_buy_layout);
        super.onWellebexCreate(savedInstanceState);
        fivePriceView.setLimitWenzi("\u73B0\u4EF7", "\u6628\u6536\u4EF7");
        // Spread type "2" is the only value sent. The reply parsed under function id 7761 is
        // stored in queryResult, which onPriceChanged passes to resolvePriceStep.
        SpreadRangeRequest spreadRangeRequest = new SpreadRangeRequest();
        spreadRangeRequest.setSpreadType("2");
        TradeRequests.send(spreadRangeRequest, this.tradeCallback);
    }

    @Override
    protected final void onRefresh() {
        // entrustFunctionId is set to 7766 on every refresh, before the account request for
        // exchange type "G" is sent.
        this.entrustFunctionId = 7766;
        StockAccountRequest stockAccountRequest = new StockAccountRequest();
        stockAccountRequest.setExchangeType("G");
        TradeRequests.sendRequest(stockAccountRequest, this.tradeCallback, true);
    }

    @Override
    protected final void onSubmitDone() {
        // Submission is left to TradeHKEntrustView and happens only when isEntrustReady returns
        // true; otherwise nothing is sent.
        if (isEntrustReady()) {
            ((TradeHKEntrustView) this.entrustView).submit();
        }
    }

    @Override
    public final void onHide() {
        if (WinnerApplication2.getInstance().getFileManager().hasPermission("1-27") && !"Z".equals(this.stockPlate)
                && !"S".equals(this.stockPlate)) {
        }
        // buyActivityId is set to 7764 before the confirm dialog opens. entrust_bs is "1" here and
        // "2" in HKStockSellActivity, which builds its order the same way apart from that field.
        this.buyActivityId = 7764;
        EntrustOrderRequest request = new EntrustOrderRequest();
        request.setExchangeType(this.entrustView.getMarketCode());
        request.setStockCode(this.entrustView.getCode());
        request.setEntrustAmount(this.entrustView.getAmount());
        request.setEntrustPrice(this.entrustView.getPrice());
        request.setEntrustBs("1");
        request.setStockAccount(this.entrustView.getSelectedAccount());
        request.setEntrustProp(this.entrustView.getOrderType());
        showConfirmDialog(request);
    }

    @Override
    protected final void onPriceChanged(String priceString) {
        // Price changes are ignored until stockInfo is loaded, which happens when the 7763 reply
        // is handled.
        if (stockInfo == null) {
            return;
        }
        String stockAccount = this.entrustView.getSelectedAccount();
        // A missing or empty account shows a toast and stops, so no query is sent. For example,
        // selected account "" with price "12.3" only shows the toast.
        if (stockAccount == null || stockAccount.length() <= 0) {
            showToast("股东代码不存在!");
        } else if (!StringUtils.isEmpty(priceString) && StringUtils.isValidPrice(priceString)) {
            // The query carries market code, account, stock code, price and order type. Afterwards
            // resolvePriceStep gets the stored spread ranges together with the parsed price.
            StockTradeRequest stockTradeRequest = new StockTradeRequest();
            stockTradeRequest.setExchangeType(this.entrustView.getMarketCode());
            stockTradeRequest.setStockAccount(stockAccount);
            stockTradeRequest.setStockCode(this.stockInfo.getStockCode());
            stockTradeRequest.setEntrustPrice(priceString);
            stockTradeRequest.setEntrustProp(this.entrustView.getOrderType());
            TradeRequests.send(stockTradeRequest, this.tradeCallback);
            ((TradeHKEntrustView) this.entrustView).resolvePriceStep(queryResult, Double.parseDouble(priceString));
        }
    }

    @Override
    protected final boolean handleMessage(ResponseMessage responseMessage) {
        // Both special cases also require TradeHelper.isTypeOneTrade(); when that is false, 7763
        // and 7761 replies go to super without being parsed here.
        if (7763 == responseMessage.getFunctionId() && TradeHelper.isTypeOneTrade()) {
            EligibilityQueryRequest request = new EligibilityQueryRequest(responseMessage.getPayload());
            // loadStockInfo runs before handleQueryResponse, so stockInfo is set for later price
            // changes. Returning true without calling super means this method does not pass the
            // reply to the base class.
            loadStockInfo(request);
            handleQueryResponse(request);
            return true;
        } else if (7761 == responseMessage.getFunctionId() && TradeHelper.isTypeOneTrade()) {
            // Unlike the 7763 case, the spread ranges are stored and the same reply is still
            // handed to super.
            queryResult = new SpreadRangeRequest(responseMessage.getPayload());
            return super.handleMessage(responseMessage);
        } else {
            return super.handleMessage(responseMessage);
        }
    }

    @Override
    protected final void handleQueryResponse(EligibilityQueryRequest request) {
        // A null request is ignored, and super.handleQueryResponse is skipped along with it. The
        // lot size from amount_per_hand reaches the entrust view before the base class processes
        // the reply.
        if (request != null) {
            ((TradeHKEntrustView) this.entrustView).setMeishou(request.getString("amount_per_hand"));
            super.handleQueryResponse(request);
        }
    }

    @Override
    protected final void updateFivePrice(QuoteStatistics quoteStatistics, PrevCloseReport prevCloseReport) {
        super.updateFivePrice(quoteStatistics, prevCloseReport);
        // Fills the two labels set in onWellebexCreate after the base update. stockInfo must be
        // non-null by now.
        this.fivePriceView.updateLimitPrices(quoteStatistics, this.stockInfo);
    }

    @Override
    public final void handleEntrustResult(ResponseMessage responseMessage) {
        // The progress dialog is dismissed first, so it is gone whether the result is a success or
        // a failure.
        this.dismissProgressDialog();

        // 委托成功提示
        TradeRequest mr = new TradeRequest(responseMessage.getPayload());

        String dialogMsg = "";

        // Success means an empty or "0" error number. For example, error "0" with entrust_no "123"
        // gives "委托提交成功！ 委托号：123". Error "-1" with an empty name gives "委托失败！".
        if (StringUtils.isEmpty(mr.getErrorNo()) || "0".equals(mr.getErrorNo())) {
            dialogMsg = "委托提交成功！";
            this.resetEntrust();

            // 如果有委托结果保留
            String entrustCode = mr.getString("entrust_no");
            if (!StringUtils.isEmpty(entrustCode)) {
                dialogMsg = dialogMsg + " 委托号：" + entrustCode;
            }
        } else {
            dialogMsg = StringUtils.isEmpty(mr.getName()) ? "委托失败！" : mr.getName();
        }

        // The result dialog's listener is HKStockBuyConfirmListener bound to this activity.
        StringUtils.showDialog(this, dialogMsg, new HKStockBuyConfirmListener(this));
    }
}
