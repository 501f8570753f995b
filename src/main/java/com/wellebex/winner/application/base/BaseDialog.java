package com.wellebex.winner.application.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

/**
 * Base of the app's pop-up dialogs (new-stock notices, one-click purchase): no title bar, a
 * transparent window so the layout draws its own frame, closed by the back key or a touch outside.
 * A subclass sets its content in onCreate() or initView(), which are called in that order when
 * the dialog is first shown.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        setCanceledOnTouchOutside(true);
        onCreate();
        initView();
    }

    /** Sets the content view and binds the views. */
    public void onCreate() {
    }

    /** Same hook as onCreate(), under the name some dialogs use. */
    public void initView() {
    }
}
