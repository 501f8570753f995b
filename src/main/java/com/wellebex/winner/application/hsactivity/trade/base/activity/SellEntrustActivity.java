/*
 * Sell side of the order screen. It restyles the shared form for selling, fills an empty price
 * from incoming quotes, and queries the sellable amount whenever a usable price or code is
 * entered. The query goes out through TradeRequests, and replies with function id 300 are parsed
 * into the available amount shown on the form.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.trade.request5.StockEntrustRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

/**
 * 卖出委托
 */
public class SellEntrustActivity extends EntrustActivity {

    @Override
    public void onWellebexCreate(
            Bundle savedInstanceState) {
        // super binds the views first, so the button and form exist before restyling.
        super.onWellebexCreate(savedInstanceState);
        setSubmitButtonStyle(1, "卖出");
        directionText = "委托卖出";
        entrustView.setEnableLabel("可卖");
    }

    @Override
    protected final void onQuoteUpdated(
            String lastPrice, String prevClose,
            String ratio, String highLimit,
            String lowLimit) {
        super.onQuoteUpdated(lastPrice,
                prevClose, ratio, highLimit,
                lowLimit);

        // Only an empty price is filled. All four values are parsed before any is used, so one
        // unparsable value, such as a lowLimit of "--", throws and leaves the price empty even
        // when lastPrice is 10.5.
        if (StringUtils.isEmpty(entrustView
                .getPrice())) {
            try {
                float lastPrice2 = 0;
                float ratio2 = 0;
                float highLimit2 = 0;
                float lowLimit2 = 0;

                lastPrice2 = Float
                        .parseFloat(lastPrice);
                ratio2 = Float
                        .parseFloat(ratio);
                highLimit2 = Float
                        .parseFloat(highLimit);
                lowLimit2 = Float
                        .parseFloat(lowLimit);
                // The fallback order is the first, third, fourth and then fifth argument, and each
                // must exceed 0.00001; the second argument is passed to super but never tried
                // here.
                if (!StringUtils
                        .isEmpty(lastPrice)
                        && 0.00001 < lastPrice2)
                    entrustView
                            .setFormattedPrice(lastPrice);
                else if (!StringUtils
                        .isEmpty(ratio)
                        && 0.00001 < ratio2)
                    entrustView
                            .setFormattedPrice(ratio);
                else if (!StringUtils
                        .isEmpty(highLimit)
                        && 0.00001 < highLimit2)
                    entrustView
                            .setFormattedPrice(highLimit);
                else if (!StringUtils
                        .isEmpty(lowLimit)
                        && 0.00001 < lowLimit2)
                    entrustView
                            .setFormattedPrice(lowLimit);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }

        }
    }

    @Override
    protected void onPriceChanged(
            String price) {

        // Queries the sellable amount for the code, selected account and order type at the given
        // price.
        TradeRequests.sendSellOrder(false,
                tradeCallback, entrustView
                        .getCode(),
                entrustView.getSelectedAccount(),
                false,
                entrustView.getOrderType(),
                entrustView.getOrderType(),
                price);

    }

    protected final void handleSellQuery(
            StockEntrustRequest response) {
        String errorNo = response
                .getErrorNo();
        // Success needs at least one row and an empty or "0" error number; the first row's enable
        // amount is then shown, otherwise "0".
        if (response.getRowCount() > 0
                && (StringUtils
                        .isEmpty(errorNo) || "0"
                        .equals(errorNo))) {
            response.setRowIndex(0);
            entrustView.setAvailableAmount(response
                    .getEnableAmount());

        } else
            entrustView.setAvailableAmount("0");
    }

    @Override
    protected boolean handleMessage(
            ResponseMessage msg) {
        if (300 == msg.getFunctionId()) {
            handleSellQuery(new StockEntrustRequest(
                    msg.getBody()));
            return true;
        }
        return false;
    }

    protected void checkAndSubmit() {
        // Only a six-character code triggers the query.
        if (entrustView.getCode()
                .length() == 6)
            onPriceChanged(entrustView
                    .getPrice());
    }

    @Override
    protected final void onCodeChanged(
            String price) {
        super.onCodeChanged(price);
        // The argument is ignored and the price is read from the form instead; a non-numeric
        // price, or one at or below 0.00001, stops the query.
        String entrustPrice = entrustView
                .getPrice();
        try {
            float m = 0;
            m = Float.parseFloat(entrustPrice);
            if (0.00001 > m)
                return;
        } catch (Exception e) {
            return;
        }

        checkAndSubmit();
    }
}
