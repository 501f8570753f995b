/*
 * Handles server replies for the content page. Function 20524 carries the article text, which is
 * applied through a posted Runnable, and function 730012 carries attachment metadata, which is
 * stored on the activity for the download listener. A reply with return code 1 shows the server's
 * error text instead.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.message.AttachmentInfo;
import com.wellebex.message.SubContentInfo;
import com.wellebex.winner.tools.StringUtils;

final class DisplayContentHandler extends Handler {

	DisplayContentHandler(DisplayContent activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Messages that do not carry a ResponseMessage are ignored and leave the progress dialog
		// open.
		if (msg.obj != null && msg.obj instanceof ResponseMessage) {
			ResponseMessage message = (ResponseMessage) msg.obj;
			if (message.getReturnCode() == 1) {
				StringUtils.showErrorMessage(message.getErrorMessage());
				activity.dismissProgressDialog();
				return;
			}
			final byte[] body = message.getBody();
			switch (message.getFunctionId()) {
			case 20524: {
				final SubContentInfo messageRecord = new SubContentInfo(body);
				if (messageRecord.getRowCount() == 0) {
					activity.dismissProgressDialog();
					return;
				}
				// The text update is posted back through this handler, so it runs after this
				// message has finished, following the dismiss below.
				Runnable task = new DisplayContentTextUpdater(this, messageRecord);
				post(task);
			}
				break;
			case 730012: {
				activity.attachment = new AttachmentInfo(body);
				// With no attachment rows, the attachment view is hidden and the method returns
				// before the progress dialog is dismissed.
				if (activity.attachment.getRowCount() == 0) {
					activity.attachmentView.setVisibility(View.GONE);
					return;
				}
			}
			}
			// Reached after a non-empty 20524 or 730012 reply, and for any other function id.
			activity.dismissProgressDialog();
		}
	}

	final DisplayContent activity;

}
