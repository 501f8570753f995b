/*
 * Hosts the online service page, whose address is read from the "online_service_url" preference,
 * in a full-screen WebView with scripts, storage and file access enabled. Activity results drive
 * image handling. Request 0 hands a picked image Uri to the stored filePathCallback. Request 4
 * crops header.jpg and comes back as request 1. Request 1 turns the cropped bitmap into base64 PNG
 * and passes it to one of three page functions, chosen by the static callbackMode. The back key
 * steps through web history first.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class KeFuHybridActivity extends Activity {
	
	WebView webView;
	/**
	 * Static and shared. "0" routes the image to picCallbacIdentifyFront and "1" to
	 * picCallbackIdentifyContrary, and both reset it to "null"; any other value goes to upImage
	 * and is left unchanged.
	 */
	public static String callbackMode = "null";
	/**
	 * Set by openImageChooser and cleared once a result or a cancellation has been delivered.
	 */
	ValueCallback<Uri> filePathCallback;
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window feature has to be requested before any content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hybrid_home_kefu_activity);
		webView = (WebView) findViewById(R.id.webview);
		WebViewClient myNewWebView = new KeFuWebViewClient(KeFuHybridActivity.this);
		WebChromeClient mychrome = new KeFuChromeClient(KeFuHybridActivity.this);
		webView.setWebViewClient(myNewWebView);
		webView.setWebChromeClient(mychrome);
		// 防止映射接口
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setSavePassword(true);
		webSettings.setSupportZoom(true);
		
		String url = WinnerApplication.getInstance().getPreferences().getString("online_service_url");
		webView.loadUrl(url);
		
		// A second KeFuChromeClient, separate from the one installed as chrome client above, is
		// exposed to page scripts as "mobile".
		webView.addJavascriptInterface(new KeFuChromeClient(KeFuHybridActivity.this), "mobile");
		
	}
	
	static Uri headerImageUri() {
		// The same file in the external storage root is the crop source for request 4.
		File header = new File(Environment.getExternalStorageDirectory(), "header.jpg");
		return Uri.fromFile(header);

	}
	
	static boolean isSdCardMounted() {
		// Only the fully mounted state counts; a read-only mount returns false.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			return true;
		return false;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// A cancelled or failed result releases the pending file chooser with null, and nothing
		// else runs, not even the super call.
		if(!(Activity.RESULT_OK == resultCode)){
			if (filePathCallback != null) {
				filePathCallback.onReceiveValue(null);
				filePathCallback = null;
			}
			return;
		}
		switch (requestCode) {
		case 0:	
			//本地相册 
			 Uri path = data.getData();
			 Log.e("Tag", "Path:"+path.toString());
			 filePathCallback.onReceiveValue(path);
			 filePathCallback=null;
			break;
		case 1:
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					Bitmap bitmap = bundle.getParcelable("data");
					StringBuffer base64Res = new StringBuffer();
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					try {
						// PNG is lossless, so the quality argument of 10 has no effect on the
						// output.
						bitmap.compress(Bitmap.CompressFormat.PNG, 10, baos);
						baos.flush();
						baos.close();
						// NO_WRAP keeps the base64 text on one line, so it fits inside the
						// single-quoted JavaScript string built below.
						base64Res.append(Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP));
						Log.e("我这里没崩",callbackMode);
						if(callbackMode.equals("0")){
							Log.e("0我执行了",callbackMode);
							Log.e("给js传的值",String.valueOf(base64Res));
							// For example, with callbackMode "0" the page runs
							// picCallbacIdentifyFront('<base64>').
							webView.loadUrl("javascript:picCallbacIdentifyFront('" +base64Res + "')");
							callbackMode = "null";
						}else if(callbackMode.equals("1")){
							Log.e("1我执行了",callbackMode);
							webView.loadUrl("javascript:picCallbackIdentifyContrary('" +base64Res + "')");
							callbackMode = "null";
						}else{
							webView.loadUrl("javascript:upImage('" +base64Res + "')");
						}
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						// Closing a ByteArrayOutputStream has no effect, so repeating flush and
						// close here is harmless.
						try {
							baos.flush();
							baos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			break;
		case 4:
			// Asks for a 1:1 crop of header.jpg scaled to 150x150 with the bitmap returned in the
			// intent; the result comes back as request 1.
			if (isSdCardMounted()) {
				Uri uri = headerImageUri();

				Intent intent = new Intent("com.android.camera.action.CROP");
				intent.setDataAndType(uri, "image/*");
				intent.putExtra("crop", "true");
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
				intent.putExtra("outputX", 150);
				intent.putExtra("outputY", 150);
				intent.putExtra("return-data", true);
				startActivityForResult(intent, 1);
			} else {
				Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press (repeat count 0) is consumed while history exists; otherwise
		// the default key handling runs.
		if(webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
	          /**Handle webview go back*/
	          webView.goBack();
	          return true;
	    }
	   return super.onKeyDown(keyCode, event);
	}
	
	// 保存回调并打开图片选择界面
	static void openImageChooser(KeFuHybridActivity activity, ValueCallback<Uri> callback) {
		// The callback is stored before the chooser opens; the result arrives in onActivityResult
		// as request 0.
		activity.filePathCallback = callback;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		activity.startActivityForResult(Intent.createChooser(intent, "File Choose"), 0);
	}
	
}
