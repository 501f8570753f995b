package com.wellebex.winner.application.hsactivity.hybird;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.tools.FileDownloadTask;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.io.File;

public class HtmlActivity extends AbstractTradeActivity {

	/**
	 * Holds the key_url extra; after creation it is the loaded address, the text with its newlines
	 * turned into <br/>, or the default page.
	 */
	private String url;

	private WebView webView;

	private String activityTitle;
	/**
	 * Read from the same extra as activityTitle; getCustomeTitle uses it only when the app type is
	 * not "sczq".
	 */
	private String fallbackTitle = null; // 为空时默认显示app名称

	@Override
	@SuppressLint("JavascriptInterface")
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.html_activity);
		webView = (WebView) findViewById(R.id.help_contents);
		activityTitle = getIntent().getStringExtra("activity_title_key");

		webView.setWebViewClient(new HtmlWebViewClient(this));
		url = getIntent().getStringExtra("key_url");
		final WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDomStorageEnabled(true);
		//适配屏幕分辨率
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		
		// 防止映射接口
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");

		// Same extra as activityTitle, so both fields hold the same value; getCustomeTitle decides
		// which one is consulted and what the fallback is.
		fallbackTitle = getIntent().getStringExtra("activity_title_key");
		if (url != null) {
			// Only these two prefixes count as addresses; for example "Hello\nWorld" takes the
			// other branch and is shown as "Hello<br/>World".
			if (url.startsWith("http://") || url.startsWith("https://")) {
				webView.loadUrl(url);
			} else {
				// 非网址时按HTML文本显示
				url = url.replace("\n", "<br/>");
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setDefaultTextEncodingName("utf-8");
				// Exposes this activity to the page's scripts as "myObject", but only for text
				// content, not for loaded addresses.
				webView.addJavascriptInterface(this, "myObject");
				webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
			}
		} else {
			url = "http://www.baidu.com";
			webView.loadUrl(url);
		}
		showProgressDialog();
		webView.setDownloadListener(new HtmlDownloadListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (searchButton != null) {
			searchButton.setVisibility(View.GONE);
		}
	}

	static String resolveFileName(String url, String fileName) {
		// 文件名没有扩展名时，从url中补上扩展名
		if (fileName.lastIndexOf(".") <= 0) {
			fileName = fileName + url.substring(url.lastIndexOf("."));
		}
		return fileName;
	}

	@Override
	public CharSequence getCustomeTitle() {
		// For "sczq" a missing title falls back to the base class; for every other app type it
		// falls back to the app name.
		if ("sczq".equals(WinnerApplication.getInstance().getAppType())) {
			if (activityTitle == null) {
				return super.getCustomeTitle();
			}
			return activityTitle;
		} else {
			if (fallbackTitle == null) {
				return getResources().getString(R.string.app_name);
			} else {
				return fallbackTitle;
			}
		}
	}

	// 下载客户端：文件不存在时询问下载，已存在时尝试安装
	static void showDownloadDialog(HtmlActivity activity, String url, String fileName, String appName) {
		// The package is looked up at <external storage>/<package name>/<resolved file name>, so a
		// download and a later check agree on the same path.
		if (StringUtils.hasSdCard()) {
			FileDownloadTask downloader = new FileDownloadTask(activity);
			String packageName = activity.getPackageName();
			File file = new File(Environment.getExternalStorageDirectory() + "/" + packageName + "/"
					+ resolveFileName(url, fileName));
			if (!file.exists()) {
				new AlertDialog.Builder(activity).setTitle(appName)
						.setMessage("是否下载" + appName + "客户端?")
						.setPositiveButton(android.R.string.ok,
								new ApkDownloadListener(activity, downloader, file, url, packageName, fileName))
						.setNegativeButton(android.R.string.cancel, null).show();
				return;
			}
			// An existing file that passes the validity check is installed at once, with no
			// dialog.
			if (StringUtils.isApkValid(activity, file.getPath())) {
				StringUtils.installApk(file, activity);
				return;
			}
			// An existing but invalid file lets the user either download it again or install it
			// anyway.
			new AlertDialog.Builder(activity).setTitle(appName)
					.setMessage("检测到已存在客户端不能安装，是否重新下载客户端")
					.setPositiveButton("重新下载",
							new ApkRedownloadListener(activity, file, downloader, url, packageName, fileName))
					.setNegativeButton("仍然直接安装", new ApkInstallListener(activity, file)).show();
			return;
		}
		// Without an SD card nothing is downloaded or installed; only the toast appears.
		Toast.makeText(activity, "未检测到SD卡", Toast.LENGTH_SHORT).show();
	}

}
