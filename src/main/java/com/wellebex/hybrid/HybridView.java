package com.wellebex.hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import com.wellebex.hybrid.api.Hybrid;
import com.wellebex.hybrid.api.Plugin;
import com.wellebex.hybrid.api.PluginResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A web page with a JavaScript bridge to native plugins. The page calls
 * {@code window.hybridBridge.exec(service, action, callbackId, argsJson)}; service names a plugin
 * registered with addPlugin or a Plugin class by its full name. Synchronous actions return the
 * result JSON at once; the others run on a worker thread and answer through the page's
 * {@code hybrid.callbackSuccess / callbackError}.
 */
public class HybridView extends LinearLayout implements Hybrid {

    private static final String TAG = "HybridView";

    public static final String BRIDGE_NAME = "hybridBridge";

    protected HybridWebView webView;
    protected HybridWebViewClient webViewClient;
    protected HybridChromeClient chromeClient;

    private final Map<String, String> pluginClasses = new HashMap<String, String>();
    private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private int progress;

    public HybridView(Context context) {
        super(context);
        setup(context);
    }

    public HybridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    private void setup(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        pluginClasses.put("PageContext", "com.wellebex.hybrid.plugins.PageContext");
        pluginClasses.put("TempListener", "com.wellebex.hybrid.plugins.TempListener");
        init(new HybridWebView(context), null, null);
    }

    /**
     * Puts the web view in this layout with the given clients; a null client is replaced by the
     * framework's own.
     */
    public void init(HybridWebView webView, HybridWebViewClient client, HybridChromeClient chromeClient) {
        this.webView = webView;
        this.webViewClient = client != null ? client : new HybridWebViewClient(this, webView);
        this.chromeClient = chromeClient != null ? chromeClient : new HybridChromeClient(this);
        webView.setWebViewClient(this.webViewClient);
        webView.setWebChromeClient(this.chromeClient);
        webView.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
        addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public HybridWebView getWebView() {
        return webView;
    }

    public void addPlugin(String service, String className) {
        pluginClasses.put(service, className);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void reload() {
        webView.reload();
    }

    public String getUrl() {
        return webView.getUrl();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Goes one page back in the web history.
     * @return false when there is no page to go back to
     */
    public boolean backHistory() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * The launch parameter called name of the hosting activity, as {"name": ..., "value": ...};
     * value is "" when the activity was not started with it.
     */
    public JSONObject getParameter(String name) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("name", name);
        Object value = null;
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras != null) {
                value = extras.get(name);
            }
        }
        result.put("value", value == null ? "" : value);
        return result;
    }

    @Override
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void sendJavascript(final String statement) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:" + statement);
            }
        });
    }

    /**
     * Offers the URL to every plugin made so far; true when one of them handled it.
     */
    public boolean onOverrideUrlLoading(String url) {
        synchronized (plugins) {
            for (Plugin plugin : plugins.values()) {
                if (plugin.onOverrideUrlLoading(url)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void onPageFinished(String url) {
    }

    protected void onProgressChanged(int newProgress) {
        this.progress = newProgress;
    }

    /**
     * The plugin for a service, made on first use.
     * @return null when the service names no Plugin class
     */
    public Plugin getPlugin(String service) {
        synchronized (plugins) {
            Plugin plugin = plugins.get(service);
            if (plugin != null) {
                return plugin;
            }
            String className = pluginClasses.containsKey(service) ? pluginClasses.get(service) : service;
            try {
                Class<?> clazz = Class.forName(className);
                if (!Plugin.class.isAssignableFrom(clazz)) {
                    return null;
                }
                plugin = (Plugin) clazz.newInstance();
            } catch (Exception e) {
                Log.w(TAG, "no plugin for service " + service + ": " + e);
                return null;
            }
            plugin.id = service;
            plugin.setContext(this);
            plugin.setView(this);
            plugins.put(service, plugin);
            return plugin;
        }
    }

    /**
     * Runs one action of a plugin.
     * @return the result JSON for a synchronous action, "" for one that answers by callback
     */
    public String exec(String service, final String action, final String callbackId, String argsJson) {
        final Plugin plugin = getPlugin(service);
        if (plugin == null) {
            return new PluginResult(PluginResult.Status.CLASS_NOT_FOUND_EXCEPTION).getJSONString();
        }
        final JSONArray args;
        try {
            args = new JSONArray(argsJson == null || argsJson.length() == 0 ? "[]" : argsJson);
        } catch (JSONException e) {
            return PluginResult.JSON_EXCEPTION.getJSONString();
        }
        if (plugin.isSynch(action)) {
            PluginResult result = plugin.execute(action, args, callbackId);
            return result == null ? PluginResult.OK.getJSONString() : result.getJSONString();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                PluginResult result;
                try {
                    result = plugin.execute(action, args, callbackId);
                } catch (Exception e) {
                    result = new PluginResult(PluginResult.Status.ERROR, String.valueOf(e.getMessage()));
                }
                if (result == null) {
                    return;
                }
                // NO_RESULT with keepCallback means the plugin answers later by itself.
                if (result.getStatus() == PluginResult.Status.NO_RESULT.ordinal() && result.getKeepCallback()) {
                    return;
                }
                if (result.getStatus() == PluginResult.Status.OK.ordinal()
                        || result.getStatus() == PluginResult.Status.NO_RESULT.ordinal()) {
                    plugin.success(result, callbackId);
                } else {
                    plugin.error(result, callbackId);
                }
            }
        }, "hybrid-" + action).start();
        return "";
    }

    public void onDestroy() {
        synchronized (plugins) {
            for (Plugin plugin : plugins.values()) {
                plugin.onDestroy();
            }
            plugins.clear();
        }
        webView.destroy();
    }

    private class Bridge {
        @JavascriptInterface
        public String exec(String service, String action, String callbackId, String argsJson) {
            return HybridView.this.exec(service, action, callbackId, argsJson);
        }
    }
}
