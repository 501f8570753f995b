/*
 * Scanner screen that shows the progress of the shared SafeScanner and the apps it finds. On
 * creation it binds its widgets, attaches a SafeScannerAdapter to the result list and registers
 * its listener on the singleton. It then asks the singleton to scan the type passed in the intent.
 * The listener and click listener reach back into the package-private fields declared here.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

public class SafeScannerActivity extends AbstractActivity {

  TextView valueText;
  TextView statusText;
  TextView tipsText;
  TextView listTipsText;
  private Button stopButton;
  Button restartButton;
  ListView resultList;
  ProgressBar progressBar;
  View progressLayout;
  SafeScannerAdapter adapter;
  /**
   * Created with the field, before the widgets are bound in onWellebexCreate, so it relies on scan
   * being called only after binding.
   */
  SafeScanListener scanListener = new SafeScanListenerImpl(this);
  View.OnClickListener clickListener = new ScannerClickListener(this);

  @Override
  public void onWellebexCreate(Bundle paramBundle) {
    setContentView(R.layout.safe_scanner_activity);
    valueText = (TextView) findViewById(R.id.safe_scanner_value);
    statusText = (TextView) findViewById(R.id.safe_scanner_status);
    progressLayout = findViewById(R.id.safe_scanner_progress_layout);
    progressBar = (ProgressBar) findViewById(R.id.safe_scanner_progress);
    stopButton = (Button) findViewById(R.id.safe_scanner_stop);
    tipsText = (TextView) findViewById(R.id.safe_scanner_tips);
    listTipsText = (TextView) findViewById(R.id.safe_scanner_list_tips);
    restartButton = (Button) findViewById(R.id.safe_scanner_restart);
    resultList = (ListView) findViewById(R.id.safe_scanner_list);

    stopButton.setOnClickListener(clickListener);
    restartButton.setOnClickListener(clickListener);
    adapter = new SafeScannerAdapter(this);
    resultList.setAdapter(adapter);
    // The listener must be set before scan, because scan may replay the stored state to it at
    // once; this replaces any listener left by an earlier screen.
    SafeScanner.getInstance(this).setListener(scanListener);
    // A missing extra means type 0.
    int type = getIntent().getIntExtra("type", 0);
    SafeScanner.getInstance(this).scan(type);
  }

  @Override
  public CharSequence getCustomeTitle() {
    return getActivityStruct().getTitle();
  }

}
