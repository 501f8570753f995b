/*
 * Receives network replies for the fund-company detail list and passes accepted ones to the
 * activity. A reply with a nonzero error number only raises a toast. Otherwise only function id
 * 651 is accepted, and only when its event id is zero or matches the activity's latest requestId,
 * so replies to superseded requests are dropped.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.FundInfoRequest;
import com.wellebex.winner.tools.StringUtils;

final class FundCompanyDetailHandler extends Handler {
	final FundCompanyDetailActivity activity;

	FundCompanyDetailHandler(FundCompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		if (paramMessage.obj == null) {
			return;
		}
		if ((paramMessage.obj instanceof ResponseMessage)) {
			ResponseMessage errorResponse = (ResponseMessage) paramMessage.obj;
			if (errorResponse.getErrorNo() != 0) {
				StringUtils.showToast(errorResponse.getErrorInfo());
				return;
			}
			if (errorResponse.getFunctionId() != 651)
				return;
			if ((activity.requestId != errorResponse.getEventId())
					&& (errorResponse.getEventId() != 0))
				return;

			this.activity.dismissProgressDialog();
			
			// The reply payload is wrapped in a FundInfoRequest so the row views can read it by
			// column.
			FundInfoRequest dataSet = new FundInfoRequest(errorResponse.getPayload());
			
			this.activity.showData(dataSet);
		}
	}
}
