/*
 * Chrome client for the chat web view whose @JavascriptInterface methods let page script reach
 * native features. Every file-chooser request from the page goes to the activity's image chooser.
 * getCamera starts the camera app with a fixed output Uri and request code 4, and goToMain posts a
 * back-or-finish step to the UI thread.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.Toast;

/**
 * 网聊webView的响应事件，用于处理来自HTML5的操作
 */
final class KeFuChromeClient extends WebChromeClient {


    final KeFuHybridActivity hybridActivity;

    KeFuChromeClient(KeFuHybridActivity hybridActivity) {
        this.hybridActivity = hybridActivity;
    }

    /**
     * All three overloads ignore the accept type and capture arguments and open the same image
     * chooser.
     */
    public final void openFileChooser(ValueCallback<Uri> valueCallback) {
        KeFuHybridActivity.openImageChooser(hybridActivity, valueCallback);
    }

    public final void openFileChooser(ValueCallback valueCallback, String acceptType) {
        KeFuHybridActivity.openImageChooser(hybridActivity, valueCallback);
    }

    public final void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        KeFuHybridActivity.openImageChooser(hybridActivity, valueCallback);
    }

    @Override
    @JavascriptInterface
    public final String toString() {
        // toString is exposed to script and always returns "mobile".
        return "mobile";
    }

    // 跳到拍摄界面
    @JavascriptInterface
    public final void getCamera() {
        Log.e("调用摄像头", "我运行了");
        if (KeFuHybridActivity.isSdCardMounted()) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  // 直接获取相机
            // The camera writes the photo to the Uri from headerImageUri, and the activity
            // receives the result under request code 4. When no SD card is mounted, a toast is
            // shown instead.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, KeFuHybridActivity.headerImageUri());  // 指定路径
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
            hybridActivity.startActivityForResult(intent, 4);
        } else {
            Toast.makeText(hybridActivity, "请插入sd卡", Toast.LENGTH_LONG).show();
        }
    }

    // 回到主页
    @JavascriptInterface
    public final void goToMain() {
        this.hybridActivity.runOnUiThread(new GoBackOrFinishRunnable(this));
    }

}
