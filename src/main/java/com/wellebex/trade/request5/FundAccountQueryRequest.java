/*
 * Deprecated request built only through its no-arg constructor with 103 and 407; it reads
 * fund_account back and returns null when resultSet is null.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

@Deprecated
public final class FundAccountQueryRequest extends TradeRequest {

    public FundAccountQueryRequest() {
        super(103, 407);
    }

    /**
     * 获取资金帐号.
     * 
     * @return 资金帐号.
     */
    @Override
    public final String getFundAccount() {
        if (resultSet != null)
        {
            return resultSet.getString("fund_account");

        }
        return null;
    }
}
