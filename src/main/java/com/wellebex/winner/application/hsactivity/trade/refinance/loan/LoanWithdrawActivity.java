/*
 * Withdraw list page: refreshList queries entrusts with an ActionInRequest, the 9055 reply becomes
 * the shared response that the list binds, and CancelOrderListener reads entrust_no and allot_no
 * from that response to send a withdrawal. A 9052 reply confirms it, rebinds and refreshes the
 * list.
 */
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
        // currentIndex, noRecordText and the layout are set before the base create runs. title and
        // isSixStyle are set after it.
        currentIndex = 401;
        noRecordText = "当前您没有可撤单！";
        
        setContentView(R.layout.trade_withdraw_activity);
        
        super.onWellebexCreate(savedInstanceState);
        
        title = "1-21-22-1-4";
        isSixStyle = true;
    }
    
    @Override
    protected final boolean refreshList() {
        // Sends an ActionInRequest with actionIn "1" behind a progress dialog and always returns
        // true.
        showProgressDialog();
        ActionInRequest packet = new ActionInRequest();
        packet.setActionIn("1");
        TradeRequests.sendQuery(packet, requestCallback, true);
        return true;
    }
    
    @Override
    protected final void handleRawResponse(byte[] data, int functionId) {
        switch (functionId) 
        {
            case 9052:
            {
                 // After a confirmed withdrawal the list is rebound and then re-queried, so the
                 // next 9055 reply replaces response.
                 showToast("撤单委托提交成功！");
                 response.isNullAt(selectedIndex);
                 bindResultView(response);
                 refreshList();
                 break;
            }
            case 9055:
            {
                // Replaces response, which CancelOrderListener reads when the dialog is confirmed.
                response = new MultiRecordResponse(data);
                bindResultView(response);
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

    
    /**
     * Created on first use by getButtonClickListener2 and reused after that.
     */
    private View.OnClickListener clickListener;
    
    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener()
    {
        // A new listener per call, each holding this activity.
        return new CancelOrderListener(this);
    }
    
    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener()
    {
          return new NegativeButtonListener(this);
    }

    @Override
    public final String getDetailGroup()
    {
           return "撤单";
    }

    @Override
    public final View.OnClickListener getButtonClickListener2()
    {
          if(clickListener == null)
          {
              clickListener = new CancelOrderClickListener(this);
          }
          return clickListener;
     }
    
    /**
     * Read only by the 9052 branch.
     */
    int selectedIndex;
    @Override
    protected final void onResponseBytes(byte[] data, int functionId) {
        // Every packet is routed through handleRawResponse.
        handleRawResponse(data, functionId);
    }

}
