/*
 * Builds a trade message sent with the single constructor value 258 by writing client, fund
 * account, entrust way, station, password and branch columns into the inherited resultSet. Every
 * setter follows the same three steps: setBlank on the column, add a row only if none exists, then
 * setString the value. The setters can be called in any order and all share the one row. Apart
 * from that constructor value, its code matches ClientAuthRequest line for line.
 */
package com.wellebex.a.c.a.a.k.client;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ClientAuthExRequest extends TradeRequest {

    public ClientAuthExRequest() {
        super(258);
    }

    /**
     * tag:client_id
     * type:String
     */
    @Override
    public final void setClientId(String clientId) {
        // A null resultSet makes the setter return silently without storing anything, so callers
        // get no error if the message has no result set.
        if (this.resultSet != null) {
            this.resultSet.setBlank("client_id");
            // Adds a row only when the count is zero. For example, the first setter on an empty
            // request takes the count from 0 to 1, and a later setPassword sees 1 and adds no
            // second row.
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
