/*
 * Builds the function 13016 shareholder-account query. exchange_type is the only input, and
 * fund_account, exchange_type, main_flag, seat_no and stock_account are read back from resultSet.
 */
package com.wellebex.trade.request.product;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 查询股东代码
 */
public final class StockAccountRequest extends TradeRequest {

    /** 资金账号 */
    @Override
    public final String getFundAccount() {
        return ((resultSet != null) ? resultSet.getString("fund_account") : "");
    }

    /** 交易所类型 */
    @Override
    public final void setExchangeType(final String exchangeType) {
        // A null resultSet drops the value. Otherwise a row is added only if the set is empty,
        // before setString stores it.
        if (resultSet != null) {
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", exchangeType);
        }
    }

    /** 交易所类型 */
    public final String getExchangeType() {
        // Reads the same exchange_type column that setExchangeType writes. It returns "" only when
        // resultSet is null.
        return ((resultSet != null) ? resultSet.getString("exchange_type") : "");
    }

    /** 主帐户标记 */
    public final String getMainFlag() {
        return ((resultSet != null) ? resultSet.getString("main_flag") : "");
    }

    /** 席位号 */
    public final String getSeatNo() {
        return ((resultSet != null) ? resultSet.getString("seat_no") : "");
    }

    /** 股东代码 */
    public final String getStockAccount() {
        return ((resultSet != null) ? resultSet.getString("stock_account") : "");
    }

    public StockAccountRequest() {
        super(13016);
    }

    public StockAccountRequest(final byte[] toCopy) {
        super(toCopy);
        setFunctionNo(13016);
    }

}
