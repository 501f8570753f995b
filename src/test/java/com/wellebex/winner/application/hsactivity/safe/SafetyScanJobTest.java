package com.wellebex.winner.application.hsactivity.safe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.tools.AtHome;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A12: the safety centre (1-31, the trade login's title button): a quick scan of the installed
 * applications lists the risky one, and the centre then shows the day of the check.
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyScanJobTest {
    @Test
    public void quickScanFindsTheRiskyApplication() throws Exception {
        // the phone has a root tool and a plain application installed
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app("eu.chainfire.supersu"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app("com.example.notes"));
        Phone phone = AtHome.phone().tap("安全中心").waitFor(300);
        assertTrue(phone.current() instanceof SafeActivity);
        assertTrue(phone.texts().toString(), phone.texts().contains("尚未进行安全体检"));

        phone.tap("快速扫描");
        AtHome.until(phone, "扫描完成");
        assertTrue(phone.current() instanceof SafeScannerActivity);
        assertTrue(phone.texts().toString(), phone.texts().contains("扫描完成"));
        assertTrue(phone.texts().contains("eu.chainfire.supersu"));
        assertFalse(phone.texts().contains("com.example.notes"));

        phone.back();
        assertTrue(phone.current() instanceof SafeActivity);
        assertTrue(phone.texts().toString(), phone.texts().contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        assertTrue(phone.texts().contains("系统状态良好"));
    }

    private static PackageInfo app(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        return info;
    }
}
