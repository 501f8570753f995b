package com.wellebex.winner.application.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.support.multidex.MultiDex;

import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.tools.AppSingleton;
import com.wellebex.winner.tools.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.tendcloud.tenddata.TCAgent;

/**
 * Runs setup only in the main process and the stock_winner process. Other processes of the app
 * skip it, so WinnerApplication2 and the libraries below are initialized at most once in each of
 * those two processes.
 */
public class WinnerApplication extends Application {
    /**
     * The process-wide state (settings, accounts, services) lives in WinnerApplication2; callers
     * reach it through either class.
     */
    public static WinnerApplication2 getInstance() {
        return WinnerApplication2.getInstance();
    }

    /**
     * Height of the display in pixels, measured by WinnerApplication2.init (-1 before that).
     */
    public static int screenHeight = -1;

    /**
     * Saves the state and ends the process (see WinnerApplication2.exit).
     */
    public static void exit() {
        WinnerApplication2.exit();
    }

    /**
     * Logs every trade account out.
     */
    public static void logout() {
        WinnerApplication2.getInstance().getConnectionManager().close();
    }

    @Override
	public void onCreate() {
		super.onCreate();
        boolean isWinnerMain = false;

        int pid = Process.myPid();
        String processName = "";
        ActivityManager am = (ActivityManager)getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Finds this process's name by matching our pid among running processes. If nothing
        // matches, the name stays empty and no initialization runs.
        for (ActivityManager.RunningAppProcessInfo pi : am.getRunningAppProcesses()) {
            if (pi.pid == pid)
                processName = pi.processName;
        }

        // Initialize only in the main process and the stock_winner process
        if (processName.equals("com.wellebex.stockwinner.sczq")
                || processName.equals("com.wellebex.stockwinner.sczq:stock_winner")) {
            isWinnerMain = true;
        }

        if (isWinnerMain) {
            WinnerApplication2.getInstance().init(this);
            screenHeight = WinnerApplication2.screenHeight;
            //TalkingData分析开启
            if(WinnerApplication2.getInstance().getPreferences().getString("talkigdata_enable").equals("1")){
                //开启调试打印
                TCAgent.LOG_ON = true;
                //初始化
                TCAgent.init(this);
                //捕捉异常信息
                TCAgent.setReportUncaughtExceptions(true);
            }

            AppSingleton.getInstance();
            // 使用Picasso来做图片加载管理
            try {
                Picasso picasso = new Picasso.Builder(getApplicationContext())
                        .downloader(new OkHttpDownloader(HttpUtils.getClient()))
                        .build();

                // Picasso allows its singleton to be set only once per process. Any failure while
                // building or setting it is swallowed here.
                Picasso.setSingletonInstance(picasso);
            } catch (Exception exception) {
            }
        }
	}

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load.
        MultiDex.install(this);
    }

    /** The account manager of the running application (same as WinnerApplication2's). */
    public com.wellebex.winner.data.product.AccountManager getConnectionManager() {
        return WinnerApplication2.getInstance().getConnectionManager();
    }
}
