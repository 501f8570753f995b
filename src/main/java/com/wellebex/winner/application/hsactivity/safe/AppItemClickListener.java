/*
 * Handles clicks on the per-app buttons of a SafeScannerAdapter row, where each view's tag holds
 * its row index into the adapter's items. The kill button stops the app if it is not yet marked
 * stopped, asks the system to uninstall it and drops the row. The stop button marks the app
 * stopped and stops its process. The delete toggle adds or removes the package in selectedPackages
 * and swaps which of the stop layout and kill button is visible.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.app.update.task.ScanEngine;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.model.AppInfo;
import com.wellebex.winner.tools.StringUtils;

final class AppItemClickListener implements View.OnClickListener {

  final SafeScannerAdapter adapter;

  AppItemClickListener(SafeScannerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {
    // getView sets each tag to an Integer position, so its text parses back to that index; -1 is
    // the fallback for a tag that does not parse, and it ends the handler.
    int val = StringUtils.parseInt(view.getTag().toString(), -1);
    if (val == -1)
      return;
    AppInfo appInfo = adapter.items.get(val);
    if (view.getId() == R.id.safe_app_kill) {
      // Stop failures are only logged, so the uninstall request below is still made even if the
      // process could not be stopped.
      if (!appInfo.isStopped()) {
        try {
          ScanEngine.stopProcess(adapter.context, appInfo.getPackageName());
        } catch (Exception localException1) {
          StringUtils.logError("\u505c\u6b62\u7a0b\u5e8f\u5931\u8d25[" + appInfo.getPackageName() + "]");
        }
      }
      try {
        Context localContext = adapter.context;
        String str = appInfo.getPackageName();
        // ACTION_DELETE with a package: URI asks the system to show its uninstall screen for that
        // package; the app is removed only if the user confirms there.
        Intent localIntent = new Intent("android.intent.action.DELETE", Uri.parse("package:" + str));
        localContext.startActivity(localIntent);
      } catch (Exception localException2) {
        StringUtils.logError("\u5378\u8f7d\u7a0b\u5e8f\u5931\u8d25[" + appInfo.getPackageName() + "]");
      }
      // The row is dropped at once, whatever the user does on the uninstall screen; later rows
      // shift down by one and getView re-tags them with their new positions on the redraw.
      adapter.items.remove(val);
      adapter.notifyDataSetChanged();
      return;
    }
    if (view.getId() == R.id.safe_app_stop) {
      // The stopped flag is set before the stop attempt, so the row shows as stopped, with its
      // stop button disabled by getView, even if stopProcess throws.
      appInfo.setStopped();
      try {
        ScanEngine.stopProcess(adapter.context, appInfo.getPackageName());
      } catch (Exception localException3) {
        StringUtils.logError("\u505c\u6b62\u7a0b\u5e8f\u5931\u8d25[" + appInfo.getPackageName() + "]");
      }
      adapter.notifyDataSetChanged();
      return;
    } else if (view.getId() == R.id.safe_app_delete) {
      // The stop layout and kill button are looked up under the clicked view's parent, so they
      // must share that parent with the delete toggle in the row layout.
      View localView1 = (View) view.getParent();
      View localView2 = localView1.findViewById(R.id.safe_app_stop_layout);
      View localView3 = localView1.findViewById(R.id.safe_app_kill);
      // Selection is by package name, not position, so it stays with the app when rows are
      // removed; the row is changed in place here to match what getView draws for the same state.
      if (adapter.selectedPackages.indexOf(appInfo.getPackageName()) == -1) {
        adapter.selectedPackages.add(appInfo.getPackageName());
        ((ImageView) view).setImageResource(R.drawable.delbtn2);
        localView2.setVisibility(View.GONE);
        localView3.setVisibility(View.VISIBLE);
      } else {
        adapter.selectedPackages.remove(appInfo.getPackageName());
        ((ImageView) view).setImageResource(R.drawable.delmystock);
        localView2.setVisibility(View.VISIBLE);
        localView3.setVisibility(View.GONE);
      }
    }
  }
}
