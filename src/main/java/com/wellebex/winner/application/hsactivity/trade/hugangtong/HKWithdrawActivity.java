package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.a.c.a.a.k.hkdc.EntrustCancelRequest;
import com.wellebex.a.c.a.a.k.hkdc.FundQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * 沪港通撤单
 */
public class HKWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {

    private View.OnClickListener buttonClickListener;
    int selectedIndex;

    /**
     * handlePacket reads requestId to tell cancel replies apart from list replies.
     */
    static int setCancelRequestId(HKWithdrawActivity activity) {
        activity.requestId = 7765;
        return 7765;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // emptyMessage is set before super.onWellebexCreate.
        emptyMessage = "当前您没有可撤单！";
        setContentView(R.layout.trade_withdraw_activity);
        super.onWellebexCreate(savedInstanceState);
        menuCode = "1-21-4-5";
        autoQuery = true;
    }

    @Override
    protected final boolean queryList() {
        this.showProgressDialog();
        // Resetting requestId here means that, after a cancel, later replies go back to the list
        // handling in super.
        requestId = 7768;
        FundQueryRequest request = new FundQueryRequest();
        request.setQueryKind("1");
        request.setExchangeType("G");
        TradeRequests.sendRequest(request, responseHandler, true);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new HKWithdrawConfirmListener(this);
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return new HKWithdrawCancelListener(this);
    }

    @Override
    public final String getTitleName() {
        return "撤单";
    }

    @Override
    public final View.OnClickListener getButtonClickListener() {
        // Created once and reused on later calls.
        if (buttonClickListener == null) {
            buttonClickListener = new HKWithdrawClickListener(this);
        }
        return buttonClickListener;
    }

    @Override
    protected final void onPacket(byte[] bytes, int id) {
        handlePacket(bytes, id);
    }

    @Override
    protected final void handlePacket(byte[] bytes, int id) {
        // Only while requestId is 7765 is a packet read as a cancel reply.
        if (requestId == 7765) {
            EntrustCancelRequest request = new EntrustCancelRequest(bytes);
            String message = "";
            // An error number other than "" and "0" shows the server's message text.
            if (!"".equals(request.getErrorNo()) && !"0".equals(request.getErrorNo())) {
                message = request.getName();
            } else {
                message = "撤单委托提交成功！";
            }
            showToast(message);
            // Re-queries the list, which sets requestId back to 7768.
            this.queryList();
        } else {
            super.handlePacket(bytes, id);
        }
    }
}
