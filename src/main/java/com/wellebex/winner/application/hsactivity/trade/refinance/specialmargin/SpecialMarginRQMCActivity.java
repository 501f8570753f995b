/*
 * Drives the 融券卖出 (securities-lending sell) entrust screen on top of SellEntrustActivity. Creation
 * sets up the market entrust view and gives its order-type spinner a single label. Typing a price
 * calls checkPriceInput, which sends a DebitRequest through tradeCallback. handleMessage turns
 * function 703 replies into the shown available amount. On submit, a MarginEntrustRequest is built
 * from the form and passed to showConfirmDialog. getEntrustNo reads the entrust number back from
 * the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request2.DebitRequest;
import com.wellebex.trade.request2.MarginEntrustRequest;
import com.wellebex.trade.request3.FundAccountRequest9019;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustDisplay;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

public class SpecialMarginRQMCActivity extends SellEntrustActivity {
    TradeMarketEntrustView entrustView2;

    @Override
    public void onWellebexCreate(Bundle bundle) {
        // The layout is set before super.onWellebexCreate. entrustView is read only after it, and
        // the cast below needs that view to be a TradeMarketEntrustView.
        setContentView(R.layout.trade_stock_marketbuy_activity);
        super.onWellebexCreate(bundle);
        // The same code "2" is later sent as the buy/sell flag in onSubmitDone.
        setDirectionType("2");
        entrustFunctionId = 9019;
        priceRequired = true;
        entrustView2 = (TradeMarketEntrustView) entrustView;

        // Auto-select is on and auto-load is off here, whereas the financing-buy page loads its
        // entrust props with code "1" instead of setting an adapter by hand.
        entrustView2.enableAutoSelect();
        entrustView2.disableAutoLoad();
        entrustView2.setPriceRowVisibility(View.VISIBLE);

        buyActivityId = 704;
        // The adapter holds one item, TradeConstants.orderLabelG, so the entrust-prop spinner
        // offers only that label.
        ArrayList list = new ArrayList();
        list.add(TradeConstants.orderLabelG);
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.trade_mktbuy_item, list);
        adapter.setDropDownViewResource(17367049);
        entrustView2.setEntrustPropAdapter(adapter);

    }

    public CharSequence getCustomeTitle() {
        return "融券卖出";
    }

    /**
     * An empty price clears the available amount. Any other input sends a DebitRequest built from
     * the form's market, code, order type and account. handleMessage parses function 703 replies
     * as a DebitRequest.
     */
    protected final void checkPriceInput(String priceInput) {
        if (StringUtils.isEmpty(priceInput)) {
            entrustView.setAvailableAmount("");
        } else {
            DebitRequest debitRequest = new DebitRequest();
            debitRequest.setExchangeType(entrustView.getMarketCode());
            debitRequest.setStockCode(entrustView.getCode());
            debitRequest.setEntrustProp(entrustView.getOrderType());
            debitRequest.setStockAccount(entrustView.getSelectedAccount());
            // The price is attached only when it parses as a number; otherwise the request goes
            // out without a price.
            if (StringUtils.isValidNumber(this.entrustView2.getPrice())) {
                debitRequest.setEntrustPrice(this.entrustView2.getPrice());
            }
            debitRequest.setDebitSource("1");
            TradeRequests.send(debitRequest, tradeCallback);
        }

    }


    /**
     * Returns true only for function 703. Every other function returns false without being passed
     * to super.handleMessage.
     */
    protected final boolean handleMessage(ResponseMessage message) {
        if (703 == message.getFunctionId()) {
            DebitRequest debitRequest2 = new DebitRequest(message.getData());
            EntrustDisplay entrustDisplay;
            String str;
            // A reply with no rows shows "0" rather than keeping the old amount. Otherwise only
            // the first row is used: e.g. rows with enable amounts 500 and 300 show 500.
            if (debitRequest2.getRowCount() <= 0) {
                entrustDisplay = entrustView;
                str = "0";
            } else {
                debitRequest2.setRowIndex(0);
                entrustDisplay = entrustView;
                str = debitRequest2.getEnableAmount();
            }
            entrustDisplay.setAvailableAmount(str);
        } else {
            return false;
        }
        return true;
    }

    /** The day's limits also fill the form's 涨停/跌停 row, as the margin entrust pages do. */
    @Override
    protected final void updateFivePrice(QuoteStatistics statistics, PrevCloseReport lastQuote) {
        super.updateFivePrice(statistics, lastQuote);
        entrustView2.setPriceRange(lastQuote.getHighLimitText(), lastQuote.getLowLimitText());
    }

    /**
     * Refresh sends a FundAccountRequest9019 through the same tradeCallback.
     */
    protected final void onRefresh() {
        TradeRequests.send(new FundAccountRequest9019(), tradeCallback, true);
    }

    /**
     * Nothing is sent here: once isEntrustReady passes, the order is built from the form and
     * handed to showConfirmDialog.
     */
    protected final void onSubmitDone() {
        if (isEntrustReady()) {
            MarginEntrustRequest marginEntrustRequest = new MarginEntrustRequest();
            marginEntrustRequest.setStockAccount(entrustView.getSelectedAccount());
            marginEntrustRequest.setStockCode(entrustView.getCode());
            marginEntrustRequest.setExchangeType(entrustView.getMarketCode());
            marginEntrustRequest.setEntrustAmount(entrustView.getAmount());
            // Entrust type "7" with buy/sell "2" differs from the financing-buy page, which sends
            // "6" and "1".
            marginEntrustRequest.setEntrustType("7");
            marginEntrustRequest.setEntrustBs("2");
            // Only the orderLabelG side sends the typed price. For example, side orderLabelG with
            // price 10.50 sends "10.50", and any other side sends the literal "1".
            marginEntrustRequest
                    .setEntrustPrice(TradeConstants.orderLabelG.equals(((TradeMarketEntrustView) entrustView)
                            .getOrderSide()) ? entrustView.getPrice() : "1");
            marginEntrustRequest.setEntrustProp(entrustView.getOrderType());
            marginEntrustRequest.setDebitSource("1");
            showConfirmDialog(marginEntrustRequest);
        }
    }

    /**
     * The entrust number is read from the submit reply as a MarginEntrustRequest.
     */
    protected final String getEntrustNo(ResponseMessage message) {
        return new MarginEntrustRequest(message.getData()).getEntrustNo();
    }
}
