/*
 * Sends a redemption as a StockOrderRequest built from the inherited shuHuiView. It reads the
 * reply through StockOrderRequest to choose between a success message carrying the entrust number
 * and the server's error text.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.entrust.request.StockOrderRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.StringUtils;

/**
 * Redemption variant that reuses the parent's shuHuiView and layout but sends a StockOrderRequest
 * instead of an EtfRedeemRequest.
 */
public class MoneyShuHuiActivity extends ShuHuiActivity {

    @Override
    public final RequestPacket buildRequest() {
        StockOrderRequest stockOrderRequest2 = new StockOrderRequest();
        stockOrderRequest2.setExchangeType(shuHuiView.getMarketCode());
        stockOrderRequest2.setStockAccount(shuHuiView.getSelectedAccount());
        stockOrderRequest2.setStockCode(shuHuiView.getCode());
        // Only the share amount is sent; no price or balance field is set.
        stockOrderRequest2.setEntrustAmount(shuHuiView.getAmount());
        return stockOrderRequest2;
    }

    @Override
    protected final boolean handleResponse(ResponseMessage response) {
        dismissProgressDialog();
        String text = null;
        StockOrderRequest resultRequest = new StockOrderRequest(response.getData());
        // An empty or "0" error number means success. For example, errorNo "0" with entrust number
        // "1001" shows the success text followed by " 委托号：1001", then clears and refreshes the
        // form.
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
            if(!StringUtils.isEmpty((CharSequence) resultRequest.getErrorInfo())){
        	    text = resultRequest.getErrorInfo();
            } else {
                text = "委托失败！";
            }
        }
        // These two steps run on both outcomes, so the button is usable again after a failure too.
        showResultMessage(text);
        setSubmitEnabled(true);
        return super.handleResponse(response);
    }

}
