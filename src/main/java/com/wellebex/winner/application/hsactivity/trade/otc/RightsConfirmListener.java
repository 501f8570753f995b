/*
 * A positive click on the sign dialog sends a client-rights update carrying the configured
 * agreement right tag; AgreementHandler handles its reply as function id 207.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.content.DialogInterface;

import com.wellebex.trade.request5.ClientRightsRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;

final class RightsConfirmListener implements DialogInterface.OnClickListener
{
    final AgreementSignDialog owner;

    RightsConfirmListener(AgreementSignDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        if (which == DialogInterface.BUTTON_POSITIVE)
        {
            // Ignored while canConfirm is false, which ReSignClickListener sets after a successful
            // signing so that no second request goes out.
            if (!AgreementSignDialog.canConfirm)
            {
                return;
            }

            ClientRightsRequest request = new ClientRightsRequest();
            request.setClientRights(WinnerApplication2.getInstance()
                    .getPreferences().getString("etc_agreement_right_tag"));
            TradeRequests.modifyClientRights(request, owner.handler);
        }
    }
}
