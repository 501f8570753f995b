/*
 * Entrust business for opening the agency service. Building the main view first shows a risk
 * disclosure, then returns a protocol view filled from the stored protocol text. Submitting sends
 * trade function 225 with account_data_char "O". A 225 reply whose error number is empty or "0"
 * shows a success alert, and that alert's button continues through NextActivityClickListener. The
 * other callbacks return null or false, so there is no list query, list parameter or confirm
 * message.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

public class BjhgAgencyApplyBusiness extends EntrustBusiness implements EntrustBusinessCallback {
    private void showRisk() {
        // The agree button has no listener and only dismisses the dialog, while refusing goes to
        // RiskRefuseListener. Because the dialog is not cancelable, back press cannot skip the
        // choice.
        new AlertDialog.Builder(getContext()).setTitle("风险揭示书").setCancelable(false).setMessage(AgencyProtocolDialog.readFileContent("url_agency_risk")).setPositiveButton("同意", null).setNegativeButton("拒绝", new RiskRefuseListener(this)).show();
    }

    public BjhgAgencyApplyBusiness(WinnerTradeEntrustPage winnerTradeEntrustPage) {
        super(winnerTradeEntrustPage);
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        // The risk dialog is shown before the view is returned, so it sits over the page while the
        // page is built.
        showRisk();
        TradeProtocolView tradeProtocolView = new TradeProtocolView(getContext());
        tradeProtocolView.setText(EntrustField.protocol_content, AgencyProtocolDialog.readFileContent("url_agency_protocol"));
        return tradeProtocolView;
    }

    @Override
    public void onSubmit() {
        TradeRequest tradeRequest = new TradeRequest(225);
        tradeRequest.putString("account_data_char", "O");
        TradeRequests.sendRequest(tradeRequest, getHandler());
    }

    @Override
    public void handleEvent(ResponseMessage responseMessage) {
        // Replies with any other function id are ignored here.
        if (responseMessage.getFunctionId() == 225) {
            TradeRequest tradeRequest = new TradeRequest(responseMessage.getData());
            // Only success is reported. A nonzero error number leads to no message from this
            // method.
            if (TextUtils.isEmpty(tradeRequest.getErrorNo()) || tradeRequest.getErrorNo().equals("0")) {
                StringUtils.showAlert(getContext(), "开通成功", new NextActivityClickListener(this));
            }
        }
    }

    @Override
    public String getListParam() {
        return null;
    }

    @Override
    public String getEntrustConfirmMsg() {
        return null;
    }

    @Override
    public boolean checkEtcContract() {
        return false;
    }

    @Override
    public void onEntrustViewAction(EntrustAction entrustAction) {
    }

    @Override
    public RequestPacket onListQuery() {
        return null;
    }
}
