/*
 * Receives fund company list replies for FundMarketActivity, checks them and posts
 * FundMarketUpdater to the UI thread. An error dismisses the progress dialog and shows a toast.
 * Replies with a function id other than 650, or with a nonzero event id other than the activity's
 * requestId, are dropped. On the first page, when bankType is set, a row built from BankFund's
 * company info is inserted before the data is shown.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.FundCompanyRequest;
import com.wellebex.codec.value.FieldValue;
import com.wellebex.winner.data.config2.BankFund;
import com.wellebex.winner.tools.StringUtils;

import java.util.Map;
import java.util.Vector;

final class FundMarketHandler extends Handler {
	final FundMarketActivity activity;

	FundMarketHandler(FundMarketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		if (paramMessage.obj == null) {
			return;
		}
		if ((paramMessage.obj instanceof ResponseMessage)) {
			ResponseMessage localNetworkException = (ResponseMessage) paramMessage.obj;
			if (localNetworkException.getErrorNo() != 0) {
				this.activity.dismissProgressDialog();
				StringUtils.showToast(localNetworkException.getErrorInfo());
				return;
			}
			if (localNetworkException.getFunctionId() != 650)
				return;
			if ((this.activity.requestId != localNetworkException
					.getEventId())
					&& (localNetworkException.getEventId() != 0))
				return;
			this.activity.dismissProgressDialog();
			byte[] buffer = localNetworkException.getPayload();
			
			FundCompanyRequest dataSet = new FundCompanyRequest(buffer);
			
			if (this.activity.firstPage) {
				// Insert the bank's own fund company as a row at position bankType
				if (this.activity.bankType != -1) {
					Vector<FieldValue> addfundvector = new Vector<FieldValue>();
					// The inserted row gets one null value per existing column, so its width
					// matches the other rows; for example, 3 columns give 3 values.
					int oldcount = dataSet.getResultSet().getColumnCount();
					for (int k = 1; k <= oldcount; k++) {
						FieldValue value = activity.protocolFactory
								.objectValue(null);
						addfundvector.add(value);
					}
					// insertRow places the new row at index bankType, so bankType 0 puts the
					// bank's company first.
					dataSet.getResultSet().insertRow(addfundvector,
							this.activity.bankType);
					// The cursor is moved to the new row so that the setString calls below fill it
					// and not another row.
					dataSet.setRowIndex(activity.bankType);
					Map<String, String> map = BankFund.getInstance()
							.getCompanyInfo();
					// A null or empty map leaves the inserted row holding only null values.
					if (map != null && map.size() != 0) {
						for (String key : map.keySet()) {
							String fundvalue = map.get(key);
							dataSet.getResultSet().setString(key,
									fundvalue);
						}
					}
				}
			}
			// More than 20 rows, counting any inserted bank row, turns scroll-to-end on; any other
			// count turns it off.
			if (dataSet.getRowCount() > 20) {
				this.activity.setScrollToEnd(true);
			} else {
				this.activity.setScrollToEnd(false);
			}
			this.activity.runOnUiThread(new FundMarketUpdater(this.activity,
					dataSet));
		}
	}
}
