/*
 * Request that sets the allocation option for one product, passing client, account, channel,
 * product and option values into columns of the inherited resultSet. Every setter does nothing
 * while resultSet is null. Otherwise it calls setBlank on its column, adds a row only if the set
 * is empty, and writes the string, so the six values end up in one shared row.
 */
package com.wellebex.trade.request.detail;

import com.wellebex.trade.request.BizRequest;

/**
 * 
 * Title: AllotRequest.java
 * 
 * Description: 分红方式
 */
public final class AllotRequest extends BizRequest {

    /**
     * Passes the fixed code 834013 to the BizRequest constructor. Unlike EntrustRequest and
     * SubscribeRequest, this class has no byte[] constructor.
     */
    public AllotRequest() {
        super(834013);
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
     * The option value is stored as a plain string; this method does not check which values are
     * accepted.
     */
    public final void setAllotNo(String se_allot_no) {
        if (resultSet != null) {
            resultSet.setBlank("allot_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("allot_no", se_allot_no);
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
}
