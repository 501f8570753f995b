/*
 * Opens stock detail for the tapped index entry, then hands the whole stockModels list to the
 * application object.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.ActivityNavigator;

final class StockItemClickListener2
        implements AdapterView.OnItemClickListener {
    final MyStockView view;

    StockItemClickListener2(MyStockView view_) {
        view = view_;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view2, int position, long id) {
    	// position indexes stockModels directly, the same list StockIndexAdapter draws from.
    	ActivityNavigator.openStockDetailForActivity((Activity)view.context2, view.stockModels.get(position));
        WinnerApplication.getInstance().setStockList(view.stockModels);
    }
}
