/*
 * Entry screen of the app. onCreate starts analytics with the manifest channel name, closes
 * duplicate launcher starts, goes full screen and records the screen size. onResume asks for
 * phone-state and storage permissions through HsPermissionActivity, whose callback creates the
 * SplashController held in pageLauncher. startSplash shows a cached ad image with a countdown, or
 * moves on at once when no image is available. openTarget navigates to the next page, passing
 * along any tapped ad, and closes this screen.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.ResourceManage.ResourceManager;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.widget.CommonSelectDialog;
import com.wellebex.winner.config.picture.PictureConfigManager;
import com.wellebex.winner.model.AdvertiseItem;
import com.wellebex.winner.model.WebRequest;
import com.wellebex.winner.permission.HsPermissionActivity;
import com.wellebex.winner.service.ProtectService;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.StringUtils2;
import com.dorvalia.countly.CountlyAgent;

import java.io.File;
import java.util.List;

/**
 * 检查app权限, 加载广告
 */
public class SplashActivity extends Activity {


    /**
     * 广告页的倒计时
     */
    Handler handler = new Handler();
    /**
     * app权限提示弹窗
     */
    CommonSelectDialog permissionDialog;
    /**
     * True only until the first onResume, which passes it to the permission helper and then clears
     * it.
     */
    public boolean firstLaunch = true;
    /**
     * 立即进入的按钮区域
     */
    View immediateLayout;
    TextView countdownText; // 倒计时的秒数

    /**
     * 启动图
     */
    private ImageView defaultImageView;
    /**
     * 广告页倒计时结束后执行的任务
     */
    private Runnable skipRunnable = new AutoSkipRunnable(this);
    /**
     * 屏幕宽度，高度
     */
    public static int screenWidth;
    /**
     * Set in onCreate from the default Display. loadCachedBitmap divides by these fields, so they
     * must be set before any image is decoded.
     */
    public static int screenHeight;

