/*
 * Withdraw screen built on the option-list activity. A business class from the menu item,
 * constructed reflectively with the page as its AbstractTradePage argument, supplies the packet,
 * option adapter, submit action, confirm message and withdraw function id. Without it, the page
 * uses a null packet, CancelOrderAdapter and a fixed confirm prompt. A reply carrying the withdraw
 * function id calls refreshData so the list reloads.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.WithdrawBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.items.CancelOrderAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionButtonAdapter;
import com.wellebex.winner.application.manager.ActivityStruct;
import com.wellebex.winner.application.manager.BusinessMenuItem;

public class WinnerTradeWithdrawPage extends AbstractTradeOptionActivity
{
    private WithdrawBusiness withdrawHandler;
    
    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
    }
    
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    protected final void createHandler()
    {
        ActivityStruct struct = getActivityStruct();
        if (struct instanceof BusinessMenuItem)
        {
            Class cls = (((BusinessMenuItem) struct).getBusinessClass());
            if (WithdrawBusiness.class.isAssignableFrom(cls))
            {
                try
                {
                    withdrawHandler = (WithdrawBusiness) cls.getConstructor(
                            AbstractTradePage.class).newInstance(this);
                }
                catch (Exception e)
                {
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                }
            }
        }
    }
    
    @Override
    protected final RequestPacket createPacket()
    {
        return withdrawHandler != null ? withdrawHandler.onCreatePacket()
                : null;
    }
    
    @Override
    protected final OptionButtonAdapter createOptionAdapter()
    {
        // onCreateOptionAdapter is called once to test for null and again to return a value, so it
        // should give a non-null result on both calls.
        if (withdrawHandler != null
                && withdrawHandler.onCreateOptionAdapter() != null)
        {
            return withdrawHandler.onCreateOptionAdapter();
        }
        return new CancelOrderAdapter(this);
    }
    
    @Override
    protected final void submitWithdraw(int position)
    {
        if (withdrawHandler != null)
        {
            withdrawHandler.onSubmit(position);
        }
    }
    
    @Override
    protected final void handleOtherPacket(ResponseMessage message)
    {
        if (withdrawHandler != null)
        {
            withdrawHandler.handleOtherEvent(message);
        }
        
        // The business handler sees every reply first, and a match on the withdraw id then reloads
        // the list. Without a handler the id is -1, so only a reply carrying -1 would match.
        if (message.getFunctionId() == (withdrawHandler != null ? withdrawHandler
                .getWithdrawFunctionId() : -1))
        {
            refreshData();

        }
    }
    
    @Override
    protected final java.lang.String getConfirmMessage(int index)
    {
        // Positions lastResponse on the chosen row before the message is requested, so
        // getWithdrawConfirmMsg sees that row; lastResponse must be non-null here.
        lastResponse.setRowIndex(index);
        String msg = withdrawHandler != null ? withdrawHandler
                .getWithdrawConfirmMsg() : null;
        
        // A null message falls back to the fixed confirm prompt.
        return (msg != null) ? msg : "确认撤单?";
    }
}
