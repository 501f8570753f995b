/*
 * Opens one contract from a row of the contract dialog, using the row's tag of the form
 * "url;title". For example, "a.pdf;Terms" gives address "a.pdf" and name "Terms". An empty address
 * does nothing. Sign type "1" downloads the file under that name; any other type hands the address
 * to an ACTION_VIEW intent.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ContractLinkClickListener implements View.OnClickListener {
	final ContractSignHelper host;

	ContractLinkClickListener(ContractSignHelper host) {
		this.host = host;
	}

	public void onClick(View v) {

		String fileUrl = v.getTag().toString().split(";", -1)[0];
		String fileName = v.getTag().toString().split(";", -1)[1];

		if (fileUrl.length() > 0) {
			if (host.signType.equals("1")) {
				ContractSignHelper.downloadContract(host, fileUrl, fileName);
			} else {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				intent.setData(Uri.parse(fileUrl));
				host.activity.startActivity(intent);
			}
		}
	}
}
