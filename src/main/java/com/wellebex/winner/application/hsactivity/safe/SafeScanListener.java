/*
 * Callbacks that SafeScanner and its engine callback send to the scanner screen: start, percentage
 * progress, each app found, a full state replay, completion and stop.
 */
package com.wellebex.winner.application.hsactivity.safe;

import com.wellebex.winner.model.AppInfo;

import java.util.List;

interface SafeScanListener {

  void onScanUpdate(int progress, int total, int remaining,
      List<AppInfo> results);

  void onAppFound(AppInfo appInfo);

  void onScanProgress(int progress, int remaining);

  void onScanStart(int total);

  void onScanComplete();

  void onScanStop();
}
