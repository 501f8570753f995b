package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 查看合同 on the sign list: the contract title and its read button carry the contract url in
 * their tag (see FundEtcContractSignActivity.showContractDialog); a click opens it with a VIEW
 * intent. An empty url does nothing.
 */
final class ContractUrlClickListener implements View.OnClickListener {
	final FundEtcContractSignActivity activity;

	ContractUrlClickListener(FundEtcContractSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Object tag = view.getTag();
		String url = tag == null ? "" : tag.toString();
		if (url.length() > 0) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(intent);
		}
	}
}
