/*
 * Request that buys into a product for a given amount, carrying client, account, channel and
 * product fields and reading serial_no back from the inherited resultSet. The request can be built
 * empty or from a received byte body. Each setter does nothing while resultSet is null. Otherwise
 * it calls setBlank, adds a row only when the set is empty, and writes the string, so all six
 * values share one row.
 */
package com.wellebex.trade.request.detail;

import com.wellebex.trade.request.BizRequest;

/**
 *
 * Title: SubscribeRequest.java
 * 
 * Description: 申购请求
 */
public final class SubscribeRequest extends BizRequest {

    public SubscribeRequest() {
        super(834012);
    }

    /**
     * Builds the request from an existing byte body through the superclass, then calls setSeqNo
     * with 834012, the value the no-argument constructor hands to super.
     */
    public SubscribeRequest(byte[] body) {
        super(body);
        this.setSeqNo(834012);
    }

    @Override
    public final void setClientId(String se_client_id) {
        if (resultSet != null) {
            resultSet.setBlank("client_id");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("client_id", se_client_id);
        }
    }

    @Override
    public final void setFundAccount(String se_fund_account) {
        if (resultSet != null) {
            resultSet.setBlank("fund_account");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("fund_account", se_fund_account);
        }
    }

    @Override
    public final void setOpEntrustWay(String se_op_entrust_way) {
        if (resultSet != null) {
            resultSet.setBlank("op_entrust_way");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("op_entrust_way", se_op_entrust_way);
        }
    }

    /**
     * The amount goes in as an unparsed, unchecked string under the column amount, not
     * entrust_amount as in EntrustRequest.
     */
    public final void setAmount(String se_amount) {
        if (resultSet != null) {
            resultSet.setBlank("amount");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("amount", se_amount);
        }
    }

    public final void setProdCode(String se_prod_code) {
        if (resultSet != null) {
            resultSet.setBlank("prod_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("prod_code", se_prod_code);
        }
    }

    public final void setProdtaNo(String se_prodta_no) {
        if (resultSet != null) {
            resultSet.setBlank("prodta_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("prodta_no", se_prodta_no);
        }
    }

    /**
     * When resultSet is null, this returns an empty string without reading.
     */
    public final String getSerialNo() {
        return resultSet != null ? resultSet.getString("serial_no") : "";
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 委托编号（流水号） */
    public final String getEntrustNo() {
        // Reads serial_no, not the entrust_no column that EntrustRequest.getEntrustNo reads.
        return getSerialNo();
    }
}
