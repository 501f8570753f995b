package com.wellebex.winner.tools;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click listener that dismisses the AlertDialog given at construction, whatever view was clicked.
 */
final class DismissOnClickListener
  implements View.OnClickListener
{
  final AlertDialog dialog;

  DismissOnClickListener(AlertDialog dialog)
  {
    this.dialog = dialog;
  }

  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
