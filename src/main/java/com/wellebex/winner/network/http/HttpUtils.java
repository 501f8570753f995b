/*
 * Static helpers that send asynchronous GET, POST, PUT and PATCH requests through one lazily built
 * OkHttp client and report results to an OkHttp Callback. Every public call first builds the
 * client if needed, then returns without sending anything when the URL is not an http or https
 * URL. Query strings are built by hand with Uri.encode, and bodies are form-encoded FormBody
 * instances. The client's TLS socket factory and its trust manager both defer to the platform's
 * default trust store through TrustAllManager.
 */
package com.wellebex.winner.network.http;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.webkit.URLUtil;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/*
 * Http 请求工具类
 *
 */
public class HttpUtils {
	/**
	 * Shared by every helper; the only assignment is in initClient, behind a null check.
	 */
	private static OkHttpClient client;
	
	public static OkHttpClient getClient(){		
		initClient();
		return client;
	}

    /**
     * The unsynchronised check keeps later calls lock-free; the second check under the class lock
     * stops two racing first callers from each building a client.
     */
    private static void initClient() {
        if (client == null) {
            synchronized (HttpUtils.class) {
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // OkHttp takes the trust manager alongside the factory; both come from
                    // TrustAllManager, which forwards to the platform trust store.
                    builder.sslSocketFactory(createSslSocketFactory(), new TrustAllManager());
                    // Only the connect timeout is set; read and write timeouts keep OkHttp's
                    // defaults.
                    builder.connectTimeout(10,TimeUnit.SECONDS);
                    client = builder.build();
                }
            }
        }
    }


    /**
     * 无参数
     * get请求
     * @param url
     * @param callback
     */
    public static void get(String url, Callback callback) {
        initClient();
        // A null, empty or non-http(s) URL returns silently, so the callback is never invoked for
        // it.
        if(!URLUtil.isNetworkUrl(url)) return;
        Request request = new Request.Builder()
                .url(url)
                .build();
        // enqueue runs the call on OkHttp's dispatcher threads, so the callback does not run on
        // the Android main thread.
        client.newCall(request).enqueue(callback);
    }

    /**
     * 单个参数
     * get请求
     * @param url
     * @param key
     * @param value
     * @param callback
     */
    public static void getWithParam(String url,String key, String value, Callback callback) {
        initClient();
        if(!URLUtil.isNetworkUrl(url)) return;
        Request request = new Request.Builder()
                .url(url + "?" + Uri.encode(key) + "=" + Uri.encode(value))
                .build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * 有多个参数
     * get请求
     * @param url
     * @param params
     * @param callback
     */
    public static void getWithParams(String url, Map<String,String> params, Callback callback) {
        initClient();
        if(!URLUtil.isNetworkUrl(url)) return;
        Request.Builder builder = new Request.Builder();
        // A null or empty map sends the bare URL; otherwise the first pair gets '?' and later ones
        // '&', e.g. {a=1, b=x y} gives url?a=1&b=x%20y in the map's iteration order.
        if(params!=null&&params.size()>0){
            StringBuilder paramsSb = new StringBuilder();
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            if(iterator.hasNext()){
                Map.Entry<String, String> entry = iterator.next();
                paramsSb.append("?"+Uri.encode(entry.getKey())+"="+Uri.encode(entry.getValue()));
            }
            while (iterator.hasNext()){
                Map.Entry<String, String> entry = iterator.next();
                paramsSb.append("&"+Uri.encode(entry.getKey())+"="+Uri.encode(entry.getValue()));
            }
            builder.url(url+paramsSb.toString());
        }else{
            builder.url(url);
        }
        Request request = builder.build();
        client.newCall(request).enqueue(callback);
    }

    /**
     *
     * @param url
     * @param params
     * @param heads
     * @param callback
     */
    public static void getWithHeaders(String url, Map<String,String> params,Map<String, String> heads, Callback callback) {
        initClient();
        if(!URLUtil.isNetworkUrl(url)) return;
        Request.Builder builder = new Request.Builder();
        // Unlike getWithParams, both params and heads must be non-null here, since size() is
        // called on each.
        if(params.size()>0){
            StringBuilder paramsSb = new StringBuilder();
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            if(iterator.hasNext()){
                Map.Entry<String, String> entry = iterator.next();
                paramsSb.append("?"+Uri.encode(entry.getKey())+"="+Uri.encode(entry.getValue()));
            }
            while (iterator.hasNext()){
                Map.Entry<String, String> entry = iterator.next();
                paramsSb.append("&"+Uri.encode(entry.getKey())+"="+Uri.encode(entry.getValue()));
            }
            builder.url(url+paramsSb.toString());
        }else{
            builder.url(url);
        }
        if(heads.size()>0){
            for(Map.Entry<String,String> entry:heads.entrySet()){
                // addHeader adds each name and value without first removing any header of that
                // name already on the builder.
                builder.addHeader(entry.getKey(),entry.getValue());
            }
        }
        client.newCall(builder.build()).enqueue(callback);
    }

    /**
     * 带参数
     * post请求
     * @param url
     * @param params
     * @param callback
     */
    public static void post(String url, Map<String,String> params, Callback callback){
        initClient();
        if(!URLUtil.isNetworkUrl(url)) return;
        Request.Builder builder = new Request.Builder();
        // With an empty map no body is attached, so the builder's default GET is sent to the url.
        if(params.size()>0){
            FormBody.Builder formBuilder = new FormBody.Builder();
            for(Map.Entry<String, String> entry:params.entrySet()){
                formBuilder.add(entry.getKey(),entry.getValue());
            }
            builder.post(formBuilder.build());
        }
        Request request = builder.url(url).build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * PUT of form parameters (e.g. the password change of the user service); with no parameters
     * the request goes out without a body, as GET.
     */
    public static void put(String url, Map<String,String> params, Callback callback){
        initClient();
        if(!URLUtil.isNetworkUrl(url)) return;
        Request.Builder builder = new Request.Builder();
        if(params.size()>0){
            FormBody.Builder formBuilder = new FormBody.Builder();
            for(Map.Entry<String, String> entry:params.entrySet()){
                formBuilder.add(entry.getKey(),entry.getValue());
            }
            builder.put(formBuilder.build());
        }
        Request request = builder.url(url).build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * 带参数
     * patch请求
     * @param url
     * @param params
     * @param callback
     */
    public static void patch(String url, Map<String,String> params, Callback callback){
        initClient();
        if(!URLUtil.isNetworkUrl(url)) return;
        Request.Builder builder = new Request.Builder();
        // As in post, an empty map leaves this a body-less GET.
        if(params.size()>0){
            FormBody.Builder formBuilder = new FormBody.Builder();
            for(Map.Entry<String, String> entry:params.entrySet()){
                formBuilder.add(entry.getKey(),entry.getValue());
            }
            builder.patch(formBuilder.build());
        }
        Request request = builder.url(url).build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * SSLSocketFactory
     */
    @SuppressLint("TrulyRandom")
	private static SSLSocketFactory createSslSocketFactory() {
        // Returns null when the TLS context cannot be created or initialised; the exception is
        // dropped.
        SSLSocketFactory sSLSocketFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; server checks go to
            // TrustAllManager.
            sc.init(null, new TrustManager[]{new TrustAllManager()},
                    new SecureRandom());
            sSLSocketFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        return sSLSocketFactory;
    }
}
