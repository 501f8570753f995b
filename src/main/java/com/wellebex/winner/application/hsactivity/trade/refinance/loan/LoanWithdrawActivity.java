package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request4.ActionInRequest;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * 撤单.
 * 
 */

public class LoanWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // funcId, emptyTip and the layout are set before the base create runs. fieldIndexes and
        // showButton are set after it.
        funcId = 401;
        emptyTip = "当前您没有可撤单！";
        
        setContentView(R.layout.trade_withdraw_activity);
        
        super.onWellebexCreate(savedInstanceState);
        
        // Dash-separated field indexes handed to the list base. A repeated index is allowed.
        fieldIndexes = "1-21-22-1-4";
        showButton = true;
    }
    
    @Override
    protected final boolean requestWithdrawList() {
        showProgressDialog();
        ActionInRequest packet = new ActionInRequest();
        packet.setActionIn("1");
        TradeRequests.sendQuery(packet, responseHandler, true);
        return true;
    }
    
    @Override
    protected final void handlePacket(byte[] data, int functionId) {
        switch (functionId) 
        {
            // After a withdrawal is accepted, the list is redrawn and requested again, so the
            // shown rows match the server.
            case 9052:
            {
                 showToast("撤单委托提交成功！");
                 listData.isNullAt(selectedIndex);
                 refreshList(listData);
                 requestWithdrawList();
                 break;
            }
            case 9055:
            {
                // Each reply replaces the whole list rather than merging into it.
                listData = new MultiRecordResponse(data);
                refreshList(listData);
                break;
            }
            default:
                break;
        }
       
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    }

    
    private View.OnClickListener clickListener;
    
    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener()
    {
        return new CancelOrderListener(this);
    }
    
    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener()
    {
          return new NegativeButtonListener(this);
    }

    @Override
    public final String getButtonText()
    {
           return "撤单";
    }

    @Override
    public final View.OnClickListener getClickListener()
    {
          // The listener is created once and reused on every call.
          if(clickListener == null)
          {
              clickListener = new CancelOrderClickListener(this);
          }
          return clickListener;
     }
    
    int selectedIndex;
    @Override
    protected final void onPacketReceived(byte[] data, int functionId) {
        // Every packet is routed through handlePacket.
        handlePacket(data, functionId);
    }

}
