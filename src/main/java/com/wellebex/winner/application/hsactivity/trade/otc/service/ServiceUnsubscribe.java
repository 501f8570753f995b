/*
 * Backs a table page of service records where each row offers an unsubscribe button.
 * onCreatePacket supplies a ClientFundRequest packet. onSubmit sends the chosen row's product
 * code, original application number and prodta_no. A reply with function id 10011, the same id
 * getWithdrawFunctionId returns, shows the success message.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.service;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.trade.core.biz.message.contract.ClientFundRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.WithdrawBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionButtonAdapter;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

public class ServiceUnsubscribe extends AbstractTradeBusiness implements WithdrawBusiness
{
    public ServiceUnsubscribe(AbstractTradePage page)
    {
        super(page);
    }

    @Override
    public RequestPacket onCreatePacket()
    {
        return new ClientFundRequest();
    }

    @Override
    public void onSubmit(int position)
    {
        // The cast relies on the page being a WinnerTradeTablePage; the row at position supplies
        // all three keys.
        MultiRecordResponse response = ((WinnerTradeTablePage) getPage()).getItemAt(position);

        TradeRequests.unsubscribeService(response.getString("prod_code"), response.getString("original_appno"), response.getString("prodta_no"), getHandler());
    }

    @Override
    public void handleOtherEvent(ResponseMessage msg)
    {
        // Replies with any other function id are ignored here.
        if (10011 == msg.getFunctionId())
        {
            StringUtils.showMessage(getContext(), "退订成功！");
        }
    }

    @Override
    public String getWithdrawConfirmMsg()
    {
        return "确认退订?";
    }

    @Override
    public OptionButtonAdapter onCreateOptionAdapter()
    {
        final OptionButtonAdapter adapter = new OptionButtonAdapter(getContext());
        adapter.resetColorType();
        adapter.setButtonText("退订");
        return adapter;
    }

    @Override
    public int getWithdrawFunctionId()
    {
        return 10011;
    }

}
