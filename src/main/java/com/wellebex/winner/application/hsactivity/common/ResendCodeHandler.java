/*
 * Applies ResendCodeThread's messages to its view on the thread that created the handler. A what
 * of 1 disables the view; 2 ends the countdown by restoring colour, text and enabled state; 3
 * shows the countdown text carried in obj. Other values are ignored.
 */
package com.wellebex.winner.application.hsactivity.common;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.register.views.VerifyCodeRegisterView;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.trades.R;

final class ResendCodeHandler extends Handler {
    final ResendCodeThread owner;

    ResendCodeHandler(ResendCodeThread thread) {
        this.owner = thread;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.owner.view.setEnabled(false);
                return;
            case 2:
                // Only the view with id sign_btn gets its background colour reset.
                if (this.owner.view.getId() == R.id.sign_btn) {
                    this.owner.view.setBackgroundColor(StockColors.getColorById(R.color._f24957));
                }
                // Text is restored only when the thread captured it, that is, for a TextView with
                // the countdown switched on.
                if (this.owner.showCountdown) {
                    ((TextView) this.owner.view).setText(this.owner.baseText);
                }
                VerifyCodeRegisterView.countingDown = false;
                this.owner.view.setEnabled(true);
                return;
            case 3:
                if (this.owner.showCountdown) {
                    String result = msg.obj.toString();
                    ((TextView) this.owner.view).setText(result);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
