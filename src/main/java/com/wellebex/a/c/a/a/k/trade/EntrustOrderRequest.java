package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.api.data.model.table.impl.Dataset;

/**
 * 功能号 7603
 */
public final class EntrustOrderRequest extends TradeRequest {
    /**
     * Every setter follows the same steps. With no dataset it silently does nothing. Otherwise it
     * adds the column, creates the first row if the dataset is empty, then writes the value.
     */
    @Override
    public final void setClientId(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("client_id");
            // A row is appended only when the dataset is empty, so repeated setter calls never add
            // a second row, and updateString always has a row to write into.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_id", value);
        }
    }

    @Override
    public final void setFundAccount(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("fund_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", value);
        }
    }

    @Override
    public final void setOpEntrustWay(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_entrust_way", value);
        }
    }

    @Override
    public final void setSessionNo(String value) {
        Dataset data = dataset;
        if (data != null) {
            // The column key is "SessionNo", in mixed case unlike the snake_case keys used
            // elsewhere. Keep that spelling, since the key string is what gets written.
            data.addColumn("SessionNo");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("SessionNo", value);
        }
    }

    /**
     * Despite its name, this returns the error_info column. It gives an empty string, not null,
     * when there is no dataset.
     */
    @Override
    public final String getName() {
        Dataset data = dataset;
        if (data != null) {
            return data.getString("error_info");
        }
        return "";
    }

    public final void setAmount(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("amount");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("amount", value);
        }
    }

    @Override
    public final void setOpStation(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("op_station");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_station", value);
        }
    }

    @Override
    public final void setPassword(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("password", value);
        }
    }

    public final void setStockAccount(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", value);
        }
    }

    @Override
    public final void setBranchNo(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("branch_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("branch_no", value);
        }
    }

    @Override
    public final void setEntrustSafety(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_safety", value);
        }
    }

    public final void setStockCode(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", value);
        }
    }

    @Override
    public final void setExchangeType(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", value);
        }
    }

    /**
     * Returns an empty string rather than null when no dataset is present. Otherwise it returns
     * whatever the dataset holds under entrust_no.
     */
    public final String getEntrustNo() {
        Dataset data = dataset;
        if (data != null) {
            return data.getString("entrust_no");
        }
        return "";
    }

    /**
     * 7603 is the function number given in the class header.
     */
    public EntrustOrderRequest() {
        super(7603);
    }

    /**
     * The buffer form applies 7603 through setSeqNo only after super has built the object from the
     * buffer.
     */
    public EntrustOrderRequest(final byte[] dataReqBuff) {
        super(dataReqBuff);
        setSeqNo(7603);
    }
}
