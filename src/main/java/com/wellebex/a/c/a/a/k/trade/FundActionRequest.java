/*
 * Builds a request for function number 7418 from string fields kept in the inherited resultSet.
 * Each setter is skipped when resultSet is null. Otherwise it runs setBlank, calls addRow when
 * getRowCount is zero, and then calls setString under its key. The only read is getName, which
 * returns the "error_info" value. Both constructors tie the request to 7418.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.dataset.impl.DatasetImpl;

/**
 * 功能号 7418
 */
public final class FundActionRequest extends TradeRequest {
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
     * Returns the "error_info" value under the name getName, or the empty string when resultSet is
     * null.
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
     * Writes "action_in" and "fund_company"; the next setter handles the second key. Both are
     * declared here, not inherited.
     */
    public final void setActionIn(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("action_in");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("action_in", value);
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
     * The no-argument constructor passes 7418 to the superclass.
     */
    public FundActionRequest() {
        super(7418);
    }

    /**
     * The buffer goes to the superclass first, and setSeqNo(7418) is called after it.
     */
    public FundActionRequest(final byte[] dataReqBuff) {
        super(dataReqBuff);
        setSeqNo(7418);
    }
}
