/*
 * Shows a dialog in the Theme_Transparent style built from the fund_fixed_confirm_dialog layout,
 * filling its two text views and its button from the constructor strings. The button's
 * FundConfirmClickListener is the one handler attached; it dismisses the dialog and clears the
 * shared StringUtils fields. Showing is skipped while a dialog for the same context is up.
 */
package com.wellebex.winner.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.trades.R;

final class FundConfirmDialogTask implements Runnable {
    FundConfirmDialogTask(Context context1, String s, String s1,
                          String s2) {
        context = context1;
        text1 = s;
        text2 = s1;
        buttonText = s2;
        listener = null;
    }

    public final void run() {
        try {
            if (StringUtils.dialog == null || !StringUtils.dialog.isShowing() || StringUtils.dialogContext != context) {
                View view = View.inflate(context, R.layout.fund_fixed_confirm_dialog, null);
                TextView textview = (TextView) view.findViewById(R.id.content1);
                TextView textview1 = (TextView) view.findViewById(R.id.content2);
                Button button = (Button) view.findViewById(R.id.confirm_btn);
                textview.setText(text1);
                textview1.setText(text2);
                button.setText(buttonText);
                // No cancelable flag is set, so the builder default lets back close the dialog
                // without clearing the shared fields; the isShowing test still lets the next
                // request through.
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_Transparent);
                button.setOnClickListener(new FundConfirmClickListener(this));
                // show() must come before setContentView, which then replaces the builder's empty
                // alert content with the inflated view.
                StringUtils.dialog = builder.show();
                StringUtils.dialog.setContentView(view);
                StringUtils.dialogContext = context;
            }
        } catch (WindowManager.BadTokenException badtokenexception) {
            ThrowableExtension.printStackTrace(badtokenexception);
        }
    }

    final Context context;
    final String text1;
    final String text2;
    final String buttonText;
    final DialogInterface.OnClickListener listener;
}
