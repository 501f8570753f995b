/*
 * Opens the code field's dropdown once, just before the next draw, and always lets that frame
 * draw.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.ViewTreeObserver;

final class DropDownPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    DropDownPreDrawListener(BuildDropDownRunnable var1)
    {
        this.runnable = var1;
    }

    public final boolean onPreDraw()
    {
        // Removing itself first keeps it from reopening the dropdown on later frames.
        this.runnable.activity.stockCodeEdit.getViewTreeObserver().removeOnPreDrawListener(this);

        // Any exception from showDropDown is ignored.
        try
        {
            this.runnable.activity.stockCodeEdit.showDropDown();
        }
        catch (Exception var3)
        {
            return true;
        }

        return true;
    }

    private final BuildDropDownRunnable runnable;
}
