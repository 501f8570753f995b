package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.wellebex.stockwinner.sczq.R;

import java.io.File;

/**
 * Description:图标加载回调. A downloaded icon is written to the icon cache (CacheImageTask, off the
 * UI thread). When loading fails, an icon whose url is a cached file is shown from that file;
 * any other icon gets one more try through LoadImageTask (https only, else the default icon).
 */
final class IconImageCallback implements Callback {

	final FormatNetData owner;
	final ImageView view;
	/** The raw icon url, or the path of its cached file (see FormatNetData.loadIcons). */
	final String url;
	private boolean retried = false;

	IconImageCallback(FormatNetData owner, ImageView view, String url) {
		this.owner = owner;
		this.view = view;
		this.url = url;
	}

	@Override
	public final void onSuccess() {
		if (url == null || isCachedFile()) {
			return;
		}
		new Thread(new CacheImageTask(this)).start();
	}

	@Override
	public final void onError() {
		if (retried || url == null) {
			return;
		}
		retried = true;
		if (isCachedFile()) {
			Picasso.with(owner.getContext()).load(new File(url)).error(R.drawable.icon_home_default)
					.into(view);
		} else {
			owner.post(new LoadImageTask(this));
		}
	}

	private boolean isCachedFile() {
		return url.startsWith("/") && new File(url).exists();
	}
}
