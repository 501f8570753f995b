/*
 * Builds request 282 from five fields written into one row of the inherited resultSet, and reads
 * back request_id through getRequestId. The no-argument constructor passes 282 to TradeRequest.
 * The byte-array constructor passes the bytes up and then sets 282 as the sequence number, so both
 * paths carry the same number.
 */
package com.wellebex.a.c.a.a.k.hkdc;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * @function 港股通申报
 */
public final class HkdcReportRequest extends TradeRequest {
    public HkdcReportRequest() {
        super(282);
    }

    public HkdcReportRequest(byte[] data) {
        super(data);
        setSeqNo(282);
    }

    public final void setHkdcBusinessType(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("hkdc_business_type");
            // The first setter on an empty set adds the row, and each later setter sees a nonzero
            // count and writes into that row, so call order does not matter.
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("hkdc_business_type", s);
        }
    }
    public final void setHkdcCorpbehaviorCode(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("hkdc_corpbehavior_code");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("hkdc_corpbehavior_code", s);
        }
    }
    public final void setReportAmount(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("report_amount");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("report_amount", s);
        }
    }
    public final void setStockAccount(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("stock_account");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("stock_account", s);
        }
    }
    public final void setStockCode(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("stock_code");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("stock_code", s);
        }
    }

    /**
     * Reads request_id, or returns "" if there is no resultSet.
     */
    public final String getRequestId() {
        return resultSet == null ? "" : resultSet.getString("request_id");
    }
}
