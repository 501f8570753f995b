/*
 * Runnable that shows or hides the view's interest layout, based on the request packet's
 * shijiZhankuanDateNumber value and the stock code. The layout is shown only when the value is
 * non-empty and the last three characters of the code parse to a number from 1 to 14. It then
 * shows the value and a price derived from it.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.text.TextUtils;
import android.view.View;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;

final class ZhankuanRefreshTask implements Runnable {

    final ColligateStockInfoView stockInfoView;

    final Holding stock;

    final RequestPacket params;

    ZhankuanRefreshTask(ColligateStockInfoView stockInfoView, RequestPacket params, Holding stock) {
        this.stockInfoView = stockInfoView;
        this.params = params;
        this.stock = stock;
    }

    @Override
    public void run() {
        String temp = params.getString("shijiZhankuanDateNumber");

        if (temp == null || TextUtils.isEmpty(temp)) {
            stockInfoView.interestLayout.setVisibility(View.GONE);
            return;
        }

        // Float.valueOf throws NumberFormatException on text that is not numeric. The rate is
        // stored before the code checks, so it stays set even when the layout is hidden.
        stockInfoView.interestRate = Float.valueOf(temp);

        String code = stock.getStockCode();
        if (StringUtils.isEmpty(code)) {
            stockInfoView.interestLayout.setVisibility(View.GONE);
            return;
        }

        // 证券代码最后三位需在 1-14 之间
        String code3 = code.substring(code.length() - 3, code
                .length());
        int code6 = 0;
        try {
            code6 = Integer.valueOf(code3);
        } catch (Exception e) {
            // A tail that is not numeric is treated as 0, which hides the layout.
            code6 = 0;
        }
        if (code6 <= 0 || code6 > 14) {
            stockInfoView.interestLayout.setVisibility(View.GONE);
            return;
        }

        stockInfoView.interestLayout.setVisibility(View.VISIBLE);// 展开款显示

        stockInfoView.accountableDay.setText(temp);
        if (!TextUtils.isEmpty(temp)) {
            float price = stock.getBuyPrice() <= 0 ? stock
                    .getEffectivePrice() : stock
                    .getBuyPrice();// 有买入价用买入价，否则用现价
            // With a rate of 73 and a price of 101.5, the result is 73 * 101.5 / 365 + 100 =
            // 120.3, shown as 120.300.
            float zhankuanValue = stockInfoView.interestRate * price
                    / 365 + 100;// 剩余天数（实际）*价格/365 + 100
            stockInfoView.purchasePrice.setText(String.format(
                    "%.3f", zhankuanValue));
        }
    }
}
