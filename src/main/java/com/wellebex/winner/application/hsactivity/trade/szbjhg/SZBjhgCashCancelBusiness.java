/*
 * Lists fund account records from a FundAccountRequest in a table page, with a 撤销 button on each
 * row. Pressing the button sends an ActionRequest with action "2" and the row's occur_balance as
 * the amount. The reply arrives under function id 28513, the same id getWithdrawFunctionId
 * reports. It is shown as a success toast with the serial number or as a failure toast.
 * getWithdrawConfirmMsg supplies no text and returns null.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.biz.trade.message.repurchase.ActionRequest;
import com.wellebex.sdk.common.biz.trade.message.repurchase.FundAccountRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.WithdrawBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.items.CancelOrderLabel;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionButtonAdapter;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

public class SZBjhgCashCancelBusiness extends AbstractTradeBusiness implements
        WithdrawBusiness {

    public SZBjhgCashCancelBusiness(AbstractTradePage page) {
        super(page);
    }

    @Override
    public RequestPacket onCreatePacket() {
        RequestPacket reqPck = new FundAccountRequest();
        return reqPck;
    }

    @Override
    public void handleOtherEvent(ResponseMessage message) {
        if(28513 == message.getFunctionId()){
            ActionRequest reqPck = new ActionRequest(message.getMessageBody());
            // An empty or "0" error number means success. Otherwise the failure toast appends the
            // reply's name field.
            if(StringUtils.isEmpty((CharSequence) reqPck.getErrorNo()) || "0".equals(reqPck.getErrorNo()))
                StringUtils.showToast(getContext(), "撤单委托成功，流水号：" + reqPck.getSerialNo());
            else
                StringUtils.showToast(getContext(), "撤单委托失败。" + reqPck.getName());
        }
    }

    @Override
    public String getWithdrawConfirmMsg() {
        return null;
    }

    @Override
    public int getWithdrawFunctionId() {
        return 28513;
    }

    @Override
    public void onSubmit(int position) {
        WinnerTradeTablePage tablePage = (WinnerTradeTablePage) getPage();
        MultiRecordResponse record = tablePage.getItemAt(position);
        ActionRequest reqPck = new ActionRequest();
        // The cancel carries only the row's occur_balance as its amount. Action "2" sets it apart
        // from the order page, which sends action "1".
        reqPck.setEntrustBalance(record.getString("occur_balance"));
        reqPck.setActionIn("2");
        TradeRequests.sendRequest(reqPck, getHandler());
    }

    @Override
    public OptionButtonAdapter onCreateOptionAdapter() {
        // A CancelOrderLabel is used as the row's option adapter, and its button text is set to
        // 撤销.
        CancelOrderLabel adapter = new CancelOrderLabel(getContext());
        adapter.setButtonText("撤销");
        return adapter;
    }

}
