/*
 * Fills the fund_account, money_type, fund_account_s, fund_account_d and occur_balance columns of
 * the inherited resultSet through setText. It has no getters and no byte-array constructor, so it
 * is only built empty and then filled. Each setter calls resultSet directly without a null check,
 * so resultSet must be non-null first.
 */
package com.wellebex.a.c.a.a.k.bank;

import com.wellebex.a.c.a.a.message.TradeRequest;

@Deprecated
public final class FundAccountSetRequest extends TradeRequest {

    public FundAccountSetRequest() {
        super(103, 9603);
    }


    /**
     * tag:fund_account
     * type:String
     */
    @Override
    public final void setFundAccount(String fundAccount) {
        this.resultSet.setText("fund_account", fundAccount);
    }


    /**
     * tag:money_type
     * type:String
     */
    public final void setMoneyType(String moneyType) {
        this.resultSet.setText("money_type", moneyType);
    }

    /**
     * tag:fund_account_s
     * type:String
     */
    public final void setFundAccountS(String fundAccountS) {
        this.resultSet.setText("fund_account_s", fundAccountS);
    }

    /**
     * tag:fund_account_d
     * type:String
     */
    public final void setFundAccountD(String fundAccountD) {
        this.resultSet.setText("fund_account_d", fundAccountD);
    }

    /**
     * tag:occur_balance
     * type:String
     */
    public final void setOccurBalance(String occurBalance) {
        this.resultSet.setText("occur_balance", occurBalance);
    }
}
