/*
 * A sell-order screen for the margin module. It builds on the shared sell-entrust flow and hands
 * seat-aware querying, order splitting and submission to a MultiSeatSeller helper. A price change
 * starts a sell query through the helper. Submitting plans a split of the entered amount before
 * the confirm dialog is shown. Sending passes the form's code, amount, price and account to the
 * helper and then resets the form, and the confirm text gains an extra line whenever the helper
 * reports a pending split.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request2.ConfirmOrderRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.base.support.MultiSeatSeller;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * 
 * 卖出
 * 
 */
public class MarginStockSellActivity extends SellEntrustActivity {
    /**
     * One helper instance is kept for the activity's lifetime, so the split planned in
     * onSubmitDone is the same one that buildConfirmText checks and that sendEntrust later
     * configures.
     */
    MultiSeatSeller entrustHelper = new MarginStockSellTask(this,
            this);

    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.trade_stock_buystock_activity);
        super.onWellebexCreate(bundle);
        setDirectionType("2");
        buyActivityId = 302;
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "委托卖出";
    }

    @Override
    protected final void onPriceChanged(String price) {
        entrustHelper.startSellQuery(tradeCallback, (TradeNormalEntrustView) entrustView,
                entrustView.getCode(), entrustView
                        .getSelectedAccount(), entrustView.getCode(),
                entrustView.getOrderType(), price);
    }

    @Override
    protected final void onRefresh() {
        TradeRequests.queryHoldings(tradeCallback, null, true);
    }

    @Override
    protected final void resetStock(boolean focusCount) {
        super.resetStock(focusCount);
        // After the base reset, the seat filter left over from the previous stock is cleared, so
        // the next sell query for a new stock is not tied to an old seat.
        entrustHelper.setSeatFilter((String) null);
    }

    @Override
    protected final void onSubmitDone() {
        if (isEntrustReady()) {
            // The split is planned from the current amount before the dialog is built, so
            // hasPendingSplit in buildConfirmText reflects this submission rather than an earlier
            // one.
            entrustHelper.planSplit(entrustView.getAmount());
            showConfirmDialog((RequestPacket) null);
        }
    }

    @Override
    protected final void sendEntrust(RequestPacket request) {
        // The packet passed in is not used; the helper is configured straight from the form
        // fields.
        showProgressDialog();
        entrustHelper.configure(entrustView.getCode(), entrustView
                .getCode(), entrustView.getAmount(), entrustView.getPrice(),
                entrustView.getSelectedAccount());
        // This reset also clears the helper's seat filter through the override above.
        resetStock(true);
    }

    @Override
    protected final String getEntrustNo(ResponseMessage response) {
        return new ConfirmOrderRequest(response.getMessageData()).getEntrustNo();
    }

    @Override
    protected final String buildConfirmText() {
        String composed = super.buildConfirmText();
        if (entrustHelper.hasPendingSplit()) {
            // For example, if the helper plans more than one order, the base text is followed by a
            // CRLF and the trade_more_entrust string.
            composed += "\r\n" + getString(R.string.trade_more_entrust);
        }
        return composed;
    }
}
