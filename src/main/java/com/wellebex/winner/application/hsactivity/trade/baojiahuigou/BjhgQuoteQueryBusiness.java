/*
 * Table page business for quoted repurchase products. It requests the list, labels each row's
 * option button "购买" (buy), and on a row's submit hands that row's record to the screen for
 * function 1-21-11-1. Through WithdrawBusiness it supplies the confirmation prompt "确定购买？" and a
 * withdraw function id of 0; other responses are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.Intent;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.WithdrawBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionButtonAdapter;
import com.wellebex.winner.tools.ActivityJumper;

public class BjhgQuoteQueryBusiness extends AbstractTradeBusiness implements WithdrawBusiness {
    @Override
    public int getWithdrawFunctionId() {
        return 0;
    }

    @Override
    public void handleOtherEvent(ResponseMessage responseMessage) {
    }

    public BjhgQuoteQueryBusiness(AbstractTradePage abstractTradePage) {
        super(abstractTradePage);
    }

    @Override
    public RequestPacket onCreatePacket() {
        return new MultiRecordResponse(103, 7700);
    }

    @Override
    public String getWithdrawConfirmMsg() {
        return "确定购买？";
    }

    @Override
    public void onSubmit(int i) {
        // The row index is passed with the record to setPendingAndNavigate and also stored as
        // dataset_index, the key BjhgEarlyPurchaseActivity reads back with takePendingNode.
        MultiRecordResponse multiRecordResponse = ((WinnerTradeTablePage) getPage()).getItemAt(i);
        Intent intent = new Intent();
        intent.putExtra("dataset_index", i);
        ActivityJumper.setPendingAndNavigate(getContext(), multiRecordResponse, intent, "1-21-11-1");
    }

    @Override
    public OptionButtonAdapter onCreateOptionAdapter() {
        OptionButtonAdapter optionButtonAdapter = new OptionButtonAdapter(getContext());
        optionButtonAdapter.setButtonText("购买");
        return optionButtonAdapter;
    }
}
