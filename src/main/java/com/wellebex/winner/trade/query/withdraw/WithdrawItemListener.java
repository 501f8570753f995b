/*
 * Handles taps on the withdraw list. A row tap reads the row's fields from the page's data source
 * and opens the page's confirm dialog with them. A sub-item tap reads the row data or the stock
 * code, depending on the action id.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.content.Intent;
import android.text.TextUtils;

import com.wellebex.winner.trade.views.listview.ListItemClickListener;

final class WithdrawItemListener implements ListItemClickListener {
    final TradeWithdrawPage page;

    WithdrawItemListener(TradeWithdrawPage self) {
        page = self;
    }

    @Override
    public final void onSubItemClick(int index, int actionId) {
        if (page.dataSource == null) {
            return;
        }
        if (actionId == 0) {
            String[] record = page.dataSource.getRowData(index);
        } else if (actionId == 1) {
            String stockCode = page.dataSource.getStockCode(index);
            if (!TextUtils.isEmpty(stockCode)) {
                Intent intent = new Intent();
                intent.putExtra("stock_code", stockCode);
            }
        }
    }

    @Override
    public final void onItemClick(int index) {
        String[] record = page.dataSource.getRowData(index);
        String withdrawTitle = record[0];
        String code = record[1];
        String name = record[2];
        String prop = record[3];
        String bs = record[4];
        String price = record[5];
        String amount = record[6];
        String account = record[7];

        page.showConfirmDialog(index, withdrawTitle, code, name, prop, bs, price, amount, account);
    }
}
