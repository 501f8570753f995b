/*
 * Reacts to each change of the code field on the initial-application screen. It decides whether to
 * query codes, enter lookup mode for a full-length code, or just close the suggestion list. The
 * decision uses flags shared with InitApplyActivity and ApplyInputWatcher.
 */
package com.wellebex.winner.application.hsactivity.trade.yuedinggouhui;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

final class ApplyCodeTextWatcher
  implements QueryResultListener
{
  final InitApplyActivity activity;

  ApplyCodeTextWatcher(InitApplyActivity paramInitApplyActivity)
  {
    this.activity = paramInitApplyActivity;
  }

  @Override
  public final void onTextChanged(CharSequence paramCharSequence)
  {
    // ApplyInputWatcher sets this flag when the overflow text is "-", and exactly one following
    // change is ignored.
    if (this.activity.skipNextInput)
    {
      this.activity.skipNextInput = false;
      return;
    }
    // A query runs only outside resetForm, and only when there is no chosen product or the text
    // differs from its product name.
    if ((!this.activity.suppressQuery) && ((this.activity.request == null) || (!this.activity.request.getProductName().equals(paramCharSequence.toString()))))
    {
      if (paramCharSequence.toString().trim().length() > this.activity.maxCodeLength)
        return;
      // At exactly maxCodeLength characters, such as "600519" at 6, the form is reset and the
      // reply is handled in lookup mode, which auto-selects a single match. Shorter text such as
      // "6005" keeps a drop-down a quarter of the screen high.
      if (paramCharSequence.length() == this.activity.maxCodeLength)
      {
        this.activity.codeLookup = true;
        this.activity.codeEdit.setAdapter(null);
        this.activity.codeEdit.setDropDownHeight(0);
        this.activity.resetForm();
        this.activity.marketCode = "";
      }
      else
      {
        this.activity.codeEdit.setDropDownHeight(WinnerApplication2.screenHeight / 4);
      }
      if (paramCharSequence.length() > 0)
      {
        this.activity.queryByCode(paramCharSequence);
        return;
      }
      this.activity.resetForm();
      return;
    }
    // Otherwise the list is closed and the next code reply is handled in lookup mode.
    this.activity.codeLookup = true;
    this.activity.codeEdit.setAdapter(null);
    this.activity.codeEdit.setDropDownHeight(0);
  }
}
