/*
 * Handles the reply to TradeRouter's follow-up Hong Kong stock query by turning the returned rows
 * into a Holding and opening the connect trade page for the market held in the router's isShenzhen
 * flag: page 1-21-39 for Shanghai, 1-21-58 for Shenzhen. It reads the router's context and
 * isShenzhen fields as they were set before the query went out, and writes the chosen Holding into
 * the router's stock field. A one-row reply is routed straight away; otherwise every row is
 * scanned for a code of the chosen market.
 */
package com.wellebex.winner.trade2;

import android.content.Intent;

import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

final class RouterResponseTask implements Runnable {

    final RouterHandler outer;

    final ResponseMessage response;

    RouterResponseTask(RouterHandler outer, ResponseMessage response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public final void run() {
        Intent intent;
        // Replies with any other function id are dropped, so only stock-info answers lead to
        // navigation.
        if (217 != response
                .getFunctionId()) {
            return;
        }
        StockInfoRequest2 request = new StockInfoRequest2(
                response.getData());

        // With exactly one row, its fields are read without calling nextRow, and both branches of
        // this block end in a return, so the row scan below only runs for zero or several rows.
        if (1 == request.getRowCount()) {
            outer.router.stock = new Holding();
            outer.router.stock.setProduct(new Identifier(request.getStockCode(), (short) (int) request.getStockType()));
            outer.router.stock.setStockCode(StringUtils2.readStockCode(request));

            // Shanghai mode: only a Shanghai-connect code opens page 1-21-39; a Shenzhen-connect
            // code gets the "not allowed for Shanghai connect" message and any other code gets the
            // "Hong Kong main board not supported" message.
            if (!outer.router.isShenzhen) {
                // The fresh intent carries only tradeType 1; nothing from the intent that
                // routeTrade saved in the router is copied into it.
                intent = new Intent();
                intent.putExtra("tradeType", 1);
                if (StringUtils.isShHkConnect(outer.router.stock.getProduct().getTypeBits())) {
                    ActivityJumper.navigateChecked(outer.router.context,"1-21-39" , intent);
                } else if (StringUtils.isSzHkConnect(outer.router.stock.getProduct().getTypeBits())) {
                    StringUtils.showMessage("此代码不允许做沪港通业务");
                } else {
                    StringUtils.showMessage("不支持港股主板交易");
                }
                return;
            } else {
                if (outer.router.isShenzhen) { // 深股通标的
                    intent = new Intent();
                    intent.putExtra("tradeType", 1);
                    if (StringUtils.isShHkConnect(outer.router.stock.getProduct().getTypeBits())) {
                        StringUtils.showMessage("此代码不允许做深港通业务");
                    } else if (StringUtils.isSzHkConnect(outer.router.stock.getProduct().getTypeBits())) {
                        ActivityJumper.navigateChecked(outer.router.context,"1-21-58" , intent);
                    } else {
                        StringUtils.showMessage("不支持港股主板交易");
                    }
                    return;
                }

            }

        }

        // hkStock keeps the last Shanghai-connect row and noHkStock the last Shenzhen-connect row,
        // so a later matching row overwrites an earlier one.
        Holding hkStock = null;
        Holding noHkStock = null;
        boolean isSHHK = false;// 判断是否有沪股通标的
        boolean isSZHK = false;// 判断是否有深股通标的
        boolean isNoSZHK = false;// 判断是否有非深股通标的
        while (request.nextRow()) {

            if (StringUtils.isShHkConnect((short) (int) request.getStockType())) {
                hkStock = new Holding();
                hkStock.setProduct(new Identifier(request.getStockCode(), (short) (int) request.getStockType()));
                hkStock.setStockCode(StringUtils2.readStockCode(request));
                isSHHK = true;
            }
            // The two type checks are independent; every row that is not Shenzhen-connect,
            // Shanghai-connect rows included, sets isNoSZHK.
            if (StringUtils.isSzHkConnect((short) (int) request.getStockType())) {
                noHkStock = new Holding();
                noHkStock.setProduct(new Identifier(request.getStockCode(), (short) (int) request.getStockType()));
                noHkStock.setStockCode(StringUtils2.readStockCode(request));
                isSZHK = true;
            }else{
                isNoSZHK = true;
            }

        }
        // Shanghai mode: without any Shanghai-connect row the user is told the code cannot trade
        // through Shanghai connect; otherwise hkStock becomes the router's stock and its type bits
        // are checked again to pick the page or message.
        if (!outer.router.isShenzhen) {
            if (!isSHHK) {
                StringUtils.showMessage("此代码不允许做沪港通业务");
                return;
            }
            outer.router.stock = hkStock;
            intent = new Intent();
            intent.putExtra("tradeType", 1);
            if (StringUtils.isShHkConnect(outer.router.stock.getProduct().getTypeBits())) {
                ActivityJumper.navigateChecked(outer.router.context,"1-21-39" , intent);
            } else if (StringUtils.isSzHkConnect(outer.router.stock.getProduct().getTypeBits())) {
                StringUtils.showMessage("此代码不允许做沪港通业务");
            } else {
                StringUtils.showMessage("不支持港股主板交易");
            }
            return;
        } else {
            // 深股通使用
            if (!outer.router.isShenzhen) {
                if (!isNoSZHK) {
                    return;
                }
                StringUtils.showMessage("不支持港股主板交易");
                return;
            }
            // Shenzhen mode: with no Shenzhen-connect row a message is shown; with zero rows both
            // flags stay false, so either mode ends in its "not allowed" message.
            if (!isSZHK) {
                StringUtils.showMessage("此代码不允许做深港通业务");

                return;
            }
            // noHkStock is stored on the router and checked again by type bits before page 1-21-58
            // is opened.
            outer.router.stock = noHkStock;
            intent = new Intent();
            intent.putExtra("tradeType", 1);
            if (StringUtils.isShHkConnect(outer.router.stock.getProduct().getTypeBits())) {
                StringUtils.showMessage("此代码不允许做深港通业务");
            } else if (StringUtils.isSzHkConnect(outer.router.stock.getProduct().getTypeBits())) {
                ActivityJumper.navigateChecked(outer.router.context,"1-21-58" , intent);
            } else {
                StringUtils.showMessage("不支持港股主板交易");
            }
            return;

        }
    }
}
