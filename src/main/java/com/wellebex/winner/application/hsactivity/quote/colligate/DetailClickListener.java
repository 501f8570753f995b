package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ActivityNavigator;

final class DetailClickListener implements View.OnClickListener {

    final ColligateStockInfoView stockInfoView;

    DetailClickListener(ColligateStockInfoView stockInfoView) {
        this.stockInfoView = stockInfoView;
    }

    @Override
    public void onClick(View v) {
        // The winners list data is put on the shared data holder before navigating, so the opened
        // screen (WinnersListActivity) can read it from there.
        WinnerApplication2.getInstance().getDataHolder()
                .extra = stockInfoView.winnersData;

        Intent intent = new Intent();
        intent.putExtra("stock_key",
                stockInfoView.holding);
        ActivityNavigator.navigate(stockInfoView.getContext(),
                "1-6-8", intent);

        // After navigating, the click handler of detailButton also runs.
        stockInfoView.closeWindowView.performClick();
    }
}
