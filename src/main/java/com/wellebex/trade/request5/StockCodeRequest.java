package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 预约取款撤销（512）
 */
public final class StockCodeRequest extends TradeRequest {

    public StockCodeRequest() {
        super(512);
    }

    /***
     * 产品代码
     */
    public final void setStockCode(String stock_code) {
        if (resultSet != null) {
            resultSet.setBlank("stock_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("stock_code", stock_code);
        }
    }
}
