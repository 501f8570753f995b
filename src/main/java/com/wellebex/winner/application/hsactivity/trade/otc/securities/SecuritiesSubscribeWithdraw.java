/*
 * Lists reservation orders that can be withdrawn and cancels the one the user picks.
 * onCreatePacket builds the list query in mode "1", and onSubmit sends a cancel request carrying
 * the chosen row's allot_no. A response with function id 10075, the same id that
 * getWithdrawFunctionId returns, shows a success message.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.product.request.AllotNoRequest;
import com.wellebex.product.request.ReserveOrderQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.WithdrawBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionButtonAdapter;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

/**
 * 撤单
 *
 */
public class SecuritiesSubscribeWithdraw extends AbstractTradeBusiness implements WithdrawBusiness {

    public SecuritiesSubscribeWithdraw(AbstractTradePage page) {
        super(page);
    }

    @Override
    public RequestPacket onCreatePacket() {
        ReserveOrderQueryRequest request = new ReserveOrderQueryRequest();
        request.setQueryMode("1");
        return request;
    }

    @Override
    public void onSubmit(int position) {
        // The page is cast to WinnerTradeTablePage so a row can be read, and any other page type
        // makes the cast throw ClassCastException.
        WinnerTradeTablePage page = (WinnerTradeTablePage) getPage();
        // The row at position supplies allot_no, the only key the cancel request carries.
        String allot_no = page.getItemAt(position).getString("allot_no");
        AllotNoRequest request = new AllotNoRequest();
        request.setAllotNo(allot_no);
        TradeRequests.sendWithdraw(request, getHandler());
    }

    @Override
    public String getWithdrawConfirmMsg() {
        return null;
    }

    @Override
    public OptionButtonAdapter onCreateOptionAdapter() {
        return null;
    }


    @Override
    public void handleOtherEvent(ResponseMessage message) {
        if (10075 == message.getFunctionId()) {
            StringUtils.showMessage(getContext(), "撤单委托成功！");
        }
    }

    @Override
    public int getWithdrawFunctionId() {
        // Matches the id checked in handleOtherEvent, so the success message belongs to this
        // withdraw.
        return 10075;
    }
}
