/*
 * Receives a stock code picked from a dropdown list. It collapses the code field's dropdown to
 * zero height, then passes the code to the activity's setCodeText.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.trade.items.StringValueCallback;

/**
 * 从下拉列表中选定股票
 */
final class DropdownValueCallback implements StringValueCallback
{
  final DanBWDActivity activity;

  DropdownValueCallback(DanBWDActivity act){
	  this.activity = act;
  }

  @Override
  public final void onValueSelected(String code)
  {
    this.activity.codeEdit.setDropDownHeight(0);
    this.activity.setCodeText(code);
  }
}
