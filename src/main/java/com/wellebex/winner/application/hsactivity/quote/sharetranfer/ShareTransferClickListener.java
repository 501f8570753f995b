/*
 * Handles a tap on a share-transfer card. It clears the application's shared stock list, packs the
 * card's Holding under "stock_key", and navigates from the adapter's host activity using route key
 * "1-6".
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;

import java.util.List;

final class ShareTransferClickListener implements View.OnClickListener {
    final Holding stock;
    final ShareTransferAdapter adapter;

    ShareTransferClickListener(ShareTransferAdapter adapter, Holding holdingStock) {
        this.adapter = adapter;
        this.stock = holdingStock;
    }

    @Override
    public final void onClick(View view) {
        WinnerApplication2.getInstance().setStockList((List) null);
        Intent intent = new Intent();
        intent.putExtra("stock_key", this.stock);
        ActivityNavigator.navigate(this.adapter.host.getActivity(), "1-6", intent);
    }
}
