package com.wellebex.winner.application.hsactivity.home;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torvora.app.sjkh.MainActivity;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.tools.ActivityNavigator;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 发现(咨股)webview加载
 */
public class ZhiGuActivity extends AbstractActivity {
    WebView webView;

    String serverHost = "";

    Tencent tencent; // QQ API
    IWXAPI wxApi; // WX API

    Handler handler7;
    final IUiListener qqListener;
    private ShareBridge shareBridge;

    public ZhiGuActivity() {
        loadModuleKey= "loadModule";
        qqListener = new QqShareListener(this);
        handler7 = new ActivityMessageHandler(this);
    }

    private final String loadModuleKey;
    private Intent intent;
    int pageIndex;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.desktop_webpage_activity);

        serverHost = WinnerApplication2.getInstance().getPreferences().getValue("zhigu_server");
        webView = (WebView) findViewById(R.id.desktop_webview);
        webView.setWebViewClient(new ZhiGuWebViewClient(this));

        WebSettings webSettings = webView.getSettings();

        webView.removeJavascriptInterface("searchBoxJavaBridge_");// 删除有监听接口的风险
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);

        webView.addJavascriptInterface(this, "contact");
        shareBridge= new ShareBridge(this);
        webView.addJavascriptInterface(shareBridge, "androidShare");

        intent = getIntent();
        String pageNumber = intent.getStringExtra("page");
        if (null != pageNumber) {
            if (pageNumber.equals("0")) {
                pageIndex = 0;
            } else if (pageNumber.equals("1")) {
                pageIndex = 1;
            } else if (pageNumber.equals("2")) {
                pageIndex = 2;
            } else if (pageNumber.equals("3")) {
                pageIndex = 3;
            } else if (pageNumber.equals("4")) {
                pageIndex = 4;
            } else {
                pageIndex = -1;
            }
        } else {
            pageIndex = -1;
        }

        if (-1 != pageIndex) {
            new LoadPageThread(this, pageIndex).start();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @JavascriptInterface
    @TargetApi(17)
    public String getPhoneContacts() {
        // 去重
        Map<String, String> names = new HashMap<String, String>();
        // 得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        // 取得电话本中开始一项的光标
        Cursor cursor = cr.query(Contacts.CONTENT_URI, null, null, null,
                    "sort_key COLLATE LOCALIZED asc");
        StringBuffer buff = new StringBuffer();
        buff.append("[");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // 取得联系人名字
                int nameFieldColumnIndex = cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME);
                final String contact = cursor.getString(nameFieldColumnIndex);
                if (!names.containsKey(contact)) {
                    names.put(contact, contact);

                    buff.append("{");
                    String ContactId = cursor.getString(cursor.getColumnIndex(Contacts._ID));
                    Cursor phone = cr.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "="+ ContactId, null, null);
                    if (phone.moveToNext()) {
                        buff.append("'name':'");
                        buff.append(contact);
                        buff.append("'");

                        buff.append(",");

                        String usernumber = phone.getString(phone.getColumnIndex(Phone.NUMBER));
                        buff.append("'phone':'");
                        buff.append(usernumber);
                        buff.append("'");
                    }
                    buff.append("}");
                    buff.append(",");
                    phone.close();
                }
            }
            if(buff.length()>2){
                buff.deleteCharAt(buff.length()-1);
            }
        }
        buff.append("]");
        if (cursor != null) {
            cursor.close();
        }
        return buff.toString();
    }

    @JavascriptInterface
    public void buyFinancialProduct() {
        AccountInfo accountInfo = WinnerApplication2.getInstance().getAccountManager().getCurrentAccount();
        if (accountInfo == null) {
            Intent intent = new Intent();
            intent.putExtra("next_activity_id", "CAIRENHUI");
            intent.putExtra("type", 2);
            ActivityNavigator.navigate(this, "1-21-1", intent);
            return ;
        }
        String username = accountInfo.getAccountContent();
        String passwd = accountInfo.getPassword();
        Log.w("ZhiGu", "这是金融超市");
        Intent bintent = new Intent();
        bintent.putExtra("type", 2);
        bintent.putExtra("username", username);
        bintent.putExtra("password", passwd);
        bintent.setClass(this, MainActivity.class);
        startActivity(bintent);
    }

    public String executeHttpGet() {
        String sdate = null;
        HttpURLConnection urlConnection = null;
        InputStreamReader reader = null;
        try {
            String requestPath = "http://" + serverHost + "/webservice/getCurTimestamp.do";
            URL url = new URL(requestPath);

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(5000);
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestMethod("GET");
            reader = new InputStreamReader(urlConnection.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(reader);
            StringBuffer temp = new StringBuffer();
            String line = bufferedReader.readLine();

            while (line != null) {
                temp.append(line);
                line = bufferedReader.readLine();
            }
            sdate = temp.toString();

        } catch (SocketTimeoutException e) {
            sdate = "timeout";
        } catch (ConnectException e) {
            sdate = "timeout";
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (null != urlConnection) {
                urlConnection.disconnect();
            }
            try {
                if (null != reader) {
                    reader.close();
                }
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return sdate;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        super.onActivityResult(requestCode, resultCode, data);
    }

}
