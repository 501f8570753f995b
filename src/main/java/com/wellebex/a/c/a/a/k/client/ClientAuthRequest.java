/*
 * Builds a trade message sent with the single constructor value 256 by writing client id, fund
 * account, entrust way, station, password and branch columns into the inherited resultSet. Each
 * setter calls setBlank on its column, ensures at least one row exists and then stores the value
 * with setString. Setters may be called in any order because none of them depends on another
 * having run. Apart from that constructor value, its code is the same as ClientAuthExRequest.
 */
package com.wellebex.a.c.a.a.k.client;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ClientAuthRequest extends TradeRequest {

    public ClientAuthRequest() {
        super(256);
    }

    /**
     * tag:client_id
     * type:String
     */
    @Override
    public final void setClientId(String clientId) {
        // When resultSet is null the value is dropped without any error, so a missing result set
        // shows up only later as an absent column.
        if (this.resultSet != null) {
            this.resultSet.setBlank("client_id");
            // Runs only on the first setter call against an empty result set, and only when the
            // count is 0. Later setters find one row and reuse it rather than appending, so the
            // message stays a single row.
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
