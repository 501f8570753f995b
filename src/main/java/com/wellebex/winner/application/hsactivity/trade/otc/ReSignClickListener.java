/*
 * After a successful signing alert, disables the sign button, blocks further confirms and reruns
 * checkAgreement, which now finds the signing recorded and proceeds.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.content.DialogInterface;

final class ReSignClickListener implements DialogInterface.OnClickListener
{
    final AgreementHandler handler;

    ReSignClickListener(AgreementHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        handler.owner.signDialog.getPositiveButton().setEnabled(false);
        AgreementSignDialog.canConfirm = false;
        AgreementSignDialog.checkAgreement(handler.owner);
    }
}
