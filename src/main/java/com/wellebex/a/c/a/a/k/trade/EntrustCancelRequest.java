/*
 * Builds a request for function number 7604 by writing string fields into the inherited resultSet
 * and reading "error_info" and "entrust_no" back. Every setter first checks that resultSet is not
 * null, calls setBlank for its key, adds a row only when getRowCount is zero, and then stores the
 * value with setString. Setter order does not matter, since the first setter to run against an
 * empty dataset is the one that calls addRow. Its fields and steps match the 7603 request. Only
 * the number passed by the constructors differs.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.dataset.impl.DatasetImpl;

/**
 * 功能号 7604
 */
public final class EntrustCancelRequest extends TradeRequest {
    /**
     * Override that writes "client_id". A null resultSet makes the call a no-op.
     */
    @Override
    public final void setClientId(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("client_id");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("client_id", value);
        }
    }

    @Override
    public final void setFundAccount(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("fund_account");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("fund_account", value);
        }
    }

    @Override
    public final void setOpEntrustWay(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("op_entrust_way");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("op_entrust_way", value);
        }
    }

    /**
     * Stores the value under the mixed-case key "SessionNo", unlike the lower-case snake_case keys
     * of the other setters. Code that reads this field must use the same spelling.
     */
    @Override
    public final void setSessionNo(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("SessionNo");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("SessionNo", value);
        }
    }

    /**
     * getName reads "error_info" and falls back to the empty string when there is no dataset.
     */
    @Override
    public final String getName() {
        DatasetImpl data = resultSet;
        if (data != null) {
            return data.getString("error_info");
        }
        return "";
    }

    /**
     * The amount is taken and stored as a String through setString, so this method does no numeric
     * parsing or range check. Formatting is left to the caller.
     */
    public final void setAmount(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("amount");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("amount", value);
        }
    }

    @Override
    public final void setOpStation(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("op_station");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("op_station", value);
        }
    }

    @Override
    public final void setPassword(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("password");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("password", value);
        }
    }

    /**
     * Writes "stock_account". This setter is declared here rather than overriding the superclass.
     */
    public final void setStockAccount(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("stock_account");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("stock_account", value);
        }
    }

    @Override
    public final void setBranchNo(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("branch_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("branch_no", value);
        }
    }

    @Override
    public final void setEntrustSafety(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("entrust_safety");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_safety", value);
        }
    }

    /**
     * Writes "stock_code". Used with setExchangeType, it fills the two separate keys "stock_code"
     * and "exchange_type".
     */
    public final void setStockCode(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("stock_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("stock_code", value);
        }
    }

    @Override
    public final void setExchangeType(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", value);
        }
    }

    /**
     * Returns the "entrust_no" value from resultSet, or the empty string if resultSet is null.
     * Because setters and getters share the one dataset, this reads whatever that dataset holds
     * under the key at call time.
     */
    public final String getEntrustNo() {
        DatasetImpl data = resultSet;
        if (data != null) {
            return data.getString("entrust_no");
        }
        return "";
    }

    /**
     * Passes 7604 to the superclass. The byte-buffer constructor below sets the same number
     * through setSeqNo.
     */
    public EntrustCancelRequest() {
        super(7604);
    }

    /**
     * Calls setSeqNo(7604) after the superclass constructor has received the buffer.
     */
    public EntrustCancelRequest(final byte[] dataReqBuff) {
        super(dataReqBuff);
        setSeqNo(7604);
    }
}
