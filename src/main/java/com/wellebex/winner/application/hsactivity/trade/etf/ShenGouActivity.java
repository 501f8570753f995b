/*
 * Submits a share subscription: the entry view's market, account, code, amount and price go into
 * an EntrustAmountRequest. The reply is parsed as the same type and decides whether a success text
 * with the entrust number or an error text is shown. Success also clears the input, refreshes data
 * and resets the form. On both outcomes the submit button is re-enabled before ETFMainActivity
 * handles the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.entrust.request.EntrustAmountRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFshengouView;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class ShenGouActivity extends ETFMainActivity {
    TradeETFshengouView shenGouView;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stock_shengou_activity);
        super.onWellebexCreate(savedInstanceState);
        tradeName = "申购";
        needConfirm = false;
        shenGouView = (TradeETFshengouView) entrustView;
    }

    @Override
    public final RequestPacket buildRequest() {
        EntrustAmountRequest entrustAmountRequest = new EntrustAmountRequest();
        entrustAmountRequest.setExchangeType(shenGouView.getMarketCode());
        entrustAmountRequest.setStockAccount(shenGouView.getSelectedAccount());
        entrustAmountRequest.setStockCode(shenGouView.getCode());
        // Both the amount and the getPrice value go into the request, with getPrice sent as the
        // entrust balance.
        entrustAmountRequest.setEntrustAmount(shenGouView.getAmount());
        entrustAmountRequest.setEntrustBalance(shenGouView.getPrice());
        return entrustAmountRequest;
    }

    @Override
    protected final boolean handleResponse(ResponseMessage response) {
        dismissProgressDialog();
        String text = null;
        EntrustAmountRequest resultEntrustAmountRequest = new EntrustAmountRequest(response.getData());
        // For example, errorNo "" counts as success, while errorNo "-1" with empty error info
        // falls through to the text "委托失败！".
        if (StringUtils.isEmpty((CharSequence) resultEntrustAmountRequest.getErrorNo()) || "0".equals(resultEntrustAmountRequest.getErrorNo())) {
            text = "委托提交成功！";
            String entrustNum = getEntrustNo(response);
            if (!StringUtils.isEmpty((CharSequence) entrustNum)) {
                text += " 委托号：" + entrustNum;
            }
            clearInput();
            refreshData();
            reset();
        } else {
            if(!StringUtils.isEmpty((CharSequence) resultEntrustAmountRequest.getErrorInfo())){
        	    text = resultEntrustAmountRequest.getErrorInfo();
            }
            else
        	text = "委托失败！";
        }
        showResultMessage(text);
        setSubmitEnabled(true);
        return super.handleResponse(response);
    }
}
