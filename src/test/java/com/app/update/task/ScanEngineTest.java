package com.app.update.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The safety scan over the installed applications, and the feature library upgrade.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanEngineTest {

    private Application context;

    private static PackageInfo app(String packageName, boolean system, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        info.requestedPermissions = permissions;
        return info;
    }

    @Before
    public void install() {
        context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).installPackage(app("eu.chainfire.supersu", false));
        shadowOf(context.getPackageManager()).installPackage(app("com.example.notes", false,
                "android.permission.INTERNET"));
        shadowOf(context.getPackageManager()).installPackage(app("com.example.smsagent", true,
                "android.permission.RECEIVE_SMS", "android.permission.READ_SMS",
                "android.permission.SEND_SMS", "android.permission.INTERNET"));
    }

    /** Events in order, and the result type of each checked package. */
    private static final class Recorder implements TaskListener {
        final List<String> events = new ArrayList<String>();
        final Map<String, Integer> types = new HashMap<String, Integer>();
        int lastTotal;

        public void onStart() { events.add("start"); }
        public void onStop() { events.add("stop"); }
        public void onFinish() { events.add("finish"); }
        public void onPause() { events.add("pause"); }
        public void onProgress(ScanResult result, int cur, int total) {
            if (!events.contains("progress")) events.add("progress");
            types.put(result.packageName, result.type);
            lastTotal = total;
            assertEquals(cur, types.size());
        }
    }

    private static void runUntilStopped(Recorder recorder) throws InterruptedException {
        for (int i = 0; i < 500 && !recorder.events.contains("stop"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void quickScanChecksUserApplications() throws Exception {
        Recorder recorder = new Recorder();
        ScanEngineFactory.create(context, recorder).startQuickScan();
        runUntilStopped(recorder);
        assertEquals("[start, progress, finish, stop]", recorder.events.toString());
        assertEquals(Integer.valueOf(1), recorder.types.get("eu.chainfire.supersu"));
        assertEquals(Integer.valueOf(0), recorder.types.get("com.example.notes"));
        assertFalse(recorder.types.containsKey("com.example.smsagent"));
        assertEquals(recorder.types.size(), recorder.lastTotal);
    }

    @Test
    public void safeScanAlsoChecksSystemApplications() throws Exception {
        Recorder recorder = new Recorder();
        ScanEngineFactory.create(context, recorder).startSafeScan();
        runUntilStopped(recorder);
        assertEquals(Integer.valueOf(1), recorder.types.get("com.example.smsagent"));
        assertEquals(Integer.valueOf(1), recorder.types.get("eu.chainfire.supersu"));
    }

    @Test
    public void olderInstalledLibraryIsUpgraded() throws Exception {
        File installed = FeatureLib.installedFile(context);
        installed.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(installed);
        out.write("version=1\nname=old\n".getBytes("UTF-8"));
        out.close();

        final FeatureLibVersion[] versions = new FeatureLibVersion[3];
        final CountDownLatch checked = new CountDownLatch(1);
        UpdateChecker.check(context, new UpdateCallback() {
            public void onChecked(FeatureLibVersion local, FeatureLibVersion remote) {
                versions[0] = local;
                versions[1] = remote;
                checked.countDown();
            }
            public void onError(String message) {
                checked.countDown();
            }
        });
        assertTrue(checked.await(5, TimeUnit.SECONDS));
        assertEquals("old", versions[0].getVersionName());
        assertTrue(versions[1].version > versions[0].version);

        final int[] lastPercent = new int[1];
        final boolean[] success = new boolean[1];
        final CountDownLatch done = new CountDownLatch(1);
        UpdateTask.start(context, new TReportListener() {
            public void onProgress(int percent) {
                lastPercent[0] = percent;
            }
            public void onFinish(boolean ok, FeatureLibVersion version) {
                success[0] = ok;
                versions[2] = version;
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(success[0]);
        assertEquals(100, lastPercent[0]);
        assertEquals(versions[1].version, versions[2].version);
        assertEquals(versions[1].version, FeatureLib.readInstalled(context).version.version);
    }
}
