/*
 * Handles responses for CreditChangeActivity: each message first closes the progress dialog, then
 * a function id 28572 reply is parsed as a TradeRequest and reported as a toast. Other function
 * ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class CreditChangeHandler extends ResponseHandler
{
    final CreditChangeActivity activity;
    
    CreditChangeHandler(CreditChangeActivity activity)
    {
	super();
	this.activity = activity;
    }
    
    @Override
    public final void onMessageReceived(Message msg)
    {
	activity.dismissProgressDialog();
	ResponseMessage rsp = (ResponseMessage) msg.obj;
	byte[] b = rsp.getData();
	switch (rsp.getFunctionId())
	{

	default:
	    break;
	case 28572:
	    TradeRequest dt28572 = new TradeRequest(b);
	    // An empty name field means success: the toast confirms it and the activity's quotas are
	    // cleared; any other text is shown as the error.
	    if (!dt28572.getName().equals(""))
	    {
		StringUtils.showToast(activity, "委托失败，错误信息：" + dt28572.getName());
	    }
	    else
	    {
		StringUtils.showToast(activity, "委托成功");
		CreditChangeActivity.clearAllQuota(activity);
	    }

	    break;
	}
    }
	
    
    @Override
    public final void onComplete()
    {
	activity.dismissProgressDialog();
    }
}
