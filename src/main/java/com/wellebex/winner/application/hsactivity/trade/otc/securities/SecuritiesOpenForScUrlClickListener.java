/*
 * Click listener that navigates from the opening page to route "1-90" and passes its fixed title.
 * It also passes the clicked view's tag as "key_url"; the cast throws if the tag is set to a
 * non-String value.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.tools.ActivityJumper;

final class SecuritiesOpenForScUrlClickListener implements
		View.OnClickListener {

	final String title;
	final SecuritiesOpenForSC openPage;
	
	SecuritiesOpenForScUrlClickListener(SecuritiesOpenForSC sc,String title){
		this.openPage = sc;
		this.title = title;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("title", title);
		intent.putExtra("key_url", (String)v.getTag());
		ActivityJumper.navigate(this.openPage, "1-90", intent);
	}

}
