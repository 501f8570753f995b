/*
 * Lists cancellable OTC entrusts and withdraws the one the user picks, choosing packet classes
 * from the trade_otc_aisle preference. With "ifs" it uses QueryRequest for the list and
 * CancelEntrustRequest for the cancel, reported under function id 834025. Any other value uses
 * QueryModeRequest, EntrustNoRequest and id 10493. onCreatePacket, onSubmit and
 * getWithdrawFunctionId each read the setting on their own call, so listing and cancelling stay on
 * one aisle only while the preference is unchanged between them.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.os.Handler;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request.detail.CancelEntrustRequest;
import com.wellebex.trade.request.detail.QueryRequest;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.product.request.EntrustNoRequest;
import com.wellebex.product.request.QueryModeRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.WithdrawBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionButtonAdapter;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

/**
 * 撤单
 */
public class SecuritiesWithdraw extends AbstractTradeBusiness implements WithdrawBusiness {


    public SecuritiesWithdraw(AbstractTradePage page) {
        super(page);
    }

    @Override
    public RequestPacket onCreatePacket() {
        // Both list packets are put in query mode "1".
        if (WinnerApplication2.getInstance().getPreferences().getSetting("trade_otc_aisle").equals("ifs")) {
            QueryRequest request = new QueryRequest();
            request.setQueryMode("1");
            return request;
        } else {
            QueryModeRequest request = new QueryModeRequest();
            request.setQueryMode("1");
            return request;
        }
    }

    @Override
    public void onSubmit(int position) {
        // The cast assumes a table page, and any other page type makes it throw
        // ClassCastException.
        WinnerTradeTablePage page = (WinnerTradeTablePage) getPage();
        // Only entrust_no from the selected row is used, whichever request type carries it.
        String entrustNo = page.getItemAt(position).getString("entrust_no");
        TradeRequest request;
        Handler handler ;
        // Both branches fetch the same handler and differ only in the request class that carries
        // entrustNo.
        if (WinnerApplication2.getInstance().getPreferences().getSetting("trade_otc_aisle").equals("ifs")) {
            CancelEntrustRequest requestB = new CancelEntrustRequest();
            request = requestB;
            requestB.setEntrustNo(entrustNo);
            handler=getHandler();
        } else {
            EntrustNoRequest requestA = new EntrustNoRequest();
            request = requestA;
            requestA.setEntrustNo(entrustNo);
            handler=getHandler();
        }
        TradeRequests.sendWithdraw(request, handler);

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
        // Both ids show the same message, so a success is reported whichever aisle sent the
        // cancel.
        if (10493 == message.getFunctionId()) {
            StringUtils.showMessage(getContext(), "撤单委托成功！");
        } else if (834025 == message.getFunctionId()) {
            StringUtils.showMessage(getContext(), "撤单委托成功！");
        }
    }

    @Override
    public int getWithdrawFunctionId() {
        // Pairs with the branch taken in onSubmit: "ifs" cancels report under 834025, and all
        // others under 10493.
        if (WinnerApplication2.getInstance().getPreferences().getSetting("trade_otc_aisle").equals("ifs")) {
            return 834025;
        } else {
            return 10493;
        }
    }
}
