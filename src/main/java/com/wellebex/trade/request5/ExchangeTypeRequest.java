/*
 * Request built with the number 7804 whose one setter writes exchange_type. It calls setBlank,
 * adds a row only when none exists, then calls setString, and does nothing when resultSet is null.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ExchangeTypeRequest extends TradeRequest {
    public ExchangeTypeRequest() {
        super(7804);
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
