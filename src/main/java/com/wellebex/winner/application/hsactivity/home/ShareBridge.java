package com.wellebex.winner.application.hsactivity.home;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

@TargetApi(17)
public final class ShareBridge {

    final ZhiGuActivity activity;

    public ShareBridge(ZhiGuActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final void shareToQQZoneSdk(String title, String summary, String targeturl, String imageUrl) {
        if (null == activity.tencent) {
            activity.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        }
        
        Bundle params = new Bundle();
        params.putInt("req_type", 1);

        title = (null == title || 0 == title.length())? "title": title;
        summary = (null == summary || 0 == summary.length())? "summary": summary;
        targeturl = (null == targeturl || 0 == targeturl.length())? "http://www.sharehost.example": targeturl;
        imageUrl = (null == imageUrl || 0 == imageUrl.length())? "http://www.sharehost.example/statics/images/share/logo_05.png": imageUrl;
        
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targeturl);
        params.putString("imageUrl", imageUrl);

        params.putString("appName", "示例应用YOUR_QQ_APP_ID");
        params.putInt("cflag", 1);
        activity.tencent.shareToQQ(activity, params, activity.qqListener);
    }

    @JavascriptInterface
    public final void shareToQQFriendSdk(String title, String summary, String targeturl, String imageUrl) {
        if (null == activity.tencent) {
            activity.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        }

        Bundle params = new Bundle();
        params.putInt("req_type", 1);

        title = (null == title || 0 == title.length())? "title": title;
        summary = (null == summary || 0 == summary.length())? "summary": summary;
        targeturl = (null == targeturl || 0 == targeturl.length())? "http://www.sharehost.example": targeturl;
        imageUrl = (null == imageUrl || 0 == imageUrl.length())? "http://www.sharehost.example/statics/images/share/logo_05.png": imageUrl;
 
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targeturl);
        params.putString("imageUrl", imageUrl);

        params.putString("appName", "示例应用YOUR_QQ_APP_ID");
        activity.tencent.shareToQQ(activity, params, activity.qqListener);
    }

    @JavascriptInterface
    public final void shareToWxPicTextTimeLineSdk(String title, String summary, String targeturl, String imageUrl) {
        if (null == activity.wxApi) {
            activity.wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", false);
            activity.wxApi.registerApp("YOUR_WX_APP_ID");
        }

        title = (null == title || 0 == title.length())? "title": title;
        summary = (null == summary || 0 == summary.length())? "summary": summary;
        targeturl = (null == targeturl || 0 == targeturl.length())? "http://www.sharehost.example": targeturl;
        imageUrl = (null == imageUrl || 0 == imageUrl.length())? "http://www.sharehost.example/statics/images/share/logo_05.png": imageUrl;

        WXWebpageObject wpo = new WXWebpageObject();
        wpo.webpageUrl = targeturl;
        WXMediaMessage msg = new WXMediaMessage(wpo);
        msg.title = title;
        msg.description = summary;
        msg.thumbData = compressToPng(loadBitmap(imageUrl));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();// 构造一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;// 发送到朋友圈
        activity.wxApi.sendReq(req);
    }

    @JavascriptInterface
    public final void shareToWxFriendSdk(String title, String summary, String targeturl, String imageUrl) {
        if (null == activity.wxApi) {
            activity.wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", false);
            activity.wxApi.registerApp("YOUR_WX_APP_ID");
        }

        title = (null == title || 0 == title.length())? "title": title;
        summary = (null == summary || 0 == summary.length())? "summary": summary;
        targeturl = (null == targeturl || 0 == targeturl.length())? "http://www.sharehost.example": targeturl;
        imageUrl = (null == imageUrl || 0 == imageUrl.length())? "http://www.sharehost.example/statics/images/share/logo_05.png": imageUrl;

        WXWebpageObject wpo = new WXWebpageObject();
        wpo.webpageUrl = targeturl;
        WXMediaMessage msg = new WXMediaMessage(wpo);
        msg.title = title;
        msg.description = summary;
        msg.thumbData = compressToPng(loadBitmap(imageUrl));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();// 构造一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;// 发送到好友会话(默认)
        activity.wxApi.sendReq(req);
    }

    private static Bitmap loadBitmap(String url) {
        URL uri = null;
        try {
            uri = new URL(url);
        } catch (MalformedURLException e) {
            ThrowableExtension.printStackTrace(e);
        }
        Bitmap bitmap = null;
        if (uri == null) {
            return bitmap;
        }
        try {
            HttpURLConnection httpConnection = (HttpURLConnection) uri.openConnection();
            httpConnection.setDoInput(true);
            httpConnection.connect();
            InputStream input = httpConnection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return bitmap;
    }

    private static byte[] compressToPng(Bitmap src) {
        if (src == null) {
            return null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.PNG, 100, os);
        src.recycle();
        byte[] bts = os.toByteArray();
        try {
            os.close();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return bts;
    }
    
}
