/*
 * Click handler for one agreement row. It clears the application's stock list, then navigates from
 * the fragment's activity to the screen keyed "1-6", passing the row's Holding under the extra
 * "stock_key".
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;

import java.util.List;

final class TransferItemClickListener implements View.OnClickListener {
    final TransferAdapter owner;
    final Holding item;

    TransferItemClickListener(TransferAdapter transferAdapter, Holding holding) {
        this.owner = transferAdapter;
        this.item = holding;
    }

    @Override
    public final void onClick(View view) {
        WinnerApplication.getInstance().setStockList((List) null);
        Intent intent = new Intent();
        intent.putExtra("stock_key", this.item);
        // owner.owner is the TransferFragment behind the adapter; getActivity returns null if the
        // fragment is detached.
        ActivityNavigator.navigate(this.owner.owner.getActivity(), "1-6", intent);
    }
}
