/*
 * Turns a clicked suggestion row into the owner's current stock. It builds a Holding from the
 * row's code and stock type, and sets the stock code and the exchange type. It then resolves the
 * stock or starts a query, depending on autoQuery.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils2;

final class StockItemClickListener implements AdapterView.OnItemClickListener {
    final TradeNormalEntrustView owner;

    StockItemClickListener(TradeNormalEntrustView v) {
        this.owner = v;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {

        // The owner is reset before the new Holding replaces the current stock.
        owner.reset();

        // Must come before the getters below, which all read the row at this position.
        owner.resultSet.setRowIndex(position);
        // The stock type is narrowed to short and used as the market of the product.
        short market = (short) owner.resultSet.getStockType();

        owner.currentStock = new Holding();
        owner.currentStock.setProduct(new Identifier(owner.resultSet.getStockCode(), market));

        // 设置股票代码
        owner.currentStock.setStockCode(StringUtils2.getStockName(owner.resultSet));

        owner.stockCode = owner.resultSet.getExchangeType();
        if (!owner.autoQuery) {
            owner.nameEdit.setText(StringUtils2.getStockName(owner.resultSet));
        }

        // In manual mode, a blank name or exchange type shows a no-such-code toast; in autoQuery
        // mode, onQueryStock runs either way.
        if (owner.resultSet.getStockName().trim().length() > 0
                && owner.stockCode.trim().length() > 0) {
            if (!owner.autoQuery) {
                owner.onStockResolved();
            } else {
                owner.onQueryStock();
            }
        } else {
            if (!owner.autoQuery) {
                TradeNormalEntrustView.showToast("无此证券代码");
            } else {
                owner.onQueryStock();
            }
        }
    }
}
