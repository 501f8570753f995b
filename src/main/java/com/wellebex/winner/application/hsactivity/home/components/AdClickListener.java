/*
 * Handles a click on an ad view by reading the ClickTag stored on that view and opening its URL
 * under a title, using a fixed default title when the tag has none. The owner page's fetchType
 * picks the route: 1 puts url and title_name extras on an Intent for ActivityJumper, and any other
 * value builds a WebRequest for SplashAdHandler.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.model.WebRequest;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.SplashAdHandler;

final class AdClickListener implements View.OnClickListener {

	final HomeCardPage owner;

	AdClickListener(HomeCardPage owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {

		// Views with no tag are ignored, so only views given a ClickTag react to a click.
		ClickTag tag = (ClickTag) v.getTag();
		if (tag != null) {
			if (owner.fetchType == 1) {
				Intent intent = new Intent();
				intent.putExtra("url", tag.getUrl());
				String title = tag.getTitle();
				if (title == null) {
					title = "公告";
				}
				intent.putExtra("title_name", title);
				ActivityJumper.navigate(owner.activity,
						"1-65", intent);

			} else {
				WebRequest request = new WebRequest();
				request.setUrl((tag.getUrl()));
				String title = tag.getTitle();
				if (title == null) {
					title = "公告";
				}
				request.putParam("title_name", title);
				SplashAdHandler.openWebPage(request, owner.activity);
			}
		}
	}
}
