package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.api.data.model.table.impl.Dataset;

/**
 * 功能号 7418
 */
public final class FundActionRequest extends TradeRequest {
    /**
     * Each setter does nothing without a dataset. Otherwise it adds the column, makes sure one row
     * exists, and writes the value into it.
     */
    @Override
    public final void setFundAccount(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("fund_account");
            // The row is appended only when none exists, so all fields end up on one row however
            // many setters run.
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

    /**
     * Despite its name, this reads error_info. It returns an empty string when no dataset is
     * present.
     */
    @Override
    public final String getName() {
        Dataset data = dataset;
        if (data != null) {
            return data.getString("error_info");
        }
        return "";
    }

    /**
     * Writes the action_in column. The value is passed through as given.
     */
    public final void setActionIn(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("action_in");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("action_in", value);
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

    public final void setFundCompany(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("fund_company");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_company", value);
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

    /**
     * 7418 is the function number from the class header.
     */
    public FundActionRequest() {
        super(7418);
    }

    /**
     * After super builds the object from the buffer, setSeqNo stamps it with 7418.
     */
    public FundActionRequest(final byte[] dataReqBuff) {
        super(dataReqBuff);
        setSeqNo(7418);
    }
}
