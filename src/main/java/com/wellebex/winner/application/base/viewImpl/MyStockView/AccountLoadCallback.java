package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.model.Holding;

/**
 * A tap on an index in the index popup makes it the index shown in the bar (entry 0 of the
 * index lists) and closes the popup.
 */
final class AccountLoadCallback implements AdapterView.OnItemClickListener {
    final MyStockView view;

    AccountLoadCallback(MyStockView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        if (position > 0 && position < view.stockModels.size()) {
            Holding chosen = view.stockModels.remove(position);
            view.stockModels.add(0, chosen);
        }
        if (view.stockModels.size() > 0) {
            MyStockView.bindIndexView(view.stockModels.get(0), (PriceRequest) view.indexView.getTag());
        }
        if (view.popup != null) {
            view.popup.dismiss();
        }
    }
}
