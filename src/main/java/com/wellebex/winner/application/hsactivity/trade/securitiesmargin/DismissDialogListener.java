/*
 * Dialog button listener for DanBWDActivity dialogs. Clicking the button only dismisses the dialog
 * it belongs to and has no other effect.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

/**
 * 关闭对话框响应
 */
final class DismissDialogListener implements DialogInterface.OnClickListener
{
  final DanBWDActivity activity;

  DismissDialogListener(DanBWDActivity act){
	  this.activity = act;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
