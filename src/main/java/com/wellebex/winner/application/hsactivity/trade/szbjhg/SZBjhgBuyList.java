/*
 * Shows listed products in a table page built from a BondRequest and gives each row a 购买 button.
 * Pressing the button opens another page through ActivityJumper, carrying the row's component_code
 * as an intent extra. SZBjhgBuyBusiness reads that same key at VIEW_INIT. No order is sent from
 * here, and other responses are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.Intent;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.biz.trade.message.repurchase.BondRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.WithdrawBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionButtonAdapter;
import com.wellebex.winner.tools.ActivityJumper;

public class SZBjhgBuyList extends AbstractTradeBusiness implements WithdrawBusiness {

    public SZBjhgBuyList(AbstractTradePage page) {
        super(page);
    }

    @Override
    public RequestPacket onCreatePacket() {
        BondRequest reqPck = new BondRequest();
        return reqPck;
    }

    @Override
    public void handleOtherEvent(ResponseMessage message) {
        

    }

    @Override
    public String getWithdrawConfirmMsg() {
        return "确定购买？";
    }

    @Override
    public int getWithdrawFunctionId() {
        return 0;
    }

    @Override
    public void onSubmit(int position) {
        // The page is cast to WinnerTradeTablePage, so this business needs such a page. position
        // indexes that page's rows.
        WinnerTradeTablePage tablePage = (WinnerTradeTablePage) getPage();
        MultiRecordResponse record = tablePage.getItemAt(position);
        Intent intent = new Intent();
        // Only the component code travels in the intent; no other column of the row is passed on.
        intent.putExtra("component_code", record.getString("component_code"));
        ActivityJumper.navigate(getContext(), "1-21-23-1-1", intent);
    }

    @Override
    public OptionButtonAdapter onCreateOptionAdapter() {
        OptionButtonAdapter adapter = new OptionButtonAdapter(getContext());
        adapter.setButtonText("购买");
        return adapter;
    }

}
