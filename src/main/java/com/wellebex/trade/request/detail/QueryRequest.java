/*
 * Request for querying an account, carrying client, account, channel and mode fields. It reads
 * fund_account and error_info back from the inherited resultSet. Setters do nothing while
 * resultSet is null and add a first row only when the set has none, so all four values share one
 * row.
 */
package com.wellebex.trade.request.detail;

import com.wellebex.trade.request.BizRequest;

/**
 * 
 * Title: QueryRequest.java
 * 
 * Description: 查询请求
 */
public final class QueryRequest extends BizRequest {

    public QueryRequest() {
        super(834020);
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
     * The mode is a plain string; this method does not check its accepted values.
     */
    public final void setQueryMode(String se_query_mode) {
        if (resultSet != null) {
            resultSet.setBlank("query_mode");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("query_mode", se_query_mode);
        }
    }

    /**
     * Reads the same fund_account column that setFundAccount writes. A null resultSet yields an
     * empty string.
     */
    @Override
    public final String getFundAccount() {
        return resultSet != null ? resultSet.getString("fund_account") : "";
    }

    /**
     * No setter here writes error_info, so this returns only what the set already holds in that
     * column. When resultSet is null it returns an empty string.
     */
    public final String getErrorInfo() {
        return resultSet != null ? resultSet.getString("error_info") : "";
    }
}
