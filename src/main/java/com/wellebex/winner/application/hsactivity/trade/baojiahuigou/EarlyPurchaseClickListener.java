/*
 * On click, the activity's validateAmount decides what happens. Only a true result opens the early
 * purchase confirm dialog; on false nothing else is done here.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

final class EarlyPurchaseClickListener
    implements View.OnClickListener
{

    EarlyPurchaseClickListener(BjhgEarlyPurchaseActivity bjhgearlypurchaseactivity)
    {
        this.activity = bjhgearlypurchaseactivity;
    }

    @Override
    public final void onClick(View view)
    {
        if(activity.validateAmount())
        {
            BjhgEarlyPurchaseActivity.showConfirmDialog(activity);
        }
    }

    final BjhgEarlyPurchaseActivity activity;
}
