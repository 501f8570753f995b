/*
 * Loads the callback's URL into its image view with Picasso and passes the callback on as the load
 * listener, but only for URLs that start with "https". Any other URL gets the default icon
 * drawable instead.
 */
package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import com.wellebex.stockwinner.sczq.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Description:加载图片
 */
final class LoadImageTask implements Runnable {

	final IconImageCallback target;

	LoadImageTask(IconImageCallback target) {
		this.target = target;
	}

	@Override
	public final void run() {
		RequestCreator builder = null;
		if (target.url.startsWith("https")) {
			builder = Picasso.with(target.owner.getContext()).load(
					target.url);
		} else {
			builder = Picasso.with(target.owner.getContext()).load(
					R.drawable.icon_home_default);
		}
		builder.into(target.view, target);
	}
}
