/*
 * Places a Hong Kong connect sell order using the buy screen's layout. Creation sets direction
 * type "2", sets the limit price labels, loads the accounts into the entrust view and asks for
 * spread ranges; onRefresh asks for the "G" stock accounts. Price changes send a query and
 * recalculate the price step. handleMessage parses replies with function ids 7762 and 7761 here,
 * and onHide builds the sell order for the confirm dialog. handleEntrustResult reports the outcome
 * in the same way as the buy screen.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Bundle;

import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.a.c.a.a.k.hkdc.EntrustOrderRequest;
import com.wellebex.a.c.a.a.k.hkdc.FundEntrustRequest;
import com.wellebex.a.c.a.a.k.hkdc.SpreadRangeRequest;
import com.wellebex.a.c.a.a.k.hkdc.StockAccountRequest;
import com.wellebex.trade.request5.StockEntrustRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKEntrustView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trades.R;

public class HKStockSellActivity extends SellEntrustActivity {

    // 定义报价区间
    private SpreadRangeRequest queryResult;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {

        // The layout is trade_stock_hk_buy_layout, shared with HKStockBuyActivity, and it is set
        // before super.onWellebexCreate in the same order as there.
        this.setContentView(R.layout.trade_stock_hk_buy_layout);
        super.onWellebexCreate(savedInstanceState);
        this.setDirectionType("2");
        this.fivePriceView.setLimitWenzi("\u73B0\u4EF7", "\u6628\u6536\u4EF7");
        ((TradeHKEntrustView) this.entrustView).loadAccounts();
        SpreadRangeRequest spreadRangeRequest = new SpreadRangeRequest();
        spreadRangeRequest.setSpreadType("2");
        TradeRequests.send(spreadRangeRequest, this.tradeCallback);
    }

    @Override
    protected final void onSubmitDone() {
        if (isEntrustReady()) {
            ((TradeHKEntrustView) this.entrustView).submit();
        }
    }

    @Override
    public final void onHide() {
        // Same id 7764 and the same fields as the buy order; only entrust_bs differs, "2" here.
        this.buyActivityId = 7764;
        EntrustOrderRequest request = new EntrustOrderRequest();
        request.setExchangeType(this.entrustView.getMarketCode());
        request.setStockCode(this.entrustView.getCode());
        request.setEntrustAmount(this.entrustView.getAmount());
        request.setEntrustPrice(this.entrustView.getPrice());
        request.setEntrustBs("2");
        request.setStockAccount(this.entrustView.getSelectedAccount());
        request.setEntrustProp(this.entrustView.getOrderType());
        showConfirmDialog(request);
    }

    @Override
    protected final void onRefresh() {
        this.entrustFunctionId = 7766;
        StockAccountRequest stockAccountRequest = new StockAccountRequest();
        stockAccountRequest.setExchangeType("G");
        TradeRequests.sendRequest(stockAccountRequest, this.tradeCallback, true);
    }

    @Override
    protected final void onPriceChanged(String priceString) {
        if (stockInfo == null) {
            return;
        }
        String stockAccount = this.entrustView.getSelectedAccount();
        // A missing or empty account only shows a toast; a non-empty account with an empty or
        // invalid price sends nothing.
        if (stockAccount == null || stockAccount.length() <= 0) {
            showToast("股东代码不存在!");
        } else if (!StringUtils.isEmpty(priceString) && StringUtils.isValidPrice(priceString)) {
            FundEntrustRequest fundEntrustRequest = new FundEntrustRequest();
            fundEntrustRequest.setExchangeType(this.entrustView.getMarketCode());
            fundEntrustRequest.setStockAccount(stockAccount);
            fundEntrustRequest.setStockCode(this.stockInfo.getStockCode());
            fundEntrustRequest.setEntrustProp(this.entrustView.getOrderType());
            // odd_flag "0" is added to this query. resolvePriceStep then gets the stored spread
            // ranges together with the parsed price.
            fundEntrustRequest.putString("odd_flag", "0");
            TradeRequests.send(fundEntrustRequest, this.tradeCallback);
            ((TradeHKEntrustView) this.entrustView).resolvePriceStep(queryResult, Double.parseDouble(priceString));
        }
    }

    @Override
    protected final boolean handleMessage(ResponseMessage responseMessage) {
        int iFunctionId = responseMessage.getFunctionId();
        // 7762 is handled whatever isTypeOneTrade returns. handleSellQuery runs before the lot
        // size from amount_per_hand is set on the entrust view, and true marks the reply as
        // handled.
        if (7762 == iFunctionId) {
            StockEntrustRequest request = new StockEntrustRequest(responseMessage.getPayload());
            handleSellQuery(request);
            ((TradeHKEntrustView) this.entrustView).setMeishou(request.getString("amount_per_hand"));
            return true;
        } else if (7761 == iFunctionId && TradeHelper.isTypeOneTrade()) {
            // The spread ranges are stored, but unlike the buy screen this method never calls
            // super.handleMessage; every reply other than 7762 returns false.
            queryResult = new SpreadRangeRequest(responseMessage.getPayload());
            return false;
        } else {
            return false;
        }
    }

    // 港股代码为5位时按当前价格重新查询
    @Override
    protected final void checkAndSubmit() {
        // Only a five-character code triggers anything. For example, "00700" re-runs
        // onPriceChanged with the current price, while "700" does nothing. This method never
        // submits the order itself.
        if (this.entrustView.getCode().length() == 5) {
            onPriceChanged(this.entrustView.getPrice());
        }
    }

    @Override
    protected final void updateFivePrice(QuoteStatistics quoteStatistics, PrevCloseReport prevCloseReport) {
        // super.updateFivePrice is not called, so only the limit price labels are filled from the
        // quote and stockInfo.
        this.fivePriceView.updateLimitPrices(quoteStatistics, this.stockInfo);
    }

    @Override
    public final void handleEntrustResult(ResponseMessage responseMessage) {
        this.dismissProgressDialog();

        // 委托成功提示
        TradeRequest mr = new TradeRequest(responseMessage.getPayload());

        String dialogMsg = "";

        // Success means an empty or "0" error number. On success the form is reset and entrust_no,
        // when present, is appended. On failure the reply's name is shown, or "委托失败！" when the
        // name is empty.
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

        // The result dialog's listener is HKStockSellConfirmListener bound to this activity.
        StringUtils.showDialog(this, dialogMsg, new HKStockSellConfirmListener(this));
    }
}
