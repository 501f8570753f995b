/*
 * Builds a request for function number 7406 from string fields written into the inherited
 * resultSet, and reads back "error_info" and "serial_no". Each setter does nothing when resultSet
 * is null. Otherwise it calls setBlank with its key, adds a row only while getRowCount is zero,
 * and then stores the value with setString. So whichever setter runs first on an empty dataset is
 * the one that calls addRow. Both constructors bind the request to 7406, the byte-buffer one by
 * calling setSeqNo after the superclass constructor.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.dataset.impl.DatasetImpl;

/**
 * 功能号 7406
 */
public final class FundChargeRequest extends TradeRequest {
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

    @Override
    public final String getName() {
        DatasetImpl data = resultSet;
        if (data != null) {
            return data.getString("error_info");
        }
        return "";
    }

    /**
     * Stores "charge_type" as plain text. This method puts no limit on which values are accepted.
     */
    public final void setChargeType(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("charge_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("charge_type", value);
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
     * Stores "div_flag". Like every setter here, a second call writes the key again with the new
     * value.
     */
    public final void setDivFlag(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("div_flag");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("div_flag", value);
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

    /**
     * Writes "fund_code". It sits beside the separate "fund_company" key set by setFundCompany.
     */
    public final void setFundCode(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("fund_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("fund_code", value);
        }
    }

    public final void setFundCompany(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("fund_company");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("fund_company", value);
        }
    }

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

    /**
     * Writes "trans_account", a key separate from "fund_account" and "stock_account", so all three
     * can be set on one request.
     */
    public final void setTransAccount(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("trans_account");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("trans_account", value);
        }
    }

    /**
     * Returns the "serial_no" value from the dataset, or the empty string when resultSet is null.
     */
    public final String getSerialNo() {
        DatasetImpl data = resultSet;
        if (data != null) {
            return data.getString("serial_no");
        }
        return "";
    }

    /**
     * Passes 7406 to the superclass constructor.
     */
    public FundChargeRequest() {
        super(7406);
    }

    /**
     * Calls setSeqNo(7406) once the superclass constructor has taken the buffer.
     */
    public FundChargeRequest(final byte[] dataReqBuff) {
        super(dataReqBuff);
        setSeqNo(7406);
    }
}
