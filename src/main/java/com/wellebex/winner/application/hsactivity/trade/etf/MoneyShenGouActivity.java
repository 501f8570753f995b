/*
 * Submits a money-based subscription: the entry view's market, account, code and amount become a
 * BalanceEntrustRequest, and the reply is parsed back into the same request type to pick the
 * message shown. On success the input is cleared and the data refreshed. On either outcome the
 * submit button is enabled again, and ETFMainActivity's handling runs last.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.entrust.request.BalanceEntrustRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.items.ETFMoneyshengouView;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class MoneyShenGouActivity extends ETFMainActivity {
    ETFMoneyshengouView moneyShengouView;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // The layout is set before the base setup runs, and entrustView is cast only after that
        // setup.
        setContentView(R.layout.trade_stock_money_shengou_activity);
        super.onWellebexCreate(savedInstanceState);
        tradeName = "申购";
        needConfirm = false;

        moneyShengouView = (ETFMoneyshengouView) entrustView;
    }

    @Override
    public final RequestPacket buildRequest() {
        BalanceEntrustRequest balanceRequest = new BalanceEntrustRequest();
        balanceRequest.setExchangeType(moneyShengouView.getMarketCode());
        balanceRequest.setStockAccount(moneyShengouView.getSelectedAccount());
        balanceRequest.setStockCode(moneyShengouView.getCode());
        // The view's getPrice value is sent as the entrust balance; no share amount is set.
        balanceRequest.setEntrustBalance(moneyShengouView.getPrice());

        return balanceRequest;
    }

    @Override
    protected final boolean handleResponse(ResponseMessage response) {
        dismissProgressDialog();
        String text = null;
        BalanceEntrustRequest resultRequest = new BalanceEntrustRequest(response.getData());
        // A null or empty error number counts as success, the same as "0". Any other value, such
        // as "-1", shows the server's error info or the fallback failure text.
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
            }
            else
        	text = "委托失败！";
            
        }
        showResultMessage(text);
        setSubmitEnabled(true);
        return super.handleResponse(response);
    }

}
