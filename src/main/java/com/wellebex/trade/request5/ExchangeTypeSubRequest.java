/*
 * Request built with the number 7806 whose single setter stores exchange_type. It calls setBlank,
 * adds a row only on an empty set, then calls setString, and skips everything when resultSet is
 * null.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ExchangeTypeSubRequest extends TradeRequest {
    public ExchangeTypeSubRequest() {
        super(7806);
    }

    /**
     * 设置交易所类别.
     * 
     * @param exchange_type
     *            交易所类别.
     */
    @Override
    public final void setExchangeType(final String exchange_type)
    {
        if (resultSet != null)
        {
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("exchange_type", exchange_type);
        }
    }
    
}
