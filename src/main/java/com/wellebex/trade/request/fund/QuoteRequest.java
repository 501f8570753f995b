/*
 * Builds the quote request for function 395. option_code and exchange_type go in, and close, last
 * and open prices come back as strings read from the same resultSet.
 */
package com.wellebex.trade.request.fund;

/**
 * 获取行情
 */
public final class QuoteRequest extends TradeRequest {

    /** 期权代码 */
    public final void setOptionCode(final String optionCode) {
        if (resultSet != null) {
            // The first row is added only when the set is empty. That way option_code and
            // exchange_type share one row whichever setter runs first.
            resultSet.setBlank("option_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("option_code", optionCode);
        }
    }

    /** 交易所类型 */
    @Override
    public final void setExchangeType(final String exchangeType) {
        if (resultSet != null) {
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", exchangeType);
        }
    }

    /** 收盘价 */
    public final String getClosePrice() {
        // Prices are returned as raw strings with no numeric parsing. A null resultSet gives ""
        // for each of the three getters.
        return ((resultSet != null) ? resultSet.getString("close_price") : "");
    }

    /** 最新价 */
    public final String getLastPrice() {
        return ((resultSet != null) ? resultSet.getString("last_price") : "");
    }

    /** 开盘价 */
    public final String getOpenPrice() {
        return ((resultSet != null) ? resultSet.getString("open_price") : "");
    }

    public QuoteRequest() {
        super(395);
    }

    public QuoteRequest(final byte[] toCopy) {
        super(toCopy);
        setFunctionNo(395);
    }
}
