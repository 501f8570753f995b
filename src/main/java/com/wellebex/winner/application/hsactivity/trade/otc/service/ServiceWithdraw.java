/*
 * Backs a table page of service orders where each row offers a cancel button. onCreatePacket
 * supplies an ActionInRequest with action-in set to "1", and onSubmit sends the row's product code
 * and allot number. handleOtherEvent reports success. The withdraw function id is 10012.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.service;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.trade.core.biz.message.contract.ActionInRequest;
import com.wellebex.sdk.trade.core.biz.message.contract.AllotSerialRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.WithdrawBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionButtonAdapter;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

public class ServiceWithdraw extends AbstractTradeBusiness implements WithdrawBusiness
{
    public ServiceWithdraw(AbstractTradePage page)
    {
        super(page);
    }

    @Override
    public RequestPacket onCreatePacket()
    {
        ActionInRequest request = new ActionInRequest();
        request.setActionIn("1");
        return request;
    }

    @Override
    public void onSubmit(int position)
    {
        // Reads prod_code and allot_no from the row; the cast relies on the page being a
        // WinnerTradeTablePage.
        MultiRecordResponse response = ((WinnerTradeTablePage) getPage()).getItemAt(position);

        TradeRequests.withdrawService(response.getString("prod_code"), response.getString("allot_no"), getHandler());
    }

    @Override
    public void handleOtherEvent(ResponseMessage msg)
    {
        // Unlike ServiceUnsubscribe, this does not check the function id: every event reaching
        // this method is read as an AllotSerialRequest.
        AllotSerialRequest request = new AllotSerialRequest(msg.getBody());
        // Shows the serial number when the reply has one, otherwise a plain success message.
        StringUtils.showMessage(getContext(),
                request.getSerialNo() != null ? "撤销成功.委托号:"+request.getSerialNo() : "撤销成功 !");
    }

    @Override
    public String getWithdrawConfirmMsg()
    {
        return "确认撤销?";
    }

    @Override
    public OptionButtonAdapter onCreateOptionAdapter()
    {
        final OptionButtonAdapter adapter = new OptionButtonAdapter(getContext());
        adapter.resetColorType();
        adapter.setButtonText("撤销");
        return adapter;
    }

    @Override
    public int getWithdrawFunctionId()
    {
        return 10012;
    }

}
