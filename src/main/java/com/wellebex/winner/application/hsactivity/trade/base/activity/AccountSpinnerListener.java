/*
 * Reacts to a spinner selection on LoginActivity by clearing the safety password field and, when
 * safety options exist, applying the safety type at the selected position.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;

final class AccountSpinnerListener
  implements AdapterView.OnItemSelectedListener
{
  final LoginActivity activity;

  AccountSpinnerListener(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }

  @Override
  public final void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The field is cleared on every selection, even when no safety options are loaded.
    this.activity.safetyPassword.setText("");
    if (this.activity.safetyItems != null)
    {
      // An empty list has no type to apply at any position, so nothing further happens.
      if (this.activity.safetyItems.size() == 0)
        return;
      this.activity.applySafetyType(paramInt);
    }
  }

  @Override
  public final void onNothingSelected(AdapterView<?> paramAdapterView)
  {
  }
}
