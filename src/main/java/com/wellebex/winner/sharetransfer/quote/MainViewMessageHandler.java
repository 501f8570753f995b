/*
 * Handles server responses for the main share-transfer view. Only function 656 is processed, and
 * only when its error number is zero. Each response row whose market matches one of two codes has
 * its code_num parsed and stored in the owner's shared bundle. The whole bundle is then sent as a
 * local broadcast with the action "shareTransferMainView".
 */
package com.wellebex.winner.sharetransfer.quote;

import android.content.Intent;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.wellebex.protocol.request.BaseRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class MainViewMessageHandler extends ResponseHandler
{
  final ShareTransferMainView owner;

  MainViewMessageHandler(ShareTransferMainView shareTransferMainView)
  {
    this.owner = shareTransferMainView;
  }

  @Override
  public final void onMessageReceived(Message paramMessage)
  {
	  ResponseMessage localResponseMessage = (ResponseMessage)paramMessage.obj;
	  if (localResponseMessage.getFunctionId() != 656)
      return;
	  if (localResponseMessage.getErrorNo() == 0) {
		  BaseRequest localBaseRequest = new BaseRequest(localResponseMessage.getBody());
		  for (int i = 0; i < localBaseRequest.getRowCount(); i++) {
			  localBaseRequest.setRowIndex(i);
			  // A row with any other market is skipped; Integer.parseInt throws
			  // NumberFormatException when code_num is not a whole number, which ends the loop
			  // before the broadcast.
			  if (localBaseRequest.getString("market").equals("7409")) {
				  this.owner.bundle.putInt("num_first", Integer.parseInt(localBaseRequest.getString("code_num")));
			  } else if (localBaseRequest.getString("market").equals("7410")) {
				  this.owner.bundle.putInt("num_increase", Integer.parseInt(localBaseRequest.getString("code_num")));
			  }
		  }
		  // The broadcast goes out even when no row matched, and it carries whatever the bundle
		  // already held.
		  Intent localIntent = new Intent("shareTransferMainView");
		  localIntent.putExtras(this.owner.bundle);
		  LocalBroadcastManager.getInstance(this.owner.context).sendBroadcast(localIntent);
	  }
  }
  
  @Override
  public final void onComplete() {}
}
