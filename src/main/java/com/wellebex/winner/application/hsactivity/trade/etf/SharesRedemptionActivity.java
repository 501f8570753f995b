/*
 * Submits a component order: buildRequest fills a ComponentOrderRequest from the entry view's
 * order fields and its component code, exchange and account, plus the ETF code type from the base.
 * handleResponse parses the reply the same way as the other ETF screens. reset also clears the
 * input, so a success leaves an empty form. Each progress change makes the view refresh its
 * balance.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.entrust.request.ComponentOrderRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFgufenhuangouView;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class SharesRedemptionActivity extends ETFMainActivity {
    TradeETFgufenhuangouView sharesRedemptionView;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stock_gufenhuangou_activity);
        super.onWellebexCreate(savedInstanceState);
        tradeName = "股份换购";
        needConfirm = false;
        sharesRedemptionView = (TradeETFgufenhuangouView) entrustView;

    }

    @Override
    public final RequestPacket buildRequest() {
        ComponentOrderRequest componentOrderRequest = new ComponentOrderRequest();

        componentOrderRequest.setExchangeType(sharesRedemptionView.getMarketCode());
        componentOrderRequest.setStockAccount(sharesRedemptionView.getSelectedAccount());
        // The order's stock code comes from getStockCode, and getCode fills the component code
        // instead, unlike the other ETF screens, where getCode is the stock code.
        componentOrderRequest.setStockCode(sharesRedemptionView.getStockCode());
        componentOrderRequest.setEntrustAmount(sharesRedemptionView.getAmount());
        componentOrderRequest.setComponentCode(sharesRedemptionView.getCode());
        componentOrderRequest.setComponentExchangeType(sharesRedemptionView.getExchangeCode());
        componentOrderRequest.setComponentStockAccount(sharesRedemptionView.getSpinnerAccount());
        componentOrderRequest.setEtfcodeType(getEtfCodeType());
        return componentOrderRequest;
    }

    @Override
    protected final boolean handleResponse(ResponseMessage response) {
        dismissProgressDialog();
        String text = null;
        ComponentOrderRequest resultRequest = new ComponentOrderRequest(response.getData());

        // An empty or "0" error number is success. No separate clearInput call is made here
        // because reset, overridden below, clears the input.
        if (StringUtils.isEmpty((CharSequence) resultRequest.getErrorNo()) || "0".equals(resultRequest.getErrorNo())) {
            text = "委托提交成功！";
            String entrustNum = getEntrustNo(response);
            if (!StringUtils.isEmpty((CharSequence) entrustNum)) {
                text += " 委托号：" + entrustNum;
            }
            refreshData();
            reset();
        } else {
            if(!StringUtils.isEmpty((CharSequence) resultRequest.getErrorInfo())){
        	    text = resultRequest.getErrorInfo();
            }
            else
        	text = "委托失败！";
        }
        showResultMessage(text);
        setSubmitEnabled(true);
        return super.handleResponse(response);
    }

    @Override
    public final void reset() {
        super.reset();
        clearInput();
    }

    @Override
    protected final void onProgressChanged(boolean visiblity) {
        super.onProgressChanged(visiblity);
        // Runs on each progress change, both when the progress dialog shows and when it hides,
        // after the base handling.
        sharesRedemptionView.refreshBalance();
    }
}
