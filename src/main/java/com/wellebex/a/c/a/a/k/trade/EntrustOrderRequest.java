/*
 * Builds a request for function number 7603 with string fields held in the inherited resultSet,
 * and reads back "error_info" and "entrust_no". A setter that finds resultSet null does nothing.
 * Otherwise it calls setBlank with its key, calls addRow while the dataset reports zero rows, and
 * then calls setString with the key and value. Because only the first setter on an empty dataset
 * reaches addRow, fields may be set in any order. Its keys and steps are the same as those of the
 * 7604 request. The only difference is the number both constructors use.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.dataset.impl.DatasetImpl;

/**
 * 功能号 7603
 */
public final class EntrustOrderRequest extends TradeRequest {
    /**
     * Overrides the superclass setter to place the client id under "client_id" in this dataset.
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
     * The key is written exactly as "SessionNo", in mixed case. Any lookup of this field has to
     * match that case.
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
     * Answers with the "error_info" value, or with the empty string when resultSet has not been
     * set.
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
     * The quantity arrives as text and is stored as text. Nothing in this method checks that it is
     * a number or that it is positive.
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
     * Stores "stock_account". This setter belongs to this class and is not inherited.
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
     * Sets "stock_code". The market of that code goes separately through setExchangeType under
     * "exchange_type".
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
     * Looks up "entrust_no" in the shared dataset, giving the empty string when no dataset is
     * attached.
     */
    public final String getEntrustNo() {
        DatasetImpl data = resultSet;
        if (data != null) {
            return data.getString("entrust_no");
        }
        return "";
    }

    /**
     * Binds a new request to 7603 through the superclass constructor.
     */
    public EntrustOrderRequest() {
        super(7603);
    }

    /**
     * Gives the buffer to the superclass, then calls setSeqNo(7603) so that this request carries
     * the same number as the no-argument constructor.
     */
    public EntrustOrderRequest(final byte[] dataReqBuff) {
        super(dataReqBuff);
        setSeqNo(7603);
    }
}
