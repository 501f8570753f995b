/*
 * Request that withdraws an existing order, identified by the value given to setEntrustNo,
 * together with client, account and channel fields. Each setter writes its column of the inherited
 * resultSet only when that set is non-null. It adds a first row only if the set has none, so all
 * four values share one row.
 */
package com.wellebex.trade.request.detail;

import com.wellebex.trade.request.BizRequest;

/**
 * 
 * Title: CancelEntrustRequest.java
 * 
 * Description: 撤单请求
 */
public final class CancelEntrustRequest extends BizRequest {

    public CancelEntrustRequest() {
        super(834025);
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
     * The order number is taken as a string. An empty value is stored unchanged, because this
     * method checks neither its format nor its existence.
     */
    public final void setEntrustNo(String se_entrust_no) {
        if (resultSet != null) {
            resultSet.setBlank("entrust_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_no", se_entrust_no);
        }
    }
}
