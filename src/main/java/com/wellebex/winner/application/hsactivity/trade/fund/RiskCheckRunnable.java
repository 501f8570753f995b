/*
 * Acts on a risk check reply on the UI thread. Flag "1" continues to the product check only when
 * needsPrecheck is set. Any other non-empty flag except "0" ends silently. Flag "0" or an empty
 * flag shows the risk warning.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.text.TextUtils;

import com.wellebex.a.c.a.a.k.trade.FundBusinessRequest;

final class RiskCheckRunnable implements Runnable {
	final ContractSignHelper host;
	final FundBusinessRequest response;

	RiskCheckRunnable(ContractSignHelper host,
			FundBusinessRequest response) {
		this.host = host;
		this.response = response;
	}

	@Override
	public void run() {


		String enableFlag = response.getEnableFlag();

		if (!TextUtils.isEmpty(enableFlag)) {
			if (enableFlag.equals("1")) {
				if (host.needsPrecheck) {
					ContractSignHelper.requestProductCheck(host);
				}
				return;

			} else if (!enableFlag.equals("0")) {
				return;
			}
		}

		ContractSignHelper.showRiskWarning(host, response);
	}
}
