/*
 * Builds the function 13001 request directly on the message-layer TradeRequest, so neither
 * constructor passes through the fund-package module-18 setup. exchange_type goes in and
 * enable_amount is read back.
 */
package com.wellebex.trade.request.product;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ExchangeAmountRequest extends TradeRequest {

    /** 交易所类型 */
    @Override
    public final void setExchangeType(final String exchangeType) {
        // The column is blanked, a row is ensured, and then the value is written. Nothing happens
        // for a null resultSet.
        if (resultSet != null) {
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", exchangeType);
        }
    }

    /** 可用数量 */
    public final String getEnableAmount() {
        return ((resultSet != null) ? resultSet.getString("enable_amount") : "");
    }

    public ExchangeAmountRequest() {
        super(13001);
    }

    public ExchangeAmountRequest(final byte[] toCopy) {
        super(toCopy);
        setFunctionNo(13001);
    }

}
