/*
 * Runnable that sets the image view at one index of its owner's image list to a fixed notification
 * icon resource. The view is hidden when the resource id is -1 and made visible otherwise.
 */
package com.wellebex.winner.application.widget;

import android.view.View;
import android.widget.ImageView;

import com.wellebex.stockwinner.sczq.R;

final class ImageResourceUpdater implements Runnable {
	final HsTabView4NinePatch owner;
	final int index;
	final int imageResId;

	ImageResourceUpdater(HsTabView4NinePatch owner, int index) {
		this.owner = owner;
		this.index = index;
		this.imageResId = R.drawable.xy_notification_icon;
	}

	@Override
	public void run() {
		ImageView view = owner.imageViews.get(index);
		view.setVisibility(imageResId == -1 ? View.GONE : View.VISIBLE);
		view.setImageResource(imageResId);
	}

}
