/*
 * Drives a signing page for an automatic reserve arrangement, built on
 * SZBjhgAgreementSignBusiness. View init and the list query both request account status for the
 * selected stock account, and replies with function id 28524 are parsed as account status. The
 * submitPending flag decides what such a reply means. When no submit is waiting, the reply only
 * refreshes the amount field with the reserve balance. After onSubmit, a status of "0" or "2" lets
 * doTrade send the ReserveRequest, and any other status opens a prompt to sign first.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.biz.trade.message.repurchase.AccountStatusRequest;
import com.wellebex.sdk.common.biz.trade.message.repurchase.ReserveRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

public class SZBjhgAutomaticSignBusiness extends SZBjhgAgreementSignBusiness {

    /**
     * Set by onSubmit and cleared by the next 28524 reply in handleEvent, so the first status
     * reply after a submit is the one that decides whether to trade. No other path clears it.
     */
    private boolean submitPending = false;
    
    public SZBjhgAutomaticSignBusiness(WinnerTradeEntrustPage entrustPage) {
        super(entrustPage);
        // The main button is labelled 开通 and the extra button 注销. The extra button is then made
        // visible so both actions are on screen.
        getEntrustPage().setSubmitText("开通");
        getEntrustPage().setSubmitExText("注销");
        getEntrustPage().findViewById(R.id.trade_submit_ex).setVisibility(View.VISIBLE);
    }

    @Override
    public RequestPacket onListQuery() {
        // Builds the page's list query as a status request for agreement type 701 on the selected
        // stock account. It is paired with getListParam, which names reserve_balance.
        AccountStatusRequest reqPck = new AccountStatusRequest();
        reqPck.setAgreementType("701");
        reqPck.setStockAccount(getEntrustPage().getFieldSelected(EntrustField.stockaccount));
        return reqPck;
    }

    @Override
    public String getListParam() {
        return "reserve_balance";
    }

    @Override
    public void onSubmit() {
        submitPending = true;//发送委托之前先重新查询一下签署状态
        AccountStatusRequest reqPck = new AccountStatusRequest();
        reqPck.setAgreementType("702");
        reqPck.setStockAccount(getEntrustPage().getFieldSelected(EntrustField.stockaccount));
        // This method sends nothing but the status query. The order itself is sent by doTrade,
        // from handleEvent, once the reply arrives.
        TradeRequests.sendRequest(reqPck, getHandler());
        
    }
    private void doTrade(){
    	ReserveRequest reserveRequest = new ReserveRequest();
    	// The reserve order is sent with exchange type "2", action "1" and agreement type 701. The
    	// amount comes from the balance field when the type checkbox is ticked, otherwise from the
    	// amount field. For example, ticked with balance 1000 sends 1000 whatever the amount field
    	// holds.
    	reserveRequest.setExchangeType("2");
    	reserveRequest.setActionIn("1");
    	reserveRequest.setAgreementType("701");
    	if (getEntrustPage().getFieldCheckBox(EntrustField.type).isChecked()) {
    		reserveRequest.setReserveBalance(getEntrustPage().getFieldText(EntrustField.balance));
    	} else {
    		reserveRequest.setReserveBalance(getEntrustPage().getFieldText(EntrustField.amount));
    	}
    	reserveRequest.setStockAccount(getEntrustPage().getFieldSelected(EntrustField.stockaccount));
    	TradeRequests.sendRequest(reserveRequest, getHandler());
    }

    @Override
    public void onEntrustViewAction(EntrustAction action) {
        // Reset only opens a confirmation dialog. OK hands control to
        // SZBjhgAutomaticSignDialogListener with this business, and Cancel closes the dialog with
        // no action.
        if(action == EntrustAction.ENTRUST_RESET) {
            new AlertDialog.Builder(getContext()).setTitle("注销").setMessage("确认注销？")
            .setPositiveButton(android.R.string.ok,new SZBjhgAutomaticSignDialogListener(this))
            .setNegativeButton(android.R.string.cancel, null).show();
        }else if(EntrustAction.VIEW_INIT == action){
            // On init the enable row is shown and a status query is sent. Because submitPending is
            // normally false at that point, the reply fills the amount field.
            getEntrustPage().getFieldLayout(EntrustField.enable_row).setVisibility(View.VISIBLE);
            agreementQuery();
        }else {
            // Every other action falls through to the parent's handling.
            super.onEntrustViewAction(action);
        }
    }
    @Override
    protected void agreementQuery() {
        // The parent's query runs first, then an extra 701 status request on the selected account
        // is sent, and its reply reaches handleEvent.
        super.agreementQuery();
        AccountStatusRequest reqPck = new AccountStatusRequest();
        reqPck.setAgreementType("701");
        reqPck.setStockAccount(getEntrustPage().getFieldSelected(EntrustField.stockaccount));
        TradeRequests.sendRequest(reqPck, getHandler());
    }
    
    @Override
    public void handleEvent(ResponseMessage message) {
        // The parent sees every message first, so any parent handling of function id 28524 happens
        // before the branch below.
        super.handleEvent(message);
        if(28524 == message.getFunctionId()) {
            AccountStatusRequest resPck = new AccountStatusRequest(message.getMessageBody());
            // Only status replies that do not answer a submit refresh the amount field.
            String COderes = resPck.getAccountStatus();
            if(!submitPending) {
                getEntrustPage().setFieldText(EntrustField.amount, resPck.getReserveBalance());
                return;
            }
            submitPending = false;
            // Status "0" or "2" sends the order. Any other value, including a missing one, shows
            // the sign prompt, whose OK button hands this business to
            // SZBjhgAutomaticSignOpenListener.
            if(!"0".equals(COderes)&&!"2".equals(COderes)){
                new AlertDialog.Builder(getContext()).setTitle("未签署协议")
                .setMessage("请先签署相关协议").setPositiveButton("确定",
                        new SZBjhgAutomaticSignOpenListener(this)).create().show();
            }else{
            	doTrade();
            }
        }
    }
}
