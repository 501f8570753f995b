/*
 * Exposes named columns of the inherited resultSet as accessors for one trade message. The fund
 * account can be written and read back, while money type, bank name, main flag, main flag name and
 * current balance can only be read. Every accessor calls resultSet directly with no null check, so
 * resultSet must exist before any call.
 */
package com.wellebex.a.c.a.a.k.bank;

import com.wellebex.a.c.a.a.message.TradeRequest;

@Deprecated
public final class BankBalanceRequest extends TradeRequest {

    public BankBalanceRequest() {
        super(103, 9602);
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
     * tag:bank_name
     * type:String
     */
    public final String getBankName() {
        return resultSet.getString("bank_name");
    }

    /**
     * tag:main_flag
     * type:String
     */
    public final String getMainFlag() {
        return resultSet.getString("main_flag");
    }

    /**
     * tag:main_flag_name
     * type:String
     */
    public final String getMainFlagName() {
        return resultSet.getString("main_flag_name");
    }

    /**
     * tag:current_balance
     * type:String
     */
    public final String getCurrentBalance() {
        return resultSet.getString("current_balance");
    }

    /**
     * Builds the message from a byte array and then sets function number 9602 explicitly, the same
     * value the no-arg constructor passes as its second argument, so both construction paths carry
     * 9602.
     */
    public BankBalanceRequest(byte[] datas) {
    	super(datas);
        this.setFunctionNo(9602);
    }
}
