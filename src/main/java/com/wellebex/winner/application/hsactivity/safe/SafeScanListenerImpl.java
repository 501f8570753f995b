/*
 * Applies SafeScanner events to the widgets of a SafeScannerActivity, reading its package-private
 * fields directly. onScanStart resets the progress display. onScanProgress and onScanUpdate redraw
 * the progress bar and the remaining-value badge, and onAppFound appends one row. onScanUpdate
 * also replaces the whole list with the scanner's results, which lets a reopened screen catch up
 * with a scan already running or finished.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ListView;
import android.widget.Toast;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.model.AppInfo;

import java.util.List;

final class SafeScanListenerImpl implements SafeScanListener {

  final SafeScannerActivity activity;

  SafeScanListenerImpl(SafeScannerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onScanStart(int total) {
    // Resets the badge to "0" on the red background and shows the running state, hiding the tips
    // and restart button until onScanStop.
    activity.progressBar.setProgress(0);
    activity.valueText.setText("0");
    activity.valueText.setBackgroundResource(R.drawable.safe_icon_red_bg);
    activity.statusText.setText(R.string.safe_scanner_running);
    activity.progressLayout.setVisibility(View.VISIBLE);
    activity.tipsText.setVisibility(View.GONE);
    activity.restartButton.setVisibility(View.GONE);
    // The max comes from SafeScanCallback, which passes 100.
    activity.progressBar.setMax(total);
  }

  @Override
  public final void onScanComplete() {
    // The completion toast is shown only while the activity is finishing; otherwise completion
    // changes nothing on screen.
    if (activity.isFinishing()) {
      String type = "\u5feb\u901f\u626b\u63cf";
      if (SafeScanner.getInstance(activity).getScanType() == 1)
        type = "\u5b89\u5168\u626b\u63cf";
      Toast.makeText(activity, type + "\u5df2\u5b8c\u6210.", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public final void onScanStop() {
    activity.statusText.setText(R.string.safe_scanner_end);
    activity.progressLayout.setVisibility(View.GONE);
    activity.tipsText.setVisibility(View.VISIBLE);
    activity.restartButton.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onScanUpdate(int progress, int total,
      int remaining, List<AppInfo> results) {
    activity.progressBar.setMax(total);
    activity.progressBar.setProgress(progress);
    // Exactly 100 clears the badge text and shows the plain icon; other values show the number,
    // and the background switches to safe_icon_bg only above 20, so 20 or less keeps the previous
    // background, such as the red one from onScanStart.
    if (remaining == 100) {
      activity.valueText.setText("");
      activity.valueText.setBackgroundResource(R.drawable.safe_icon);
    } else {
      activity.valueText.setText(String.valueOf(remaining));
      if (remaining > 20)
        activity.valueText.setBackgroundResource(R.drawable.safe_icon_bg);
    }
    // The tip appears once remaining falls below progress, which happens after apps are found,
    // e.g. progress 50 and remaining 41; the isShown check stops the animation from restarting on
    // later updates.
    if ((remaining < progress) && (!activity.listTipsText.isShown())) {
      activity.listTipsText.setVisibility(View.VISIBLE);
      // Scales X from 1.0 to 1.1 and Y from 0 to 1 over one second, with both pivots relative to
      // the view itself (type 1): x at 0 and y at 2.0, twice its height down.
      ScaleAnimation localScaleAnimation = new ScaleAnimation(1.0F, 1.1F, 0.0F,
          1.0F, 1, 0.0F, 1, 2.0F);
      localScaleAnimation.setDuration(1000L);
      activity.listTipsText.startAnimation(localScaleAnimation);
    }
    // After this the adapter's items are the same list object as SafeScanner.results, and
    // SafeScanCallback's contains check keeps an app that onAppFound added from being added a
    // second time.
    activity.adapter.setItems(results);
    activity.adapter.notifyDataSetChanged();
    // Scrolls to the newest row so the latest result stays in view.
    activity.resultList.setSelection(-1 + activity.adapter.getCount());
  }

  @Override
  public final void onAppFound(AppInfo appInfo) {
    // Before any onScanUpdate, addItem creates the adapter's own list, separate from the scanner's
    // results.
    activity.adapter.addItem(appInfo);
    activity.adapter.notifyDataSetChanged();
    ListView listView = activity.resultList;
    int selection = activity.adapter.getCount() - 1;
    listView.setSelection(selection);
  }

  @Override
  public final void onScanProgress(int progress, int remaining) {
    // Same badge and tip rules as onScanUpdate, without touching the max or the list.
    activity.progressBar.setProgress(progress);
    if (remaining == 100) {
      activity.valueText.setText("");
      activity.valueText.setBackgroundResource(R.drawable.safe_icon);
    } else {
      activity.valueText.setText(String.valueOf(remaining));
      if (remaining > 20)
        activity.valueText.setBackgroundResource(R.drawable.safe_icon_bg);
    }
    if ((remaining < progress) && (!activity.listTipsText.isShown())) {
      activity.listTipsText.setVisibility(View.VISIBLE);
      ScaleAnimation localScaleAnimation = new ScaleAnimation(1.0F, 1.1F, 0.0F,
          1.0F, 1, 0.0F, 1, 2.0F);
      localScaleAnimation.setDuration(1000L);
      activity.listTipsText.startAnimation(localScaleAnimation);
    }
  }
}
