package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.api.data.model.table.impl.Dataset;

/**
 * 功能号 7604
 */
public final class EntrustCancelRequest extends TradeRequest {
    /**
     * This class uses the same setters and column keys as the entrust order request; only the
     * function number 7604 differs. A setter does nothing when there is no dataset.
     */
    @Override
    public final void setClientId(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("client_id");
            // The row is appended only when the dataset is empty, so every setter writes into the
            // same single row instead of adding new ones.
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
            // Mixed-case "SessionNo" is the column key as written. It is not snake_case like the
            // others, so do not normalise it.
            data.addColumn("SessionNo");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("SessionNo", value);
        }
    }

    /**
     * Reads error_info, not a name column. The empty string marks the no-dataset case, so callers
     * never get null from this path.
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
     * Reads entrust_no. It returns an empty string when no dataset exists.
     */
    public final String getEntrustNo() {
        Dataset data = dataset;
        if (data != null) {
            return data.getString("entrust_no");
        }
        return "";
    }

    /**
     * 7604 is the function number from the class header.
     */
    public EntrustCancelRequest() {
        super(7604);
    }

    /**
     * After super builds from the buffer, setSeqNo tags the object with 7604 so it matches the
     * no-argument form.
     */
    public EntrustCancelRequest(final byte[] dataReqBuff) {
        super(dataReqBuff);
        setSeqNo(7604);
    }
}
