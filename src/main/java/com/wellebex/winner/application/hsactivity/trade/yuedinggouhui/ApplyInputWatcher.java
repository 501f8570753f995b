/*
 * Overflow callback of the code field's watcher. It raises skipNextInput when the overflowing text
 * is exactly "-", so ApplyCodeTextWatcher ignores the next change.
 */
package com.wellebex.winner.application.hsactivity.trade.yuedinggouhui;

import com.wellebex.winner.application.hsactivity.base.listener.InputTextListener;

final class ApplyInputWatcher
  implements InputTextListener
{
  final InitApplyActivity activity;

  ApplyInputWatcher(InitApplyActivity paramInitApplyActivity)
  {
    this.activity = paramInitApplyActivity;
  }

  @Override
  public final void onOverflow(CharSequence paramCharSequence)
  {
    if (paramCharSequence.toString().equals("-"))
      this.activity.skipNextInput = true;
  }
}
