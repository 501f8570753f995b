/*
 * Builds and reads a trade message for function number 9994. Approve, oppose and waive amounts,
 * the motion and placard ids, exchange type, stock account and entrust type are written into one
 * row of the inherited resultSet. entrust_no is read back through getEntrustNo. Each setter skips
 * a null resultSet, calls setBlank on its hkdc_ or plain column name, adds a row only when none
 * exist and then calls setString. Setter names drop the hkdc prefix, but the column names keep it.
 */
package com.wellebex.a.c.a.a.k.hkdc;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class HkdcVotingRequest extends TradeRequest {

    public HkdcVotingRequest() {
        super(9994);
    }

    /**
     * Byte-array path: after super handles the data, sets function number 9994 explicitly,
     * matching the no-arg constructor.
     */
    public HkdcVotingRequest(byte[] datas) {
        super(datas);
        this.setFunctionNo(9994);
    }

    /**
     * tag:hkdc_approve_amount
     * type:String
     */
    public final void setApproveAmount(String hkdcApproveAmount) {
        // setApproveAmount writes to hkdc_approve_amount. The Java method name lacks the prefix,
        // but the stored column name carries it.
        if (this.resultSet != null) {
            this.resultSet.setBlank("hkdc_approve_amount");
            // The zero-row check means only the first setter on an empty result set adds a row.
            // For example, after setMotionId the count is 1 and this call adds nothing.
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("hkdc_approve_amount", hkdcApproveAmount);
        }
    }

    /**
     * tag:hkdc_motion_id
     * type:String
     */
    public final void setMotionId(String hkdcMotionId) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("hkdc_motion_id");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("hkdc_motion_id", hkdcMotionId);
        }
    }

    /**
     * tag:hkdc_oppose_amount
     * type:String
     */
    public final void setOpposeAmount(String hkdcOpposeAmount) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("hkdc_oppose_amount");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("hkdc_oppose_amount", hkdcOpposeAmount);
        }
    }

    /**
     * tag:hkdc_placard_id
     * type:String
     */
    public final void setPlacardId(String hkdcPlacardId) {
        // Stores the placard id under hkdc_placard_id. Like the other amount and id setters here,
        // it keeps the value as a String.
        if (this.resultSet != null) {
            this.resultSet.setBlank("hkdc_placard_id");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("hkdc_placard_id", hkdcPlacardId);
        }
    }

    /**
     * tag:exchange_type
     * type:String
     */
    @Override    public final void setExchangeType(String exchangeType) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("exchange_type");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("exchange_type", exchangeType);
        }
    }

    /**
     * tag:stock_account
     * type:String
     */
    public final void setStockAccount(String stockAccount) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("stock_account");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("stock_account", stockAccount);
        }
    }

    /**
     * tag:hkdc_waive_amount
     * type:String
     */
    public final void setWaiveAmount(String hkdcWaiveAmount) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("hkdc_waive_amount");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("hkdc_waive_amount", hkdcWaiveAmount);
        }
    }

    /**
     * tag:entrust_type
     * type:String
     */
    public final void setEntrustType(String entrustType) {
        // Writes entrust_type, which has no hkdc prefix. It follows the same null guard and
        // single-row rule as the rest.
        if (this.resultSet != null) {
            this.resultSet.setBlank("entrust_type");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("entrust_type", entrustType);
        }
    }

    /**
     * tag:entrust_no
     * type:String
     */
    public final String getEntrustNo() {

        // Returns entrust_no, or an empty string when resultSet is null, so callers never get null
        // from a missing result set.
        if (this.resultSet != null) {
            return this.resultSet.getString("entrust_no");
        }
        return "";
    }
}
