/*
 * Entry screen for the security scan features. Its quick, all and update buttons share one
 * SafeActivityClickListener. Each time the screen resumes, it reads the last scan date from the
 * settings store. It then shows either that date with a status count from
 * StringUtils.getSafeStatus, or a no-scan label with the status area hidden.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.StringUtils;

public class SafeActivity extends AbstractActivity {

  private TextView safeTime;
  private TextView safeTimeLabel;
  private TextView safeOutDay;
  private View safeOutDayLayout;
  private View safeOutDay1;
  private View safeOutDay2;
  private View safeOutDay3;

  /**
   * Created with the field, before onWellebexCreate, and set on all three buttons there.
   */
  private View.OnClickListener clickListener = new SafeActivityClickListener(this);

  @Override
  public void onWellebexCreate(Bundle paramBundle) {
    setContentView(R.layout.safe_activity);
    findViewById(R.id.safe_scanner_quick).setOnClickListener(clickListener);
    findViewById(R.id.safe_scanner_all).setOnClickListener(clickListener);
    findViewById(R.id.safe_update).setOnClickListener(clickListener);
    safeTimeLabel = (TextView) findViewById(R.id.safe_time_label);
    safeTime = (TextView) findViewById(R.id.safe_time);
    safeOutDayLayout = findViewById(R.id.safe_out_day_layout);
    safeOutDay = (TextView) findViewById(R.id.safe_out_day);
    safeOutDay1 = findViewById(R.id.safe_out_day1);
    safeOutDay2 = findViewById(R.id.safe_out_day2);
    safeOutDay3 = findViewById(R.id.safe_out_day3);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The key is used with its spelling as written; SafeActivityClickListener writes the same key,
    // so both must stay in step.
    String time = WinnerApplication2.getInstance().getSettingsStore().getString("last_sacnner_time");
    if (!TextUtils.isEmpty(time)) {
      safeTimeLabel.setText(R.string.safe_time);
      safeTime.setVisibility(View.VISIBLE);
      safeTime.setText(time);
      safeOutDayLayout.setVisibility(View.VISIBLE);
      int day = StringUtils.getSafeStatus();
      // A status of 0 hides the three extra out-day views and shows a fixed message; any other
      // value, such as 3, is shown as the number "3" with those views visible.
      if (day == 0) {
        safeOutDay1.setVisibility(View.GONE);
        safeOutDay2.setVisibility(View.GONE);
        safeOutDay3.setVisibility(View.GONE);
        safeOutDay.setText("\u7cfb\u7edf\u72b6\u6001\u826f\u597d");
      } else {
        safeOutDay1.setVisibility(View.VISIBLE);
        safeOutDay2.setVisibility(View.VISIBLE);
        safeOutDay3.setVisibility(View.VISIBLE);
        safeOutDay.setText(String.valueOf(day));
      }
    } else {
      safeTimeLabel.setText(R.string.safe_time_null);
      safeTime.setVisibility(View.GONE);
      // INVISIBLE rather than GONE keeps the layout's space reserved, so the views around it do
      // not move.
      safeOutDayLayout.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public CharSequence getCustomeTitle() {
    return getActivityStruct().getTitle();
  }
}
