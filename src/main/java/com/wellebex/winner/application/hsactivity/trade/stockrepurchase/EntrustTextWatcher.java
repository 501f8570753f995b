/*
 * Triggers RepurchaseZhanqiEntrustPage.recalculate() after each text edit, but only while the
 * page's entrustAmount is not empty.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.tools.StringUtils;

final class EntrustTextWatcher
  implements TextWatcher
{
  final RepurchaseZhanqiEntrustPage page;

  EntrustTextWatcher(RepurchaseZhanqiEntrustPage paramRepurchaseZhanqiEntrustPage)
  {
    this.page = paramRepurchaseZhanqiEntrustPage;
  }

  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
    // The check reads the page's entrustAmount rather than the edited text, and the before and
    // on-change callbacks do nothing, so recalculation happens at most once per edit.
    if (!StringUtils.isEmpty(page.entrustAmount))
    {
      page.recalculate();
      return;
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
