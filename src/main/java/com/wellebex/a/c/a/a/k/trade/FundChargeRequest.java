package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.api.data.model.table.impl.Dataset;

/**
 * 功能号 7406
 */
public final class FundChargeRequest extends TradeRequest {
    /**
     * Each setter is a no-op without a dataset. Otherwise it adds its column, ensures one row
     * exists, and writes the value there. Unlike the entrust requests, this class has no client id
     * setter.
     */
    @Override
    public final void setFundAccount(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("fund_account");
            // A row is appended only on an empty dataset, so several setters share one row rather
            // than each adding its own.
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
     * Returns the error_info column, or an empty string when there is no dataset.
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
     * Writes the charge_type column. The value passes through unchecked, so an empty or null value
     * goes straight into the row.
     */
    public final void setChargeType(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("charge_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("charge_type", value);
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

    public final void setDivFlag(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("div_flag");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("div_flag", value);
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

    public final void setFundCode(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("fund_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_code", value);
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

    public final void setTransAccount(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("trans_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("trans_account", value);
        }
    }

    /**
     * The result key here is serial_no, not entrust_no. It returns an empty string when the
     * dataset is absent.
     */
    public final String getSerialNo() {
        Dataset data = dataset;
        if (data != null) {
            return data.getString("serial_no");
        }
        return "";
    }

    /**
     * 7406 is the function number from the class header.
     */
    public FundChargeRequest() {
        super(7406);
    }

    /**
     * setSeqNo(7406) runs after super has consumed the buffer.
     */
    public FundChargeRequest(final byte[] dataReqBuff) {
        super(dataReqBuff);
        setSeqNo(7406);
    }
}
