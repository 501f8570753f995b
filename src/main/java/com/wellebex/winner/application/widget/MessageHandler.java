/*
 * Processes network responses for the home message list and hides the loading indicator first on
 * every message. A 730003 response replaces messageList with a parsed PushReceiptQuery, sets the
 * page helper's total and builds a new adapter, then posts MessageListLoadedTask. A 731004
 * response posts UpdateInfoTask with the message text; 731009 and any other id do nothing more.
 */
package com.wellebex.winner.application.widget;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.client.packet.push.PushMessageContent;
import com.wellebex.sdk.net.client.packet.push.PushReceiptQuery;
import com.wellebex.winner.tools.ResponseHandler;

final class MessageHandler extends ResponseHandler
{
	final HomeMessageListView listView;

	MessageHandler(HomeMessageListView homeMessageListView)
	{
		listView = homeMessageListView;
	}

	@Override
	public final void onMessageReceived(Message msg)
	{
		listView.dismissLoading();
		
		ResponseMessage responseMessage = (ResponseMessage) msg.obj;
		int function = responseMessage.getFunctionId();
		switch (function)
		{
			case 730003:
				listView.messageList = new PushReceiptQuery(
						responseMessage.getBody());
				// The cursor is rewound before reading counts, and the total is read only when at
				// least one row exists, so an empty result passes 0 to pageHelper.
				listView.messageList.rewind();
				int totalCount = 0;
				if (listView.messageList.getRowCount() > 0)
				{
					totalCount = listView.messageList.getTotalCount();
				}
				listView.pageHelper.setTotalCount(totalCount);
				listView.adapter = new MessageListAdapter(listView);
				// The view work is posted as a task to run later on this handler instead of inline
				// here.
				post(new MessageListLoadedTask(this));
				break;
			case 731004:
				String content = new PushMessageContent(responseMessage.getBody()).getMsgContent();
				post(new UpdateInfoTask(this, content));
				break;
			case 731009:
				break;
		}
	}

	@Override
	public final void onComplete()
	{
		listView.dismissLoading();
	}
}
