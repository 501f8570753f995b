/*
 * Exposes columns of the inherited resultSet for one trade message whose no-arg constructor passes
 * 103 and 9601. The fund account can be both written and read. Money type, bank number, bank name,
 * bank account and main flag are read only, each through getString on its column name. No accessor
 * checks resultSet for null, so it must exist before any call.
 */
package com.wellebex.a.c.a.a.k.bank;

import com.wellebex.a.c.a.a.message.TradeRequest;

@Deprecated
public final class FundBankAccountRequest extends TradeRequest {

    public FundBankAccountRequest() {
        super(103, 9601);
    }

    /**
     * Byte-array path: after super parses the data, sets function number 9601 explicitly so it
     * matches the second argument the no-arg constructor passes.
     */
    public FundBankAccountRequest(byte[] datas) {
    	super(datas);
        this.setFunctionNo(9601);
    }

    /**
     * tag:fund_account
     * type:String
     */
    @Override
    public final String getFundAccount() {
        return this.resultSet.getString("fund_account");
    }

    @Override
    public final void setFundAccount(String fundAccount) {
        this.resultSet.setText("fund_account", fundAccount);
    }


    /**
     * tag:money_type
     * type:String
     */
    public final String getMoneyType() {
        return resultSet.getString("money_type");
    }

    /**
     * tag:bank_no
     * type:String
     */
    public final String getBankNo() {
        return resultSet.getString("bank_no");
    }

    /**
     * tag:bank_name
     * type:String
     */
    public final String getBankName() {
        return resultSet.getString("bank_name");
    }

    /**
     * tag:bank_account
     * type:String
     */
    public final String getBankAccount() {
        return resultSet.getString("bank_account");
    }

    /**
     * tag:main_flag
     * type:String
     */
    public final String getMainFlag() {
        return resultSet.getString("main_flag");
    }
}
