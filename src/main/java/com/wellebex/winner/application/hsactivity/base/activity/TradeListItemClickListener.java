/*
 * Forwards list item clicks to the activity's onListItemClick, casting the parent to ListView, so
 * the listener must be set on a ListView.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

// 列表项点击监听器 - 委托给Activity处理
final class TradeListItemClickListener implements AdapterView.OnItemClickListener {
    final AbstractTradeListActivity activity;

    TradeListItemClickListener(AbstractTradeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.onListItemClick((ListView)parent, view, position, id);
    }
}
