/*
 * Wraps a native library behind a process-wide singleton. init builds the one instance, which
 * copies the gmconfig asset tree into app storage, and getInstance returns that instance
 * afterwards. applyConfig pushes an SdkConfig's default kind and its t2sdk and safe key-value maps
 * into private native setters. connect, getState, send, setCallback, disconnect and release each
 * forward their arguments to one native method, passing back its int result where it has one. The
 * static Context, listener and instance fields are shared by every caller in the process.
 */
package com.wellebex.hst2sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide singleton. init must run before getInstance. The native library is loaded when the
 * class is first initialised, so every native method depends on that load.
 */
public final class NativeHelper {

    /**
     * Set by init just before the instance is built, and only while instance is still null.
     */
    private static Context appContext;
    private static NativeListener listener;
    /**
     * Non-null once an init with a non-null context has completed; getInstance throws until then.
     */
    private static NativeHelper instance;

    static {
        System.loadLibrary("native-lib");
    }

    public static void init(Context context) {
        // A second init only logs the warning, so the first Context stays in use. If the
        // constructor throws on a null context, instance stays null and init can be called again.
        if(instance == null) {
            appContext = context;
            instance = new NativeHelper(context);
        } else {
            Log.w("t2native", "T2SDKNativeHelper has inited before!");
        }
    }

    /**
     * Throws instead of returning null when init has not completed.
     */
    public static NativeHelper getInstance() {
        if(instance == null)
            throw new RuntimeException("Please call init() before use!");
        return instance;
    }

    /**
     * Reached only through init, so the asset copy runs once per process, on the calling thread,
     * before init returns.
     */
    private NativeHelper(Context context) {
        if(context == null) {
            throw new RuntimeException("Context can not be null!");
        }

        // 拷贝资源文件
        final String identityName = "gmconfig";
        // The destination mirrors the asset path, so asset gmconfig/x becomes
        // <filesDir>/gmconfig/x.
        String gmconfigPath = context.getFilesDir().getAbsolutePath() + "/" + identityName;
        copyAssets(context, identityName, gmconfigPath);
    }

    /**
     * Copies one asset path recursively. AssetManager.list returns a directory's children and an
     * empty array for a plain file, so a non-empty listing is treated as a directory: the target
     * directory is created and each child is copied through its own call, whose own try/catch lets
     * the remaining siblings continue if one fails.
     */
    private static void copyAssets(Context context, String assetPath, String desPath) {
        try {
            String[] fileNames = context.getAssets().list(assetPath);
            if(fileNames.length > 0) {
                File file = new File(desPath);
                file.mkdirs();
                for(String fileName : fileNames) {
                    copyAssets(context, assetPath + "/" + fileName, desPath + "/" + fileName);
                }
            } else {
                File file = new File(desPath);

                // An existing non-empty file is kept, so a changed asset is not copied over it; a
                // zero-length file is written again.
                if(file.exists() && file.length() > 0) {
                    return;
                }

                // Streams the asset in 1024-byte chunks until read returns -1 at the end of the
                // asset.
                InputStream is = context.getAssets().open(assetPath);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int byteCount = 0;

                while((byteCount = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }

                fos.flush();
                is.close();
                fos.close();
            }

        } catch (Exception e) {
            // Every IO failure is only printed and the caller gets no signal; an empty asset
            // directory also lists as empty, so it reaches open and fails here.
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Pushes settings into native code in a fixed order: default kind, then t2sdk ints, safe ints,
     * t2sdk strings, safe strings. Within each map the order is HashMap iteration order, which is
     * unspecified. The int returned for the default kind is discarded, and a null config throws
     * NullPointerException at the first call.
     */
    public final void applyConfig(SdkConfig config) {

        // 设置默认指向
        a(config.getDefaultKind());

        // 其他的设置
        HashMap<String, Integer> t2sdkIntValues = config.getIntValues("t2sdk");
        HashMap<String, String> t2sdkStringValues = config.getStringValues("t2sdk");

        HashMap<String, Integer> safeIntValues = config.getIntValues("safe");
        HashMap<String, String> safeStringValues = config.getStringValues("safe");

        // getIntValues and getStringValues return null only for an empty or unknown kind, so with
        // these two fixed kinds the maps are always present.
        if(t2sdkIntValues != null) {
            for(Map.Entry<String, Integer> entry : t2sdkIntValues.entrySet()) {
                String key = entry.getKey();
                int value = entry.getValue();
                // Empty keys are skipped, repeating the check that SdkConfig's setters make.
                if(!TextUtils.isEmpty(key)) {
                    a("t2sdk", key, value);
                }
            }
        }

        if(safeIntValues != null) {
            for(Map.Entry<String, Integer> entry : safeIntValues.entrySet()) {
                String key = entry.getKey();
                int value = entry.getValue();
                if(!TextUtils.isEmpty(key)) {
                    a("safe", key, value);
                }
            }
        }

        if(t2sdkStringValues != null) {
            for(Map.Entry<String, String> entry : t2sdkStringValues.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if(!TextUtils.isEmpty(key)) {
                    a("t2sdk", key, value);
                }
            }
        }

        if(safeStringValues != null) {
            for(Map.Entry<String, String> entry : safeStringValues.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if(!TextUtils.isEmpty(key)) {
                    a("safe", key, value);
                }
            }
        }

    }

    /**
     * Connects to the servers set through applyConfig; 0 means connected.
     */
    public final int connect(int timeout) {
        // The timeout is passed through unconverted, and the native result is returned as is.
        return a(timeout);
    }

    /**
     * 42 while the link is up, 0 once it is down.
     */
    public final int getState() {
        return d();
    }

    /**
     * The array goes to native code as is, and its int result is returned unchanged.
     */
    public final int send(byte[] data) {
        return a(data);
    }

    public final void setCallback(NativeCallback callback) {
        a(callback);
    }

    public final void disconnect() {
        b();
    }

    public final void release() {
        c();
    }

    //====================================================
    // native方法
    //====================================================

    public final native void b();

    /**
     * Native overloads are told apart only by parameter types; the public ones can also be called
     * directly, bypassing the wrappers above.
     */
    public final native void a(NativeCallback callback);

    public final native void c();

    public final native int a(byte[] indata);

    public final native int a(int queryCode);

    public final native int d();

    /**
     * The three private overloads are called only from applyConfig.
     */
    private native int a(String kind);

    private native void a(String kind, String key, int value);

    private native void a(String kind, String key, String value);

}
