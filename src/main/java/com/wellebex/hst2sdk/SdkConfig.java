/*
 * Holds settings for NativeHelper.applyConfig, split by kind into two namespaces, t2sdk and safe,
 * each with one map of int values and one of string values. The setters route a key-value pair to
 * the map for its kind and drop it for any other kind. The getters hand back those maps themselves
 * for applyConfig to iterate.
 */
package com.wellebex.hst2sdk;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

public final class SdkConfig {

    private String defaultKind = null;
    private HashMap<String, Integer> t2sdkIntValues = new HashMap<>();
    private HashMap<String, String> t2sdkStringValues = new HashMap<>();

    private HashMap<String, String> safeStringValues = new HashMap<>();
    private HashMap<String, Integer> safeIntValues = new HashMap<>();

    /**
     * Kinds are matched with equals, so case matters: "SAFE" reaches neither map and is dropped
     * without any log.
     */
    private static final class KindConstant {
        static final String KIND_T2SDK = "t2sdk";
        static final String KIND_SAFE = "safe";
    }

    /**
     * An empty kind or key is logged as an error and nothing is stored, while an empty or null
     * value only warns and is still stored. A repeated key overwrites its earlier value.
     */
    public final void setStringValue(String kind, String key, String value) {

        if(TextUtils.isEmpty(kind)) {
            Log.e("T2SDKConfig", "kind can't be empty!");
            return;
        }

        if(TextUtils.isEmpty(key)) {
            Log.e("T2SDKConfig", "key can't be empty!");
            return;
        }

        if(TextUtils.isEmpty(value)) {
            Log.w("T2SDKConfig", "set value empty!");
        }

        if(KindConstant.KIND_T2SDK.equals(kind)) {
            t2sdkStringValues.put(key, value);
        } else if(KindConstant.KIND_SAFE.equals(kind)) {
            safeStringValues.put(key, value);
        }
    }

    /**
     * Same checks as setStringValue, except that a negative value is the warned case and is still
     * stored, for example -1.
     */
    public final void setIntValue(String kind, String key, int value) {

        if(TextUtils.isEmpty(kind)) {
            Log.e("T2SDKConfig", "kind can't be empty!");
            return;
        }

        if(TextUtils.isEmpty(key)) {
            Log.e("T2SDKConfig", "key can't be empty!");
            return;
        }

        if(value < 0) {
            Log.w("T2SDKConfig", "set value smaller than 0!");
        }

        if(KindConstant.KIND_T2SDK.equals(kind)) {
            t2sdkIntValues.put(key, value);
        } else if(KindConstant.KIND_SAFE.equals(kind)) {
            safeIntValues.put(key, value);
        }

    }

    //====================================================
    // 内部接口
    //====================================================
    public final HashMap<String, Integer> getIntValues(String kind) {

        // Returns the map itself, not a copy, so entries set later appear in it and changes made
        // by the caller alter this config; an empty or unknown kind gives null.
        if(TextUtils.isEmpty(kind)) {
            Log.e("T2SDKConfig", "kind can't be empty!");
            return null;
        }

        if(KindConstant.KIND_T2SDK.equals(kind)) {
            return t2sdkIntValues;
        } else if(KindConstant.KIND_SAFE.equals(kind)) {
            return safeIntValues;
        } else {
            return null;
        }
    }

    /**
     * Mirrors getIntValues for the string maps, with the same live-map and null rules.
     */
    public final HashMap<String, String> getStringValues(String kind) {

        if(TextUtils.isEmpty(kind)) {
            Log.e("T2SDKConfig", "kind can't be empty!");
            return null;
        }

        if(KindConstant.KIND_T2SDK.equals(kind)) {
            return t2sdkStringValues;
        } else if(KindConstant.KIND_SAFE.equals(kind)) {
            return safeStringValues;
        } else {
            return null;
        }

    }

    /**
     * Null unless defaultKind has been assigned; applyConfig passes it to native code as is.
     */
    public final String getDefaultKind() {
        return defaultKind;
    }
}
