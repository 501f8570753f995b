package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 预约取款（28412）
 */
public final class ReserveBalanceSetRequest extends TradeRequest {

    public ReserveBalanceSetRequest() {
        super(28412);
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

    /***
     * 预约日期
     */
    public final void setValidDate(String valid_date) {
        if (resultSet != null) {
            resultSet.setBlank("valid_date");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("valid_date", valid_date);
        }
    }

    /***
     * 预约金额
     */
    public final void setReserveBalance(String reserve_balance) {
        if (resultSet != null) {
            resultSet.setBlank("reserve_balance");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("reserve_balance", reserve_balance);
        }
    }
}
