/*
 * Saves the bitmap now shown in the callback's image view as a lossless PNG in the icon cache
 * directory. The file is named after the last path segment of the callback's URL, so
 * "a/b/logo.png" becomes "logo.png", which is the same name loadIcons looks for.
 */
package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import android.graphics.Bitmap;

import com.wellebex.winner.tools.StringUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Description:缓存图片任务
 */
final class CacheImageTask implements Runnable {

	final IconImageCallback target;

	CacheImageTask(IconImageCallback target) {
		this.target = target;
	}

	@Override
	public final void run() {
		Bitmap iconImage = StringUtils.drawableToBitmap(target.view.getDrawable());
		String icon = target.url.substring(target.url.lastIndexOf("/") + 1);
		String cacheFile = FormatNetData.getCacheDirOf(target.owner) + "/" + icon;
		File sd = null;
		try {
			sd = new File(cacheFile);
			sd.createNewFile();
			FileOutputStream out = new FileOutputStream(sd);
			// 写入本地缓存
			iconImage.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
		} catch (Exception e) {
			// Deleting the partly written file keeps a truncated image out of the index that
			// listCachedImages builds.
			if(sd != null) {
				sd.delete();
			}
			e.printStackTrace();
		}
	}
}
