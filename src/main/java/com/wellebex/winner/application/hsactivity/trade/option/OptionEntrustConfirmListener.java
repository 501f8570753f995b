package com.wellebex.winner.application.hsactivity.trade.option;

import android.content.DialogInterface;

/**
 * OK in the option order confirmation: submits with the direction and offset flag taken from the
 * pressed button's tag.
 */
final class OptionEntrustConfirmListener
    implements DialogInterface.OnClickListener
{

    final OptionEntrustClickListener clickListener;
    final String tagParts[];

    OptionEntrustConfirmListener(OptionEntrustClickListener optionentrustclicklistener, String as[])
    {
        clickListener = optionentrustclicklistener;
        tagParts = as;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        clickListener.entrust.submit(tagParts[0], tagParts[1]);
    }
}
