/*
 * Builds a trade message sent with the single constructor value 9875. It writes client, fund
 * account, entrust way, money type, station, password and branch columns into the inherited
 * resultSet. Each setter guards against a null resultSet, calls setBlank on its column, adds a row
 * when none exist and then calls setString. getName is the one reader, and it returns the
 * error_info column rather than a name.
 */
package com.wellebex.a.c.a.a.k.client;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ErrorInfoRequest extends TradeRequest {

    /**
     * Passes only 9875 to the superclass. There is no byte-array constructor, so an instance is
     * always built empty.
     */
    public ErrorInfoRequest() {
        super(9875);
    }

    /**
     * tag:client_id
     * type:String
     */
    @Override
    public final void setClientId(String clientId) {
        // A null resultSet makes this and every other setter a no-op. The zero-row check means at
        // most one row is ever added across all the setter calls.
        if (this.resultSet != null) {
            this.resultSet.setBlank("client_id");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("client_id", clientId);
        }
    }

    /**
     * tag:fund_account
     * type:String
     */
    @Override
    public final void setFundAccount(String fundAccount) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("fund_account");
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
     * tag:error_info
     * type:String
     */
    @Override
    public final String getName() {

        // The override of getName reads error_info instead of a name column. Code that calls
        // getName on this type gets the error text.
        if (this.resultSet != null) {
            return this.resultSet.getString("error_info");
        }
        // When resultSet is null, returns an empty string rather than null, so callers can use the
        // result without a null check.
        return "";
    }

    /**
     * tag:money_type
     * type:String
     */
    public final void setMoneyType(String moneyType) {
        // Not an override, unlike its neighbours. Money type is stored as a plain String under
        // money_type.
        if (this.resultSet != null) {
            this.resultSet.setBlank("money_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("money_type", moneyType);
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
}
