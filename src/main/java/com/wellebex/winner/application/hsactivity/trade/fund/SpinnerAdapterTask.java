/*
 * Attaches the branch-name adapter built by FundOpenAccountHandler to the activity's
 * departmentSpinner. It is posted via runOnUiThread because Android views may only be changed on
 * the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.ArrayAdapter;

final class SpinnerAdapterTask implements Runnable {
   final FundOpenAccountHandler handler;

   final ArrayAdapter adapter;

   SpinnerAdapterTask(FundOpenAccountHandler handler, ArrayAdapter departmentAdapter) {
      this.handler = handler;
      this.adapter = departmentAdapter;
   }

   @Override
   public final void run() {
      handler.activity.departmentSpinner.setAdapter(adapter);
   }
}
