/*
 * Turns a stock query reply into the code suggestion list. Rows of a response with function id
 * 7700 are scanned, and their non-empty stock codes are collected in row order. The resulting
 * adapter is stored on the view and attached to its code input.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.a.c.a.a.k.client.StockQueryRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

final class AccountListHandler extends ResponseHandler
{
	final BjhgAgencyEntrustView view;

	AccountListHandler(BjhgAgencyEntrustView bjhgagencyentrustview) {
		this.view = bjhgagencyentrustview;
	}
	
	@Override
	public final void onMessageReceived(Message msg)
	{
		// Messages without a ResponseMessage payload are dropped silently, and replies with any
		// other function id also leave the adapter untouched.
		if(msg.obj == null)
			return;
		if(!(msg.obj instanceof ResponseMessage))
			return;
		ResponseMessage msgobj = (ResponseMessage) msg.obj;
		if (msgobj.getFunctionId() == 7700)
		{
			StockQueryRequest stockQueryRequest = new StockQueryRequest(msgobj.getData());
			List list = new ArrayList();
			int i = 0;
			String code = null;
			while (i < stockQueryRequest.getRowCount())
			{
				stockQueryRequest.setRowIndex(i);
				// Rows with an empty code are skipped, so rows coded A, empty, B yield a two-entry
				// list.
				if (!StringUtils.isEmpty((CharSequence) stockQueryRequest.getStockCode()))
				{
					code = stockQueryRequest.getStockCode();
					list.add(code);
				}
				i++;
			}
			view.codeAdapter = new ArrayAdapter(view.getContext(), R.layout.trade_login_account_dropdown_item, list);
			view.codeInput.setAdapter(view.codeAdapter);
		}
	}
	
	@Override
	public final void onComplete()
    {
    }
}
