/*
 * Builds app-styled alert dialogs from a layout with a title, a content text and buttons.
 * showExitDialog asks whether to quit and wires its OK button to DismissListener. showDialog
 * inflates the layout, makes the cancel button close the dialog, shows it and sizes its window to
 * the measured content.
 */
package com.wellebex.winner.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.wellebex.winner.trades.R;

public final class DialogHelper
{
  public static void showExitDialog(Activity activity)
  {
    AlertDialog dialog = new AlertDialog.Builder(activity).create();
    StringUtils.showDialog(activity, dialog, R.layout.alert_dialog_default, "确定退出" + activity.getResources().getString(R.string.app_name) + "?", null, Boolean.valueOf(false)).findViewById(R.id.btn_ok).setOnClickListener(new DismissListener(dialog));
  }

  public static View showDialog(Context context, AlertDialog dialog, int layoutID, String titleStr, String contentStr)
  {
    View view = View.inflate(context, layoutID, null);
    TextView title = (TextView)view.findViewById(R.id.tv_title);
    TextView content = (TextView)view.findViewById(R.id.tv_content);
    title.setText(titleStr);
    content.setText(contentStr);
    content.setVisibility(View.VISIBLE);
    view.findViewById(R.id.btn_cancel).setOnClickListener(new DismissOnClickListener(dialog));
    // Measuring with both specs at 0 (UNSPECIFIED) gives the layout's natural width, which later
    // becomes the window width.
    view.measure(0, 0);
    // show comes before setContentView because an AlertDialog builds its own content when it is
    // first shown, and that would replace a view set earlier.
    dialog.show();
    dialog.setContentView(view);
    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
    params.width = view.getMeasuredWidth();
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    dialog.getWindow().setAttributes(params);
    return view;
  }
}
