/*
 * Opens the contract link carried in a tapped view's tag. It passes the link under "key_url", with
 * an empty title, to ActivityJumper's "1-90" route, using the helper's activity as context.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.tools.ActivityJumper;

final class ContractItemClickListener
	implements android.view.View.OnClickListener
{

	final RiskDisclosureHelper helper;

	ContractItemClickListener(RiskDisclosureHelper riskdisclosurehelper)
	{
		helper = riskdisclosurehelper;
	}

	@Override
	public final void onClick(View view)
	{
		// The tag has the form "link;title", so the link is the text before the first ';'. A tag
		// such as ";title" yields an empty link, and nothing opens.
		String url = view.getTag().toString().split(";")[0];
		view.getTag().toString().split(";");
		if (url.length() > 0)
		{
			Intent intent = new Intent();
			intent.putExtra("key_url", url);
			intent.putExtra("activity_title_key", "");
			ActivityJumper.navigate(helper.activity, "1-90", intent);
		}
	}
}
