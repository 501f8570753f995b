/*
 * Builds and reads a trade message for function number 356. Fund account, entrust way, stock code,
 * station, password, ipo_accancel_amount, branch and exchange type are written into one row of the
 * inherited resultSet. occur_balance, lucky_balance, ipo_lucky_amount and ipo_accancel_amount are
 * read back. Every setter ignores a null resultSet, calls setBlank on its column, adds a row only
 * if the count is zero and then calls setString. Every getter returns an empty string when
 * resultSet is null. ipo_accancel_amount is the one column with both a setter and a getter.
 */
package com.wellebex.a.c.a.a.k.ipo;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class IpoAllotmentRequest extends TradeRequest {

    public IpoAllotmentRequest() {
        super(356);
    }

    /**
     * Byte-array path: after super handles the data, sets function number 356 explicitly, the same
     * value the no-arg constructor passes.
     */
    public IpoAllotmentRequest(byte[] datas) {
    	super(datas);
        this.setFunctionNo(356);
    }

    /**
     * tag:fund_account
     * type:String
     */
    @Override
    public final void setFundAccount(String fundAccount) {
        // Does nothing when resultSet is null. The same guard protects every accessor in this
        // class.
        if (this.resultSet != null) {
            this.resultSet.setBlank("fund_account");
            // For example, when setStockCode runs first the count goes from 0 to 1. This call then
            // sees 1 and appends no further row.
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("fund_account", fundAccount);
        }
    }

    /**
     * tag:op_entrust_way
     * type:String
     */
    @Override
    public final void setOpEntrustWay(String opEntrustWay) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("op_entrust_way");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("op_entrust_way", opEntrustWay);
        }
    }

    /**
     * tag:stock_code
     * type:String
     */
    public final void setStockCode(String stockCode) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("stock_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("stock_code", stockCode);
        }
    }

    /**
     * tag:op_station
     * type:String
     */
    @Override
    public final void setOpStation(String opStation) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("op_station");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("op_station", opStation);
        }
    }

    /**
     * tag:password
     * type:String
     */
    @Override
    public final void setPassword(String password) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("password");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("password", password);
        }
    }

    /**
     * tag:ipo_accancel_amount
     * type:String
     */
    public final void setIpoAccancelAmount(String ipoAccancelAmount) {
        // Writes ipo_accancel_amount. getIpoAccancelAmount reads the same column name, so both
        // work on one column of the same resultSet.
        if (this.resultSet != null) {
            this.resultSet.setBlank("ipo_accancel_amount");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("ipo_accancel_amount", ipoAccancelAmount);
        }
    }

    /**
     * tag:branch_no
     * type:String
     */
    @Override
    public final void setBranchNo(String branchNo) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("branch_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("branch_no", branchNo);
        }
    }

    /**
     * tag:exchange_type
     * type:String
     */
    @Override
    public final void setExchangeType(String exchangeType) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", exchangeType);
        }
    }

    /**
     * tag:occur_balance
     * type:String
     */
    public final String getOccurBalance() {

        // Reads occur_balance with getString. It falls back to an empty string when resultSet is
        // null, as all four getters here do.
        if (this.resultSet != null) {
            return this.resultSet.getString("occur_balance");
        }
        return "";
    }

    /**
     * tag:lucky_balance
     * type:String
     */
    public final String getLuckyBalance() {

        if (this.resultSet != null) {
            return this.resultSet.getString("lucky_balance");
        }
        return "";
    }

    /**
     * tag:ipo_lucky_amount
     * type:String
     */
    public final String getIpoLuckyAmount() {

        if (this.resultSet != null) {
            return this.resultSet.getString("ipo_lucky_amount");
        }
        return "";
    }

    /**
     * tag:ipo_accancel_amount
     * type:String
     */
    public final String getIpoAccancelAmount() {

        // Reads the column that setIpoAccancelAmount writes. With a null resultSet it returns an
        // empty string, not null.
        if (this.resultSet != null) {
            return this.resultSet.getString("ipo_accancel_amount");
        }
        return "";
    }
}
