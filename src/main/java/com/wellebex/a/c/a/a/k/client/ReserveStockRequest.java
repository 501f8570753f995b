/*
 * Builds a trade message sent with the single constructor value 255. It writes client, fund
 * account, entrust way, reserve balance, station, password, stock account, branch, stock code and
 * exchange type into the inherited resultSet. Every setter uses the same sequence: a null guard,
 * setBlank on the column, one added row if the count is zero, then setString. All values land in a
 * single row and can be set in any order. There are no getters, so values are not read back
 * through this class.
 */
package com.wellebex.a.c.a.a.k.client;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ReserveStockRequest extends TradeRequest {

    /**
     * Passes only 255 to the superclass. There is no byte-array constructor, so an instance always
     * starts empty.
     */
    public ReserveStockRequest() {
        super(255);
    }

    /**
     * tag:client_id
     * type:String
     */
    @Override
    public final void setClientId(String clientId) {
        // Skips the write entirely when resultSet is null. No exception is raised, so a missing
        // result set is not reported here.
        if (this.resultSet != null) {
            this.resultSet.setBlank("client_id");
            // For example, on an empty request the first setter raises the count from 0 to 1.
            // Every later setter sees 1 and writes without adding rows.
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
     * tag:reserve_balance
     * type:String
     */
    public final void setReserveBalance(String reserveBalance) {
        // The reserve balance is passed through as text. No numeric check or rounding is done
        // before it is stored in reserve_balance.
        if (this.resultSet != null) {
            this.resultSet.setBlank("reserve_balance");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("reserve_balance", reserveBalance);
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
     * tag:stock_account
     * type:String
     */
    public final void setStockAccount(String stockAccount) {
        // Writes stock_account. The order relative to stock_code or exchange_type does not matter,
        // because each setter ensures the row on its own.
        if (this.resultSet != null) {
            this.resultSet.setBlank("stock_account");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("stock_account", stockAccount);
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
        // Overrides the TradeRequest setter and follows the same blank, add-row, set steps for
        // exchange_type.
        if (this.resultSet != null) {
            this.resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", exchangeType);
        }
    }
}
