/*
 * PDF view that shows a document from a network URL and keeps a copy in the app cache under
 * winner/, named after the last path segment. When that file already exists, loadUrl renders it
 * directly. Otherwise it creates an empty file and passes it to an asynchronous HTTP get callback.
 * loadBytes renders a document given as raw bytes.
 */
package com.wellebex.winner.tools;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.webkit.URLUtil;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.wellebex.winner.network.http.HttpUtils;

import java.io.File;

public class PDFViewUtil extends PDFView {

	PdfViewListener config;

	Activity activity;

	public PDFViewUtil(Context context, AttributeSet set) {
		super(context, set);
		// The Activity supplies the cache directory and the scroll handle; for a ContextWrapper,
		// its base context is cast to Activity.
		if (context instanceof Activity) {
			activity = (Activity) context;
		} else if (context instanceof ContextWrapper) {
			activity = (Activity) ((ContextWrapper) context).getBaseContext();
		} else {
			return;
		}
	}

	public final void loadUrl(String url) {
		// URLs that aren't network URLs are ignored.
		boolean isNet = URLUtil.isNetworkUrl(url);
		if (isNet) {
			File downFile = null;
			String cache = activity.getCacheDir().getAbsolutePath();
			File file = new File(cache + "/winner");
			if (!file.exists()) {
				file.mkdirs();
			}
			String filename;
			if (url.contains("/")) {
				filename = url.substring(url.lastIndexOf("/") + 1);
			} else {
				filename = url;
			}
			// Cached files are keyed by file name alone, so two URLs that end in the same name
			// share one cached file.
			downFile = new File(cache + "/winner/" + filename);
			if (!downFile.exists()) {
				try {
					downFile.createNewFile();
					HttpUtils.get(url, new PdfDownloadCallback(PDFViewUtil.this, downFile));
				} catch (Exception e) {
					// failures while starting the download are ignored
				}
			} else {
				String path = downFile.getPath();
				fromFile(new File(path)).enableAnnotationRendering(true).scrollHandle(new DefaultScrollHandle(activity)).onLoad(new PdfLoadListener(PDFViewUtil.this))
						.onError(new PdfErrorListener(PDFViewUtil.this)).load();
			}
		}
	}

	// Shows a PDF given as raw bytes
	static void loadBytes(PDFViewUtil util, byte[] bytes) {
		util.fromBytes(bytes).enableAnnotationRendering(true).scrollHandle(new DefaultScrollHandle(util.activity)).load();
	}

}
