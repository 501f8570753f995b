package com.wellebex.hybrid.api;

import com.wellebex.hybrid.HybridView;

import org.json.JSONArray;

/**
 * A native service that the page's JavaScript calls through the HybridView bridge. Synchronous
 * actions (isSynch) return their result directly; the others answer later through success or
 * error with the callback id they were given.
 */
public abstract class Plugin {

    public String id;
    public HybridView webView;
    public Hybrid hybrid;

    public abstract PluginResult execute(String action, JSONArray args, String callbackId);

    /**
     * By default every action runs on a worker thread and answers by callback.
     */
    public boolean isSynch(String action) {
        return false;
    }

    public void setContext(Hybrid hybrid) {
        this.hybrid = hybrid;
    }

    public void setView(HybridView webView) {
        this.webView = webView;
    }

    public void onPause(boolean multitasking) {
    }

    public void onResume(boolean multitasking) {
    }

    public void onDestroy() {
    }

    /**
     * Lets a plugin take over a URL before the web view loads it; true means handled.
     */
    public boolean onOverrideUrlLoading(String url) {
        return false;
    }

    public void sendJavascript(String statement) {
        this.hybrid.sendJavascript(statement);
    }

    public void success(PluginResult pluginResult, String callbackId) {
        this.hybrid.sendJavascript(pluginResult.toSuccessCallbackString(callbackId));
    }

    public void error(PluginResult pluginResult, String callbackId) {
        this.hybrid.sendJavascript(pluginResult.toErrorCallbackString(callbackId));
    }
}
