/*
 * Dispatches network responses for a HomeInfoListView by function id. A 20526 response becomes a
 * MessageRecord passed to onColligateLoaded, and a 730011 response becomes a NoticeList passed to
 * onNoticeListLoaded. A 710106 response becomes a LockInfo whose lock flag is stored in the view's
 * lastCode. Any other id is ignored, and onComplete does nothing.
 */
package com.wellebex.winner.application.widget;

import android.os.Message;

import com.wellebex.message.LockInfo;
import com.wellebex.message.MessageRecord;
import com.wellebex.message.NoticeList;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class HomeInfoMessageHandler extends ResponseHandler
{
	final HomeInfoListView owner;

	HomeInfoMessageHandler(HomeInfoListView paramHomeInfoListView)
	{
		super();
		this.owner = paramHomeInfoListView;
	}

	@Override
	public final void onComplete()
	{
	}

	@Override
	public final void onMessageReceived(Message paramMessage)
	{
		// msg.obj must be a ResponseMessage; any other object throws ClassCastException here.
		ResponseMessage localResponseMessage = (ResponseMessage)paramMessage.obj;
		switch (localResponseMessage.getFunctionId())
		{
		case 20526:
		{
			MessageRecord localMessageRecord = new MessageRecord(localResponseMessage.getBody());
			// An empty result never reaches the view's loader method.
			if (localMessageRecord.getRowCount() == 0)
				return;
			localMessageRecord.rewind();
			HomeInfoListView.onColligateLoaded(this.owner, localMessageRecord);
			return;
		}
		case 710106:
		{
			LockInfo localLockInfo = new LockInfo(localResponseMessage.getBody());
			this.owner.lastCode = localLockInfo.getLockFlag();
			return;
		}
		case 730011:
		{
			NoticeList localNoticeList = new NoticeList(localResponseMessage.getBody());
			// As with the message record, an empty notice list is dropped before the view sees it.
			if (localNoticeList.getRowCount() == 0)
				return;
			localNoticeList.rewind();
			HomeInfoListView.onNoticeListLoaded(this.owner, localNoticeList);
			return;
		}
		default:
			return;
		}
	}
}
