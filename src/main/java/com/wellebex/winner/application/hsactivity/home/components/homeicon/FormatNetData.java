/*
 * Base layout for a grid of network icons, with an image cache directory for each subclass under
 * the app cache. loadIcons first indexes the image files already in that directory. For each
 * request whose icon file name is in the index, it points the icon URL at the local file. It
 * builds every item view through the subclass's createItemView and then deletes the cached images
 * that no request used. Subclasses supply the item view and the directory name.
 */
package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.winner.model.WebRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public abstract class FormatNetData extends LinearLayout {

	/**
	 * 供同包任务获取图标缓存目录
	 */
	static String getCacheDirOf(FormatNetData data) {
		// This also creates the directory if it is missing, because getCacheDir2 calls mkdirs.
		return data.getCacheDir2();
	}

	public FormatNetData(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FormatNetData(Context context) {
		super(context);
	}

	/**
	 * 把本地缓存文件地址更新到网络返回对象上
	 */
	public final List<View> loadIcons(List<WebRequest> dataList) {
		List<View> iconViews = new ArrayList<View>();
		Map<String, Boolean> cacheStatus = listCachedImages();
		for(int i=0;i<dataList.size();i++) {
			WebRequest r = dataList.get(i);
			String icon = r.getIconUrl().substring(r.getIconUrl().lastIndexOf("/") + 1);
			String cacheFile = getCacheDir2() + "/" + icon;
			// Index keys are full paths, so an icon URL ending in "/logo.png" matches "<app
			// cache>/winner/<dir>/logo.png".
			if(cacheStatus.containsKey(cacheFile)) {
				//icon记录在缓存中，标记为已使用
				cacheStatus.put(cacheFile, true);
				r.setIconUrl(cacheFile);
			}
			//初始化item图标
			iconViews.add(createItemView(r));
		}
		//清理过期的缓存文件
		Iterator<Entry<String, Boolean>> iter = cacheStatus.entrySet().iterator();
		while(iter.hasNext()) {
			Entry<String, Boolean> entry = iter.next();
			// Entries still false were not named by any request in this list, so their files are
			// removed. This is why the index is built before the loop and marked during it.
			boolean exists = entry.getValue();
			if(!exists) {
				File file = new File(entry.getKey());
				if(file.exists()) {
					file.delete();
				}
			}
		}
		return iconViews;
	}

	/**
	 * 创建并获取图标缓存目录
	 */
	private String getCacheDir2() {
		// The path is <app cache>/winner/<getIconDirName()>. Both levels are created on demand,
		// and the path is rebuilt on every call.
		String cacheDir = getContext().getCacheDir().getAbsolutePath();
		File winnerDir = new File(cacheDir + "/winner");
		if(!winnerDir.exists()) {
			winnerDir.mkdirs();
		}
		File adDir = new File(cacheDir + "/winner/" + this.getIconDirName());
		if(!adDir.exists()) {
			adDir.mkdirs();
		}
		return cacheDir + "/winner/" + this.getIconDirName();
	}

	/**
	 * 创建图标缓存文件索引
	 */
	private Map<String, Boolean> listCachedImages() {
		Map<String, Boolean> caches = new HashMap<String, Boolean>();
		File cacheDir = new File(getCacheDir2());
		File[] files = cacheDir.listFiles();
		if(files == null) {
			return null;
		}
		for(int i=0;i<files.length;i++) {
			File file = files[i];
			if(file.isFile()) {
				// ext > 0 skips paths that have no dot. The suffix keeps its dot and is compared
				// in lower case, so only jpg, jpeg, bmp, png and gif files enter the index, each
				// first marked as unused.
				int ext = file.getPath().lastIndexOf(".");
				if(ext > 0) {
					String name = file.getPath().substring(ext);
					if(name.toLowerCase().equals(".jpg") || name.toLowerCase().equals(".jpeg") 
							|| name.toLowerCase().equals(".bmp") || name.toLowerCase().equals(".png") 
							|| name.toLowerCase().equals(".gif")) {
						caches.put(file.getPath(), false);
					}
				}
			}
		}
		return caches;
	}

	public abstract View createItemView(WebRequest r);
	
	public abstract String getIconDirName();
}
