/*
 * Process-wide singleton that owns the scan engine and the state of the current scan, so a scan
 * and its results outlive a closed and reopened scanner screen. scan decides whether to refuse the
 * request, replay the stored state to the listener, or start a new scan. The engine reports back
 * through SafeScanCallback, which writes the package-private fields read here.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.content.Context;
import android.widget.Toast;

import com.app.update.task.ScanEngine;
import com.app.update.task.ScanEngineFactory;
import com.app.update.task.TaskListener;
import com.wellebex.winner.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public final class SafeScanner {

  /**
   * 0 selects the quick scan and 1 the safe scan in startScan; the value changes only when a new
   * scan starts.
   */
  private int scanType = 0;

  SafeScanListener listener;
  private Context context;
  private ScanEngine engine;
  boolean scanning = false;
  boolean finished = false;
  int scannedCount = 0;
  int progress = 0;
  int total = 0;
  int remaining = 0;
  /**
   * Built during field initialization, before the constructor hands it to ScanEngineFactory, so
   * the engine gets a callback that is already bound to this instance.
   */
  private TaskListener engineCallback = new SafeScanCallback(this);
  private static SafeScanner instance;
  List<AppInfo> results;

  private SafeScanner(Context context) {
    this.context = context;
    this.engine = ScanEngineFactory.create(context, this.engineCallback);
  }

  /**
   * Only the application context from the first call is kept. Later contexts are ignored for the life of the
   * process.
   */
  public static SafeScanner getInstance(Context paramContext) {
    if (instance == null)
      instance = new SafeScanner(paramContext.getApplicationContext());
    return instance;
  }

  public final void scan(int type) {
    // A different type is refused only while a scan runs; after a scan ends, a request of another
    // type starts a new scan.
    if ((scanType != type) && (scanning)) {
      String str = "\u5feb\u901f\u626b\u63cf";
      if (scanType == 1)
        str = "\u5b89\u5168\u626b\u63cf";
      Toast.makeText(context, str + "\u6b63\u5728\u626b\u63cf, \u8bf7\u5148\u505c\u6b62.", Toast.LENGTH_SHORT).show();
      return;
    }
    // A scan of the same type that is running or finished replays the stored state, and a finished
    // one also triggers onScanStop so the screen shows its ended state. Otherwise a fresh scan
    // starts: nothing run yet, a stopped or paused scan, or another type after the last one ended.
    if ((scanning) || ((scanType == type) && (finished))) {
      if (listener != null)
        listener.onScanUpdate(progress, total, remaining, results);
      if (finished)
        listener.onScanStop();
    } else {
      scanType = type;
      startScan();
    }
  }

  /**
   * Clears the counters and results but leaves scanType and scanning unchanged; scanning is left
   * for the engine callbacks to clear.
   */
  public final void reset() {
    scannedCount = 0;
    progress = 0;
    total = 0;
    remaining = 0;
    finished = false;
    results = new ArrayList<AppInfo>();
    engine.stopScan();
  }

  /**
   * scanning is set true here rather than waiting for the engine's onStart, so an immediate second
   * scan call replays the state instead of starting another scan.
   */
  public final void startScan() {
    scannedCount = 0;
    progress = 0;
    total = 0;
    remaining = 0;
    scanning = true;
    finished = false;
    results = new ArrayList<AppInfo>();
    if (scanType == 1) {
      engine.startSafeScan();
      return;
    }
    engine.startQuickScan();
  }

  /**
   * True only for a running scan of exactly this type, so a finished or different-type scan
   * returns false.
   */
  public final boolean isScanning(int type) {
    return (this.scanType == type) && (this.scanning);
  }

  public final int getScanType() {
    return this.scanType;
  }

  public final void setListener(SafeScanListener listener) {
    this.listener = listener;
  }
}
