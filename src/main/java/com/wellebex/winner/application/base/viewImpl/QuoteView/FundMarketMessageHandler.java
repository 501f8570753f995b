/*
 * Processes fund company list replies for FundMarketView. Any error reply closes the loading
 * indicator and toasts the server's error text. Only function id 650 from the current request, or
 * from sender 0, is parsed. The result is filtered while the view is paused, switches the loading
 * state by row count and is shown.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.FundCompanyRequest;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.tools.StringUtils;

final class FundMarketMessageHandler extends Handler {

	final FundMarketView view;

	FundMarketMessageHandler(FundMarketView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.obj == null)
			return;
		if (msg.obj instanceof ResponseMessage) {
			final ResponseMessage response = (ResponseMessage) msg.obj;
			if (response.getErrorNo() != 0) {
				((HsMainActivity) view.context).dismissLoading();
				StringUtils.showToast(response.getErrorInfo());
				return;
			}

			switch (response.getFunctionId()) {
			case 650:


				if (view.requestId != response.getSenderId() && response.getSenderId() != 0)
					return;

				((HsMainActivity) view.context).dismissLoading();
				FundCompanyRequest fundCompanyRequest = new FundCompanyRequest(
						response.getData());

				// The bank filter runs only while view.paused is set, and always before the row
				// count check and showResult.
				if (view.paused) {
					FundMarketView.applyBankFilter(view, fundCompanyRequest);
				}

				// 判断数据条数
				if (fundCompanyRequest.getRowCount() > 20) {
					// More than 20 rows, e.g. 21, calls beginLoading; 20 or fewer call endLoading.
					FundMarketView.beginLoading(view);
				} else {
					FundMarketView.endLoading(view);
				}
				FundMarketView.showResult(view, fundCompanyRequest);

				break;

			default:
				break;
			}
		}
	}

}
