/*
 * Routes responses for the batch purchase screen by serial number. A response whose serial equals
 * the activity's requestId is the stock list; it is parsed and, when non-empty, the list view is
 * filled. Any other serial is looked up in resultCodes, which maps each stock code to the serial
 * of its amount query. A match stores the enable_amount field in defaultAmounts and applies it to
 * that stock.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

import java.util.Map;

final class PurchaseAllHandler extends ResponseHandler {
	final PurchaseAllActivity activity;

	PurchaseAllHandler(PurchaseAllActivity paramPurchaseAllActivity) {
		this.activity = paramPurchaseAllActivity;
	}

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onMessageReceived(Message paramMessage) {
		ResponseMessage localResponseMessage = (ResponseMessage) paramMessage.obj;
		byte[] arrayOfByte1 = localResponseMessage.getBody();
		RequestPacket localRequestPacket = new RequestPacket(arrayOfByte1);
		int i = localResponseMessage.getSerial();
		int j = this.activity.requestId;
		if (j != i) {
			// answers to the per-stock amount queries are matched by their serial
			for (Object object : this.activity.resultCodes.entrySet()) {
				Map.Entry localEntry = (Map.Entry) object;
				String str1 = (String) localEntry.getKey();
				int k = ((Integer) localEntry.getValue()).intValue();
				// Entries with a different serial are skipped, and a response that matches no
				// entry is dropped.
				if (k != i)
					continue;
				String str2 = localRequestPacket.getString("enable_amount");
				this.activity.defaultAmounts.put(str1, str2);
				this.activity.applyDefaultAmount(str1);
				return;
			}
			return;
		}

		MultiRecordResponse localMultiRecordResponse = new MultiRecordResponse(
				localResponseMessage.getBody());
		this.activity.purchaseList = PurchaseAllActivity
				.parseStockList(localMultiRecordResponse);
		// purchaseList is replaced either way, but the view is only rebuilt when the list has
		// rows.
		if (this.activity.purchaseList.size() > 0) {
			this.activity.populatePurchaseList();
		}
	}

	@Override
	public final void handleResult(ResponseMessage paramResponseMessage) {
		String str = paramResponseMessage.getErrorMessage();
		// Errors are only shown as a toast; the screen state stays as it was.
		StringUtils.showToast(str);
	}
}
