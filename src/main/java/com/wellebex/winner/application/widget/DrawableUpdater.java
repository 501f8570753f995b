/*
 * Runnable that applies a drawable to the image view at one index of the owner's image list,
 * hiding the view when the drawable is null and showing it otherwise.
 */
package com.wellebex.winner.application.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * 更新指定位置的图片
 */
final class DrawableUpdater implements Runnable {
	final HsTabView4NinePatch owner;
	final int index;
	final Drawable drawable;

	DrawableUpdater(HsTabView4NinePatch owner, int index) {
		this.owner = owner;
		this.index = index;
		// The drawable is always null here, so run hides the indexed image.
		this.drawable = null;
	}

	@Override
	public void run() {
		ImageView view = owner.imageViews.get(index);
		// GONE rather than INVISIBLE, so a hidden image takes no layout space.
		view.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
		view.setImageDrawable(drawable);
	}

}
