/*
 * Drives the subscription entrust screen. A code of six or more characters requests that product's
 * details and clears the TA number field. An 8100 reply with exactly one row fills in the name,
 * end date, yield and TA number. A 405 reply fills in available funds. onSubmit sends the code, TA
 * number and amount, and an 8111 reply shows the serial number in a toast and refreshes the main
 * view.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.a.c.a.a.k.transfer.EntrustBalanceRequest;
import com.wellebex.a.c.a.a.k.transfer.ProdDetailRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

/**
 * 理财认购
 */
public class AffianceSubscription extends EntrustBusiness implements
        EntrustBusinessCallback {

    public AffianceSubscription(WinnerTradeEntrustPage page) {
        super(page);
    }

    public TradeEntrustMainView onCreateEntrustMain() {
        return new FundOTCEntrustView(getContext());
    }

    public void onEntrustViewAction(EntrustAction action) {
        switch (action) {
        case QUERY_AVAILABLE_FUNDS:
            TradeRequests.sendAvailableFunds("0", getHandler());
            break;
        case QUERY_CODE:
            String code = getEntrustPage().getFieldText(EntrustField.code);
            // A null code or one shorter than six characters sends nothing. For example, "60001"
            // is ignored while "600010" triggers a lookup.
            if (code != null && code.length() >= 6) {
                TradeRequests.sendProdDetail(code, getHandler());
                // Clearing the TA number at once means a submit made before the reply arrives
                // carries no TA number instead of the previous product's.
                getEntrustPage().setFieldText(EntrustField.prodta_no,
                        (String) null);
            }
            break;
        }
    }

    public void handleEvent(ResponseMessage message) {
        if (message.getFunctionId() == 8100) {
            ProdDetailRequest request = new ProdDetailRequest(
                    message.getBody());
            // On zero or several rows, the TA number cleared at lookup stays empty, and the name,
            // date and yield keep their earlier text.
            if (request.getRowCount() != 1)
                return; // 如果不是唯一记录，不处理
            getEntrustPage().setFieldText(EntrustField.name,
                    request.getProdName());
            getEntrustPage().setFieldText(EntrustField.date,
                    request.getProdEndDate());
            getEntrustPage().setFieldText(EntrustField.yield,
                    request.getProdpreRatio());
            getEntrustPage().setFieldText(EntrustField.prodta_no,
                    request.getProdtaNo());
        } else if (message.getFunctionId() == 405) {
            AssetBalanceRequest request = new AssetBalanceRequest(message.getBody());
			// An empty reply leaves the available funds field showing its previous value.
			if (request.getRowCount() > 0) {
				getEntrustPage().setFieldText(EntrustField.available_funds, request.getEnableBalance());
			}
        } else if (8111 == message.getFunctionId()) {
            EntrustBalanceRequest request = new EntrustBalanceRequest(
                    message.getBody());
            StringUtils.showToast(getContext(), "委托成功，委托号："
                    + request.getSerialNo());
            // The main view is refreshed only on this success reply, not at the moment the submit
            // is sent.
            getEntrustPage().refreshMainView();
        }
    }

    public String getEntrustConfirmMsg() {
        // The confirmation shows code, name, end date, yield and amount in that order. The TA
        // number is left out, although onSubmit sends it.
        return getEntrustPage().buildFieldSummary(
                new EntrustField[] { EntrustField.code, EntrustField.name,
                        EntrustField.date, EntrustField.yield,
                        EntrustField.amount });
    }

    public void onSubmit() {
        // Field texts are read at submit time, so the TA number is whatever the last unique 8100
        // reply set, or empty after a newer code lookup.
        TradeRequests.sendEntrustBalanceTransfer(getEntrustPage().getFieldText(
                EntrustField.code), getEntrustPage().getFieldText(
                EntrustField.prodta_no), getEntrustPage().getFieldText(
                EntrustField.amount), getHandler());
    }

    public RequestPacket onListQuery() {
        return new ProdDetailRequest();
    }

    public String getListParam() {
        return "prod_code";
    }

    public boolean checkEtcContract() {
        return false;
    }

}
