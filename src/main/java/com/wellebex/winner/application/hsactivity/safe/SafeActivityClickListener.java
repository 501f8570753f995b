/*
 * Routes the SafeActivity button clicks. The quick and all buttons each store today's date under
 * the last-scan key and then open the scanner screen through ActivityNavigator, passing a "type"
 * extra of 0 or 1. The update button opens the updater screen. A scan launch is refused with a
 * toast while the shared SafeScanner reports a running scan of the other type.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ActivityNavigator;

import java.text.SimpleDateFormat;
import java.util.Date;

final class SafeActivityClickListener implements View.OnClickListener {

  final SafeActivity activity;

  SafeActivityClickListener(SafeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (view.getId()) {
      case R.id.safe_scanner_quick:
        SafeScanner quickScanner = SafeScanner.getInstance(activity);
        // The quick button sends type 0 but checks for a running type 1 scan, because
        // SafeScanner.scan would refuse a different type while scanning; a running scan of the
        // same type is let through so the scanner screen can show its progress.
        if (quickScanner.isScanning(1)) {
          Toast.makeText(activity, "\u5b89\u5168\u626b\u63cf\u6b63\u5728\u626b\u63cf\u4e2d, \u8bf7\u5148\u505c\u6b62.", Toast.LENGTH_SHORT).show();
          return;
        }

        // The date is stored as yyyy-MM-dd before navigating, so it is recorded even if the scan
        // is later stopped or refused by SafeScanner.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time = format.format(new Date());
        WinnerApplication2.getInstance().getSettingsStore().putString("last_sacnner_time",
            time);

        Intent intent = new Intent();
        intent.putExtra("type", 0);
        ActivityNavigator.navigate(activity, "1-31-1", intent);
        break;
      case R.id.safe_scanner_all:
        SafeScanner allScanner = SafeScanner.getInstance(activity);
        // The all button mirrors the quick one: it sends type 1 and is refused only while a type 0
        // scan runs.
        if (allScanner.isScanning(0)) {
          Toast.makeText(activity, "\u5feb\u901f\u626b\u63cf\u6b63\u5728\u626b\u63cf\u4e2d, \u8bf7\u5148\u505c\u6b62.", Toast.LENGTH_SHORT).show();
          return;
        }

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String timeStr = df.format(new Date());
        WinnerApplication2.getInstance().getSettingsStore().putString("last_sacnner_time",
            timeStr);

        Intent intent1 = new Intent();
        intent1.putExtra("type", 1);
        ActivityNavigator.navigate(activity, "1-31-2", intent1);
        break;
      case R.id.safe_update:
        ActivityNavigator.navigate(activity, "1-31-3");
        break;
    }
  }
}
