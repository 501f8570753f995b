/*
 * Deprecated request built with 103 and 304, or from a buffer with the sequence number then set to
 * 304. Its only field, fund_account, is written through setText and dropped when resultSet is
 * null.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

@Deprecated
public final class FundAccountRequest extends TradeRequest {

    public FundAccountRequest() {
        super(103, 304);
    }

    public FundAccountRequest(byte[] buffer) {
        super(buffer);
        setSeqNo(304);
    }

    /**
     * 设置资金账号.
     * 
     * @param fund_account
     *            资金账号.
     */
    @Override
    public final void setFundAccount(final String fund_account)
    {
        if (resultSet != null)
        {
            resultSet.setText("fund_account", fund_account);
        }
    }
}
