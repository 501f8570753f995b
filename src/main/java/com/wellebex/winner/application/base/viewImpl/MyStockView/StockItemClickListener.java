/*
 * Click handler for one row. It opens the detail screen for the Holding at a fixed position in the
 * adapter owner's stockList, after handing that whole list to the application.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;
import com.tendcloud.tenddata.TCAgent;

final class StockItemClickListener implements View.OnClickListener {
    final MyStockAdapter holder;
    final int position;

    StockItemClickListener(MyStockAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // position is fixed when the listener is created, so the list must still have an entry at
        // that index when the click arrives.
        Holding holding = holder.owner.stockList.get(position);
        // A row with no holding, a blank name or a blank code does nothing.
        if (holding == null || StringUtils.isBlank(holding.getName())) {
            return;
        }
        String codeToName = holding.getCode();
        if (StringUtils.isBlank(codeToName)) {
            return;
        }
        // The analytics event is sent only when the owner's flag equals the string "1".
        if (holder.owner.talkingDataEnabled.equals("1")) {
            TCAgent.onEvent(view.getContext(), "100017", holding.getCodeLabel());
        }
        WinnerApplication2.getInstance().setStockList(holder.owner.stockList);
        ActivityNavigator.openStockDetail(holder.owner.context, holding);
    }
}