    /**
     * Null until PermissionResultCallback finds every permission granted.
     */
    SplashController pageLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String channelName = null;
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // If the manifest has no meta-data bundle, the resulting NullPointerException is
            // caught and channelName stays null.
            channelName = applicationInfo.metaData.getString("CHANNEL_NAME");
        } catch (PackageManager.NameNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (NullPointerException e) {
            ThrowableExtension.printStackTrace(e);
        }
        // Falls back to "main" when CHANNEL_NAME is absent or empty.
        if (channelName == null || channelName.equals("")) {
            channelName = "main";
        }
        CountlyAgent.getInstance().init(this, "YOUR_COUNTLY_APP_KEY", channelName);
        String clientId = WinnerApplication2.getInstance().getSettingsStore().getValue("client_id");
        // A stored, non-empty client id is attached to the analytics user.
        if (clientId != null && !clientId.equals("")) {
            CountlyAgent.getInstance().trackUserInfo(clientId);
        }
        //判断App是否重复启动
        if (!isTaskRoot()) {
            // A launcher start into a task where this activity is not the root finishes at once,
            // before any layout is set.
            String action = getIntent().getAction();
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        Logger.log("SplashActivity", "***START***");

        //全屏代码段
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_activity);
        //获取屏幕高度和宽度
        int screenWidth = StringUtils2.getScreenWidth(this);
        int screenHeight = StringUtils2.getScreenHeight(this);
        //将屏幕宽度和高度存起来
        WinnerApplication2.getInstance().getServiceManager().getCache().put("screen_width",screenWidth);
        WinnerApplication2.getInstance().getServiceManager().getCache().put("screen_height",screenHeight);
        Display display = getWindowManager().getDefaultDisplay();
        SplashActivity.screenWidth = display.getWidth();
        SplashActivity.screenHeight = display.getHeight();
        defaultImageView = (ImageView) findViewById(R.id.fl_splash_default);
        immediateLayout = findViewById(R.id.LL_immediate);
        immediateLayout.setVisibility(View.GONE);
        countdownText = (TextView) findViewById(R.id.TV_time);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String[] permissions = new String[]{

                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // Runs on every resume, so permissions lost while paused are asked for again.
        HsPermissionActivity.requestPermissionsIfNeeded(this, permissions, new PermissionResultCallback(this), firstLaunch);
        firstLaunch = false;
        CountlyAgent.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CountlyAgent.getInstance().onPause(this);
    }

    /**
     * 加载广告图片
     */
    private boolean loadSplashImage() {
        Bitmap bitmap = null;
        //查看广告数据源的地址
        int fetchType = WinnerApplication2.getInstance().getPreferences().getInt("platform_data_fetch_type");
        if (2 == fetchType) {
            try {
                List<AdvertiseItem> pictures = PictureConfigManager.getInstance().getPictures("hs_splash_image.png");
                // With a listed picture and a cached file, the file is shown and the first
                // picture's link becomes a WebRequest tag for AdClickListener. With no cached
                // file, the bundled drawable is shown and true is returned with no tag, so taps do
                // nothing. A null or empty list leaves bitmap null.
                if (pictures != null && pictures.size() > 0) {
                    bitmap = loadCachedBitmap("hs_splash_image.png");
                    if (null != bitmap) {
                        WebRequest request = new WebRequest(); // 构造图片请求
                        request.setUrl(pictures.get(0).getLink());
                        defaultImageView.setTag(request);
                    } else {
                        defaultImageView.setImageResource(R.drawable.hs_splash_image);
                        return true;
                    }
                }
            } catch (Exception e) {
            } finally {
                // Runs on every exit from the try, including the early return.
                ResourceManager.release();
            }
        } else { // 从本地获取广告
            bitmap = loadCachedBitmap("hs_splash_image.png");
        }
        // False makes startSplash skip the ad and move on.
        if (null == bitmap) { // 本地也没有启动图片
            return false;
        }
        defaultImageView.setImageBitmap(bitmap);
        return true;
    }

    /**
     * 加载广告图片资源
     *
     * @param fileName
     * @return
     */
    private Bitmap loadCachedBitmap(String fileName) {
        File localImage = getFileStreamPath(fileName);
        if (localImage.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the image dimensions, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(localImage.getAbsolutePath(), options);
            // Uses the larger whole-number ratio of image to screen, raised to 2 when it comes out
            // as 1. For example, a 2160x3840 image on a 1080x1920 screen gives max(2, 2) = 2, and
            // a 1080x1920 image gives 1, raised to 2. A ratio of 0 stays 0, which BitmapFactory
            // treats as 1.
            options.inSampleSize = Math.max((options.outWidth / screenWidth), (options.outHeight / screenHeight));
            if (options.inSampleSize == 1) {
                options.inSampleSize = 2;
            }
            options.inJustDecodeBounds = false;
            try {
                // A decode failure returns null, the same as a missing file.
                return BitmapFactory.decodeFile(localImage.getAbsolutePath(), options);
            } catch (Exception e) {
            }
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // On Back this resets the network on its own thread, drops pending callbacks, stops
            // ProtectService and exits the app. The key is still passed to the superclass
            // afterwards.
            new ExitThread(this).start();
            // 取消后续操作
            handler.removeCallbacksAndMessages(null);
            // 停止守护进程
            stopService(new Intent(this, ProtectService.class));
            WinnerApplication2.getInstance().exit();

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置倒计时的时间
     */
    public final void scheduleSkip(long time) {
        // A positive delay schedules the auto skip. Zero or a negative delay clears every pending
        // callback and message on the handler, not just the skip.
        if (time > 0) {
            handler.postDelayed(skipRunnable, time);
        } else {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending work so no skip or queued dialog runs after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 弹出提示框
     *
     * @param positiveText 确认按钮文字
     * @param nativeText 取消按钮文字，为null时不显示
     */
    public final void showAlertDialog(String title, String msg, String positiveText, String nativeText, DialogInterface.OnClickListener listener, boolean isCancel) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert);
        dialogBuilder.setTitle(title).setMessage(msg);
        dialogBuilder.setCancelable(isCancel);
        // The same listener serves both buttons; it receives the which argument to tell them
        // apart.
        dialogBuilder.setPositiveButton(positiveText, listener);
        if (null != nativeText) {
            dialogBuilder.setNegativeButton(nativeText, listener);
        }
        // Showing is posted to the handler and skipped while finishing, so clearing the handler
        // also drops a queued dialog.
        if (!isFinishing()) {
            handler.post(new SplashDialogRunner(this, dialogBuilder));
        }
    }

    /**
     * 启动页面
     */
    public final void startSplash() {
        // One task instance is shared by both listeners, so either tap cancels the same countdown.
        final CountdownTask task = new CountdownTask(this);

        // The countdown starts only when an image is shown; otherwise the launcher moves on at
        // once.
        if (loadSplashImage()) {
            defaultImageView.setOnClickListener(new AdClickListener(this, task));
            immediateLayout.setOnClickListener(new SkipClickListener(this, task));
            task.execute();
        } else {
            pageLauncher.goNext();
        }
    }

    /**
     * <p>跳过广告页，进入目标页，并关闭广告页</p>
     *
     * @param routeValue
     */
    public final void openTarget(String routeValue) {
        // Drops any pending auto skip so it cannot fire after this navigation.
        handler.removeCallbacksAndMessages(null);
        Intent intent = null;
        // Only a tapped ad, stored by AdClickListener, produces an intent; otherwise null is
        // passed to ActivityNavigator.
        if (getIntent().getSerializableExtra("splash_ad_data") != null) {
            intent = new Intent();
            intent.putExtra("splash_ad_data", getIntent().getSerializableExtra("splash_ad_data"));

        }
        ActivityNavigator.navigate(this,routeValue,intent);
        // Finishing removes the splash from the back stack, so Back from the target page does not
        // return to it.
        finish();
    }
}
