/*
 * Builds vote request 284 by writing placard and motion identifiers, stock account and code, and
 * three vote quantities (approve, oppose, waive) into one row of the inherited resultSet, and
 * reads request_id back. The constructors follow the same pattern as the other request classes.
 * Either 284 goes to TradeRequest directly, or it is set as the sequence number after the byte
 * array is passed up.
 */
package com.wellebex.a.c.a.a.k.hkdc;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * @function 公告投票
 */
public final class PlacardVoteRequest extends TradeRequest {
    public PlacardVoteRequest() {
        super(284);
    }

    public PlacardVoteRequest(byte[] data) {
        super(data);
        setSeqNo(284);
    }

    /**
     * Amounts are stored as the caller's strings, with no check here that they are numeric or that
     * the three of them relate to each other.
     */
    public final void setApproveAmount(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("approve_amount");
            // The row is added only when the set is empty, so all seven setters land in the same
            // row; a null resultSet drops the value without error.
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("approve_amount", s);
        }
    }

    public final void setMotionId(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("motion_id");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("motion_id", s);
        }
    }

    public final void setOpposeAmount(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("oppose_amount");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("oppose_amount", s);
        }
    }

    public final void setPlacardId(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("placard_id");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("placard_id", s);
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

    public final void setWaiveAmount(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("waive_amount");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("waive_amount", s);
        }
    }

    public final String getRequestId() {
        return resultSet == null ? "" : resultSet.getString("request_id");
    }
}
