/*
 * Click listener for the stock-account choice dialog. It closes the dialog, then writes the entry
 * at the clicked index of items into stockAccountEdit.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

/**
 * 显示对话框按钮点击监听器
 */
final class StockAccountDialogListener implements DialogInterface.OnClickListener
{
  final DanBWDActivity activity;

  final String[] items;

  StockAccountDialogListener(DanBWDActivity act, String[] paramArrayOfString){
	  this.activity = act;
	  this.items = paramArrayOfString;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    this.activity.stockAccountEdit.setText(this.items[which]);
  }
}
