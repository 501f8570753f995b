/*
 * Submits an ETF redemption: buildRequest copies the entry view's market, account, code and amount
 * into an EtfRedeemRequest. handleResponse parses the reply as the same type to choose the
 * message. Both methods and shuHuiView are left open to subclasses, which can send another request
 * type while keeping this layout and view.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.entrust.request.EtfRedeemRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFshuhuiView;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class ShuHuiActivity extends ETFMainActivity {
    TradeETFshuhuiView shuHuiView;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stock_shuhui_activity);
        super.onWellebexCreate(savedInstanceState);
        tradeName = "赎回";
        needConfirm = false;
        // The cast throws ClassCastException if the layout's entry view is not a
        // TradeETFshuhuiView.
        shuHuiView = (TradeETFshuhuiView) entrustView;
    }

    @Override
    public RequestPacket buildRequest() {
        EtfRedeemRequest etfRedeemRequest = new EtfRedeemRequest();
        etfRedeemRequest.setExchangeType(shuHuiView.getMarketCode());
        etfRedeemRequest.setStockAccount(shuHuiView.getSelectedAccount());
        etfRedeemRequest.setStockCode(shuHuiView.getCode());
        etfRedeemRequest.setEntrustAmount(shuHuiView.getAmount());
        return etfRedeemRequest;
    }

    @Override
    protected boolean handleResponse(ResponseMessage response) {
        dismissProgressDialog();
        String text = null;
        EtfRedeemRequest resultRequest = new EtfRedeemRequest(response.getData());
        // The reply is a success when the error number is null, empty or "0"; input clear, data
        // refresh and reset then follow in that order.
        if (StringUtils.isEmpty((CharSequence) resultRequest.getErrorNo()) || "0".equals(resultRequest.getErrorNo())) {
            text = "委托提交成功！";
            String entrustNum = getEntrustNo(response);
            if (!StringUtils.isEmpty((CharSequence) entrustNum)) {
                text += " 委托号：" + entrustNum;
            }
            clearInput();
            refreshData();
            reset();
        } else {
            if(!StringUtils.isEmpty((CharSequence) resultRequest.getErrorInfo()))
        	text = resultRequest.getErrorInfo();
            else
        	text = "委托失败！";
        }
        showResultMessage(text);
        setSubmitEnabled(true);
        // The reply is passed on to ETFMainActivity after the message is shown.
        return super.handleResponse(response);
    }
}
