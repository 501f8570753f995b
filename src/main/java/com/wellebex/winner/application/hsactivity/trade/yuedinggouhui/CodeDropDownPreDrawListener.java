package com.wellebex.winner.application.hsactivity.trade.yuedinggouhui;

import android.view.ViewTreeObserver;

/**
 * Opens the code dropdown on the next draw, once the new candidate adapter is in place.
 */
final class CodeDropDownPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
  final InitApplyActivity activity;

  CodeDropDownPreDrawListener(InitApplyActivity paramInitApplyActivity)
  {
    this.activity = paramInitApplyActivity;
  }

  @Override
  public final boolean onPreDraw()
  {
    // Removed first so the dropdown opens on one draw only; a failure to show it is ignored and
    // the frame is still drawn.
    this.activity.codeEdit.getViewTreeObserver().removeOnPreDrawListener(this);
    try
    {
      this.activity.codeEdit.showDropDown();
    }
    catch (Exception localException)
    {
    }
    return true;
  }
}
