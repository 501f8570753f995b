/*
 * Shows a non-cancelable alert and holds the caller inside a nested message loop until that loop
 * ends, then returns the stored result. The public show() does nothing, so showAndWait is the only
 * display path. dismiss() clears the waiting flag.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public abstract class BlockingAlertDialog extends AlertDialog
{
    /**
     * Set by the first showAndWait call, which also dismisses any earlier showing. The overridden
     * dismiss() clears it.
     */
    private boolean isWaiting;
    private DialogInterface.OnClickListener confirmListener;
    Handler handler;
    Object result;
    
    public BlockingAlertDialog(final Context context) {
        super(context);
        this.isWaiting = false;
        this.confirmListener = new ConfirmClickListener(this);
        this.setCancelable(false);
    }
    
    /**
     * The positive button is attached here rather than in the constructor, so it only exists once
     * this is called.
     */
    public final void resetColorType() {
        this.setButton(DialogInterface.BUTTON_POSITIVE, "\u786e\u5b9a", this.confirmListener);
    }
    
    public final Object showAndWait() {
        if (!this.isWaiting) {
            this.isWaiting = true;
            super.dismiss();
        }
        this.handler = new ResultHandler(this);
        super.show();
        // Blocks in a nested message loop; a RuntimeException ends it.
        try {
            Looper.getMainLooper();
            Looper.loop();
        }
        catch (RuntimeException ex) {}
        // Returns whatever result holds when the loop exits, which is null if nothing assigned it.
        return this.result;
    }
    
    @Override
    public void dismiss() {
        this.isWaiting = false;
        super.dismiss();
    }
    
    @Override
    public void show() {
    }
    
    /**
     * Subclasses turn an int into the result object.
     */
    protected abstract Object resolveResult(final int p0);
    
}
