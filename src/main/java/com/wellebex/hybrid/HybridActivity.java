/*
 * Hosts a HybridView page with a title bar of two buttons and a title text, plus a header and a
 * footer, and offers methods that page plugins reach through exec. onCreate builds the
 * HybridLayout and the title bar. It takes the bar from the hl_navi_bar layout resource when that
 * id is nonzero, and otherwise creates a HybridNaviBar and inserts it into the platform title
 * container, found by reflection. exec looks up a public method by name with the (JSONArray,
 * String, Plugin) signature and invokes it. Those methods post view changes to the UI thread, and
 * the button setups keep the callback open so each later click is reported to the plugin.
 */
package com.wellebex.hybrid;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.hybrid.api.Plugin;
import com.wellebex.hybrid.api.PluginResult;
import com.wellebex.hybrid.utils.ResUtil;
import com.wellebex.hybrid.widget.HybridLayout;
import com.wellebex.hybrid.widget.HybridNaviBar;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HybridActivity extends BaseActivity {

    private HybridView hybridView;
    private LinearLayout header;
    private LinearLayout naviBar;
    Button naviButton1;
    Button naviButton2;
    TextView naviTitle;
    /**
     * Set only in the fallback branch of onCreate. It stays null when the hl_navi_bar layout is
     * used or the reflective lookup fails, and showNavBar and hideNavBar then do nothing.
     */
    ViewGroup windowTitle;
    LinearLayout footer;

    public HybridActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that it applies to the views built next.
        this.setTheme(ResUtil.getResourceId(this, "R.style.hl_theme_hybrid"));
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

        HybridLayout activityLayout = new HybridLayout(this);
        this.setContentView(activityLayout);
        if(ResUtil.getResourceId(this, "R.layout.hl_navi_bar") != 0) {
            // setFeatureInt runs after setContentView so the custom title layout fills the title
            // area requested above.
            this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, ResUtil.getResourceId(this, "R.layout.hl_navi_bar"));
            this.naviBar = (LinearLayout) this.findViewById(ResUtil.getResourceId(this, "R.id.hl_navi_bar"));
            this.naviButton1 = (Button) this.findViewById(ResUtil.getResourceId(this, "R.id.hl_navi_button1"));
            // A button whose text is null or only whitespace, such as "  ", starts hidden until a
            // setup call shows it.
            if(this.naviButton1.getText() == null || this.naviButton1.getText().toString().trim().length() == 0) {
                this.naviButton1.setVisibility(View.GONE);
            }
            this.naviButton2 = (Button) this.findViewById(ResUtil.getResourceId(this, "R.id.hl_navi_button2"));
            if(this.naviButton2.getText() == null || this.naviButton2.getText().toString().trim().length() == 0) {
                this.naviButton2.setVisibility(View.GONE);
            }

            this.naviTitle = (TextView) this.findViewById(ResUtil.getResourceId(this, "R.id.hl_text_title"));
        } else {
            HybridNaviBar naviBar = new HybridNaviBar(this);
            this.naviButton1 = naviBar.getNaviButton1();
            this.naviButton2 = naviBar.getNaviButton2();
            this.naviTitle = naviBar.getNaviTitle();
            this.naviBar = naviBar;
            try{
                // com.android.internal.R$id is not public API, so the title_container id is read
                // by reflection; any failure is printed and onCreate continues.
                Class<?> id = Class.forName("com.android.internal.R$id");
                int titleContainerId = (Integer)id.getField("title_container").get(null);
                windowTitle = (ViewGroup) this.getWindow().findViewById(titleContainerId);
                windowTitle.addView(naviBar);
            }catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        // These are read from the layout at the end of onCreate, so the getters below return null
        // until onCreate has run.
        this.hybridView = activityLayout.getHybridView();
        this.header     = activityLayout.getHeader();
        this.footer     = activityLayout.getFooter();

    }

    public void showNavBar(JSONArray args, String callbackId, Plugin plugin) {
        if(windowTitle != null) {
            // runOnUiThread posts the change when called off the UI thread and runs it at once
            // when on it, so plugins may call these methods from any thread.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    windowTitle.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void hideNavBar(JSONArray args, String callbackId, Plugin plugin) {
        if(windowTitle != null) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    windowTitle.setVisibility(View.GONE);
                }
            });
        }
    }

    public PluginResult setNavBarTitle(JSONArray args, String callbackId, Plugin plugin) {
        // A missing or empty argument array fails with JSON_EXCEPTION; when naviTitle is null the
        // call returns OK without changing anything.
        if(args == null || args.length() == 0) {
            return PluginResult.JSON_EXCEPTION;
        }

        if(this.naviTitle != null) {
            try {
                // Read before posting so that a JSONException reaches this method's caller; the
                // final copy is what the Runnable captures.
                final String title = args.getString(0);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        naviTitle.setText(title);
                    }
                });
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
                return PluginResult.JSON_EXCEPTION;
            }

        }

        return PluginResult.OK;
    }

    public void hideLeftNavButton(JSONArray args, String callbackId, Plugin plugin) {
        if(this.naviButton1 != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    naviButton1.setVisibility(View.GONE);
                }
            });
        }
    }

    public PluginResult setupLeftNavButton(JSONArray args, String callbackId, final Plugin plugin) {
        // args[0] must be a JSON object. Its "text" is read later on the UI thread, so a missing
        // text only prints a stack trace there and leaves the button unchanged, while this call
        // still returns OK.
        if(args.length() == 0){
            return PluginResult.JSON_EXCEPTION;
        }

        try {
            JSONObject config = args.getJSONObject(0);
            final JSONObject fConfig = config;

            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String btnTitle = fConfig.getString("text");
                        naviButton1.setVisibility(View.VISIBLE);

                        naviButton1.setText(btnTitle);
                        naviButton1.setVisibility(View.VISIBLE);
                    } catch (JSONException e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                }
            });

            // Each setup replaces the previous click listener, so clicks are reported only to the
            // callbackId of the latest call.
            naviButton1.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {

                    JSONObject result = new JSONObject();
                    try {
                        // Each click sends {"onClicked":true} to the plugin through success.
                        result.put("onClicked", true);
                    } catch (JSONException e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    PluginResult pr = new PluginResult(PluginResult.Status.OK, result);
                    // Keeping the callback lets the same callbackId receive every later click
                    // instead of only the first.
                    pr.setKeepCallback(true);
                    plugin.success(pr, callbackId);
                }
            });

        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
            return PluginResult.JSON_EXCEPTION;
        }

        // The immediate OK also keeps the callback open for the click results still to come.
        PluginResult result = new PluginResult(PluginResult.Status.OK);
        result.setKeepCallback(true);

        return result;
    }

    /**
     * Same contract as setupLeftNavButton but for naviButton2; here the click listener is attached
     * before the title update is posted.
     */
    public PluginResult setupRightNavButton(JSONArray args, String callbackId, final Plugin plugin) {
        if(args.length() == 0){
            return PluginResult.JSON_EXCEPTION;
        }

        try {
            final JSONObject config = args.getJSONObject(0);

            naviButton2.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {

                    JSONObject result = new JSONObject();
                    try {
                        result.put("onClicked", true);
                    } catch (JSONException e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    PluginResult pr = new PluginResult(PluginResult.Status.OK, result);
                    pr.setKeepCallback(true);
                    plugin.success(pr, callbackId);
                }
            });

            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String btnTitle = config.getString("text");

                        naviButton2.setVisibility(View.VISIBLE);

                        naviButton2.setText(btnTitle);
                        naviButton2.setVisibility(View.VISIBLE);
                    } catch (JSONException e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                }
            });

        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
            return PluginResult.JSON_EXCEPTION;
        }

        PluginResult result = new PluginResult(PluginResult.Status.OK);
        result.setKeepCallback(true);

        return result;
    }

    public void hideRightNavButton(JSONArray args, String callbackId, Plugin plugin) {
        if(this.naviButton2 != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    naviButton2.setVisibility(View.GONE);
                }
            });
        }
    }

    public PluginResult turnPageAnimation(JSONArray args, String callbackId, Plugin plugin) {

        // Only checks that an argument is present; no animation runs, and any non-empty array
        // returns OK.
        if(args == null || args.length() == 0) {
            return PluginResult.JSON_EXCEPTION;
        }

        return new PluginResult(PluginResult.Status.OK);
    }

    public void showToolBarMenu(JSONArray args, String callbackId, Plugin plugin) {
        // footer is taken from HybridLayout in onCreate; the null check covers calls made before
        // that.
        if(this.footer != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    footer.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void hideToolBarMenu(JSONArray args, String callbackId, Plugin plugin) {
        if(this.footer != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    footer.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 利用反射来执行Activity里面自己写的方法.
     */
    public PluginResult exec(String action, JSONArray args, String callbackId, Plugin plugin) {

        try {
            // getMethod finds public methods, inherited ones included, with exactly these
            // parameter types. For example, the action "setNavBarTitle" matches, while an unknown
            // name throws NoSuchMethodException.
            Method method = this.getClass().getMethod(action, JSONArray.class, String.class, Plugin.class);
            Object invokeResult = null;
            if(method != null) {
                invokeResult = method.invoke(this, args, callbackId, plugin);
            }
            Class<?> returnType = method.getReturnType();
            // Void methods such as hideNavBar give a null invokeResult, so the caller gets
            // PluginResult.OK.
            if(invokeResult != null && returnType.equals(PluginResult.class)) {
                return (PluginResult)invokeResult;
            } else {
                return PluginResult.OK;
            }
        } catch (Exception e) {
            // Lookup failures and exceptions from the invoked method, which arrive wrapped in
            // InvocationTargetException, end here and also return OK.
            ThrowableExtension.printStackTrace(e);
            return PluginResult.OK;
        }
    }

    public HybridView getHybridView() {
        return hybridView;
    }

    public LinearLayout getHeader() {
        return header;
    }

    public LinearLayout getFooter() {
        return footer;
    }

    public Button getNaviButton1() {
        return naviButton1;
    }

    public Button getNaviButton2() {
        return naviButton2;
    }

    public TextView getNaviTitle() {
        return naviTitle;
    }

    public LinearLayout getNaviBar() {
        return naviBar;
    }

}
