/*
 * Receives network responses for the index quote view. Messages of type 36862 go to the view's
 * handlePacket, and all other types are ignored. Response errors are shown as a short toast on the
 * view's context.
 */
package com.wellebex.winner.sharetransfer.quote;

import android.os.Message;
import android.widget.Toast;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class ZhiShuQuoteHandler extends ResponseHandler
{
    final ShareTransferZhiShuQutoView quoteView;

    ZhiShuQuoteHandler(ShareTransferZhiShuQutoView shareTransferZhiShuQutoView)
    {
        quoteView = shareTransferZhiShuQutoView;
    }

    @Override
    public final void onComplete()
    {

    }

	@Override
	public final void handleResult(ResponseMessage m)
	{
		Toast.makeText(quoteView.getContext(), m.getMessage(), Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public final void onMessageReceived(Message m)
	{
		// A message without obj is ignored, and a non-null obj must be a ResponseMessage or the
		// cast fails.
		if (m.obj == null)return;

		ResponseMessage packet = (ResponseMessage) m.obj ;
		switch (packet.getMessageType())
		{
		case 36862 :
			quoteView.handlePacket(packet);
			break;
		default:
			break;
		}
	}
}
