/*
 * Builds a trade message sent with the single constructor value 257 by writing twelve columns into
 * the inherited resultSet. These are client and account identity, entrust way, station, password,
 * branch, the cbpagentacct_status value, reserve balance, stock account, stock code and exchange
 * type. Every setter repeats one pattern: guard against a null resultSet, call setBlank on the
 * column, add a row if the count is zero, then setString the value. The result is a single-row
 * message whose columns can be filled in any order. It has no getters, so values are not read back
 * through this class.
 */
package com.wellebex.a.c.a.a.k.client;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ClientStockRequest extends TradeRequest {

    /**
     * Passes only 257 to the superclass. There is no byte-array constructor here, so instances are
     * always built empty and filled through the setters.
     */
    public ClientStockRequest() {
        super(257);
    }

    /**
     * tag:client_id
     * type:String
     */
    @Override
    public final void setClientId(String clientId) {
        // Silently does nothing when resultSet is null; this guard is the same in every setter of
        // this class.
        if (this.resultSet != null) {
            this.resultSet.setBlank("client_id");
            // The zero-row check keeps everything in one row. For example, calling setStockCode
            // first adds row 1, and setExchangeType afterwards sees a count of 1 and adds nothing.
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
     * tag:cbpagentacct_status
     * type:String
     */
    public final void setCbpagentacctStatus(String cbpagentacctStatus) {
        // Writes cbpagentacct_status. Unlike most setters here, it carries no @Override, so the
        // name comes from this class and not from TradeRequest.
        if (this.resultSet != null) {
            this.resultSet.setBlank("cbpagentacct_status");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("cbpagentacct_status", cbpagentacctStatus);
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
     * tag:reserve_balance
     * type:String
     */
    public final void setReserveBalance(String reserveBalance) {
        // Takes the reserve balance as a String, not a number, so any formatting or range rules
        // are left to the caller. No parsing happens here.
        if (this.resultSet != null) {
            this.resultSet.setBlank("reserve_balance");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("reserve_balance", reserveBalance);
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
     * tag:stock_account
     * type:String
     */
    public final void setStockAccount(String stockAccount) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("stock_account");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("stock_account", stockAccount);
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
     * tag:exchange_type
     * type:String
     */
    @Override
    public final void setExchangeType(String exchangeType) {
        // Overrides the TradeRequest setter. It stores exchange_type with the same blank, add-row,
        // set sequence as the other columns.
        if (this.resultSet != null) {
            this.resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", exchangeType);
        }
    }
}
