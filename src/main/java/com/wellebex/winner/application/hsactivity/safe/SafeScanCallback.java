/*
 * Turns the scan engine's TaskListener events into updates of SafeScanner's shared fields and
 * forwards them to the scanner's current SafeScanListener, if one is set. The fields written here
 * are scanning, finished, progress, remaining, scannedCount and results. SafeScanner.scan replays
 * them to a listener that attaches later.
 */
package com.wellebex.winner.application.hsactivity.safe;

import com.app.update.task.ScanResult;
import com.app.update.task.TaskListener;
import com.wellebex.winner.model.AppInfo;

final class SafeScanCallback implements TaskListener {

  final SafeScanner manager;

  SafeScanCallback(SafeScanner manager) {
    this.manager = manager;
  }

  @Override
  public final void onStart() {
    manager.scanning = true;
    // total is fixed at 100 because progress and remaining are scaled to percentages in
    // onProgress.
    manager.total = 100;
    if (manager.listener != null) {
      manager.listener.onScanStart(manager.total);
      manager.listener.onScanUpdate(manager.progress,
          manager.total, manager.remaining, manager.results);
    }
  }

  @Override
  public final void onStop() {
    manager.scanning = false;
    if (manager.listener != null)
      manager.listener.onScanStop();
  }

  @Override
  public final void onFinish() {
    manager.finished = true;
    manager.scanning = false;
    if (manager.listener != null)
      manager.listener.onScanComplete();
  }

  @Override
  public final void onPause() {
    manager.scanning = false;
  }

  @Override
  public final void onProgress(ScanResult result,
      int curProgress, int totalProgress) {
    // Only type 1 results are counted; an AppInfo is built and recorded only while a listener is
    // set, and the contains check, which uses AppInfo equality, keeps duplicates out of results.
    if (result.type == 1) {
      manager.scannedCount += 1;
      if (manager.listener != null) {
        AppInfo appInfo = new AppInfo(result.name, result.packageName);
        manager.listener.onAppFound(appInfo);
        if (!manager.results.contains(appInfo))
          manager.results.add(appInfo);
      }
    }
    // Integer percentages: curProgress 30 of totalProgress 60 with 5 apps found gives progress 50
    // and remaining (30-5)*100/60 = 41; totalProgress must not be 0.
    manager.progress = (curProgress * 100 / totalProgress);
    manager.remaining = ((curProgress - manager.scannedCount) * 100 / totalProgress);
    if (manager.listener != null)
      manager.listener.onScanProgress(manager.progress, manager.remaining);
  }
}
