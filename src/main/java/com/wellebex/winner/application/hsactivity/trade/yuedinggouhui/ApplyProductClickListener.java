/*
 * Handles a tap on a code suggestion. It clears the form, takes the tapped position as the row of
 * queryResult, stores that product and its market as the request, and then loads accounts for the
 * market or reports the code as not found.
 */
package com.wellebex.winner.application.hsactivity.trade.yuedinggouhui;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils2;

final class ApplyProductClickListener
  implements AdapterView.OnItemClickListener
{
  final InitApplyActivity activity;

  ApplyProductClickListener(InitApplyActivity paramInitApplyActivity)
  {
    this.activity = paramInitApplyActivity;
  }

  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // resetForm must run first because it sets request to null; calling it later would wipe the
    // selection built below.
    this.activity.resetForm();
    this.activity.queryResult.setRowIndex(paramInt);
    this.activity.request = new Holding();
    // The long stock type is narrowed to short, as in the lookup path of handleQueryResult.
    this.activity.request.setProduct(new Identifier(this.activity.queryResult.getStockCode(), (short)(int)this.activity.queryResult.getStockType()));
    this.activity.request.setStockCode(StringUtils2.getDisplayName(this.activity.queryResult));
    this.activity.marketCode = this.activity.queryResult.getExchangeType();
    this.activity.codeEdit.setOverlayText(StringUtils2.getDisplayName(this.activity.queryResult));
    // Both a non-blank name and a non-blank exchange type are needed. A row with a blank exchange
    // type, for example, leads to the not-found message for that row's type.
    if ((this.activity.queryResult.getStockName().trim().length() > 0) && (this.activity.marketCode.trim().length() > 0))
    {
      this.activity.loadAccountsForMarket();
      return;
    }
    InitApplyActivity.reportCodeNotFound(this.activity, (short)(int)this.activity.queryResult.getStockType());
  }
}
