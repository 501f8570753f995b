/*
 * Opens the issue detail screen through route "1-48-2" when the issue view is clicked, passing the
 * current product under the "stock" extra.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.tools.ActivityNavigator;

final class OfferDetailClickListener
    implements View.OnClickListener
{

    final OfferStateRunnable offerState;

    OfferDetailClickListener(OfferStateRunnable offerstaterunnable)
    {
        offerState = offerstaterunnable;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent();
        // The product is read through the owning OfferStateRunnable's activity when the click
        // happens.
        intent.putExtra("stock", offerState.activity.stock.getProduct());
        ActivityNavigator.navigate(view.getContext(), "1-48-2", intent);
    }
}
