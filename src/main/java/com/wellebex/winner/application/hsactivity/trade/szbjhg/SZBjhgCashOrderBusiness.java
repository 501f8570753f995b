/*
 * Runs an entrust page that places a cash order. The constructor queries available funds,
 * VIEW_INIT fills the fund account from the current session, and the list under the form comes
 * from a FundAccountRequest. onSubmit sends an ActionRequest with action "1" and the balance field
 * as the amount. Its 28513 reply shows the serial number, and on success funds, the main view and
 * the list are reloaded. Replies with function id 405 fill enable_balance.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.sdk.common.biz.trade.message.repurchase.ActionRequest;
import com.wellebex.sdk.common.biz.trade.message.repurchase.FundAccountRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

public class SZBjhgCashOrderBusiness extends EntrustBusiness implements
        EntrustBusinessCallback {
    public SZBjhgCashOrderBusiness(WinnerTradeEntrustPage entrustPage) {
        super(entrustPage);
        // The fund query starts at construction. The 405 branch of handleEvent writes its enable
        // balance into enable_balance.
        TradeRequests.queryFund("0", getHandler());
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        return new CashOrderEntrustView(getContext());
    }

    @Override
    public boolean checkEtcContract() {
        return false;
    }

    @Override
    public String getEntrustConfirmMsg() {
        return "确定委托？";
    }

    @Override
    public String getListParam() {
        return null;
    }

    @Override
    public RequestPacket onListQuery() {
        FundAccountRequest reqPck = new FundAccountRequest();
        return reqPck;
    }

    @Override
    public void onSubmit() {
        ActionRequest reqPack = new ActionRequest();
        // The amount is the balance field text as typed. Action "1" is the order counterpart of
        // the cancel page's action "2".
        reqPack.setEntrustBalance(getEntrustPage().getFieldText(EntrustField.balance));
        reqPack.setActionIn("1");
        TradeRequests.sendRequest(reqPack, getHandler());
    }

    @Override
    public void onEntrustViewAction(EntrustAction action) {
        if(EntrustAction.VIEW_INIT == action){
            // The fund account comes from the connection manager's current session rather than
            // from a request, so it is set once when the view initialises.
            getEntrustPage().setFieldText(EntrustField.fundaccount,
                    WinnerApplication.getInstance().getConnectionManager().getCurrentSession().getFundAccount());
        }
    }
    

    @Override
    public void handleEvent(ResponseMessage message) {
        if(28513 == message.getFunctionId()){
            ActionRequest resPck = new ActionRequest(message.getMessageBody());
            // Success is an empty or "0" error number. Funds, the main view and the list are then
            // all requested again so the new order and balance show. A failure shows the reply's
            // name and leaves the form as it was.
            if(StringUtils.isEmpty((CharSequence) resPck.getErrorNo()) || "0".equals(resPck.getErrorNo())){
                StringUtils.showToast(getContext(), "委托成功，流水号：" + resPck.getSerialNo());
                TradeRequests.queryFund("0", getHandler());
                getEntrustPage().refreshMainView();
                getEntrustPage().initListView();
            }else{
                StringUtils.showToast(getContext(), "委托失败。" + resPck.getName());
            }
        }else if(405 == message.getFunctionId()){
            AssetBalanceRequest reqPck = new AssetBalanceRequest(message.getMessageBody());
            getEntrustPage().setFieldText(EntrustField.enable_balance, reqPck.getEnableBalance());
        }
    }

}
