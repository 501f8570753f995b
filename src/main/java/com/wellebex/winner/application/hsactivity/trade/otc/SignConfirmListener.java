/*
 * Confirms the e-contract from the confirm dialog's positive button.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequests;

final class SignConfirmListener implements DialogInterface.OnClickListener
{
    final AgreementSignDialog owner;

    SignConfirmListener(AgreementSignDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        if (which == DialogInterface.BUTTON_POSITIVE)
        {
            // In mode "2" with the contract already signed, the dialog closes and the trade
            // proceeds with no request; otherwise the sign request goes out and AgreementHandler
            // finishes on reply 28384.
            if (owner.authMode.equals("2") && owner.signed)
            {
                owner.confirmDialog.dismiss();
                owner.activity.showToast("签署成功！");
                owner.callback.proceed();
            } else
            {
                TradeRequests.signEContract(owner.prodCode, owner.prodtaNo, "a",
                        owner.handler);
            }
        }
    }
}
