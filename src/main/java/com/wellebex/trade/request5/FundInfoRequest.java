package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 现金宝签约信息查询（7470）：签约产品、协议状态及保留金额
 */
public final class FundInfoRequest extends TradeRequest {

    public FundInfoRequest() {
        super(7470);
    }

    public FundInfoRequest(byte[] datasetByte) {
        super(datasetByte);
        this.setSeqNo(7470);
    }

    /***
     * 基金代码
     */
    public final String getFundCode() {
        if (resultSet != null) {
            return resultSet.getString("fund_code");
        }
        return "";
    }

    /***
     * 基金名称
     */
    public final String getFundName() {
        if (resultSet != null) {
            return resultSet.getString("fund_name");
        }
        return "";
    }

    /***
     * 基金公司
     */
    public final String getFundCompany() {
        if (resultSet != null) {
            return resultSet.getString("fund_company");
        }
        return "";
    }

    /***
     * 交易账号
     */
    public final String getTransAccount() {
        if (resultSet != null) {
            return resultSet.getString("trans_account");
        }
        return "";
    }

    /***
     * 协议状态
     */
    public final String getOfcashStatus() {
        if (resultSet != null) {
            return resultSet.getString("ofcash_status");
        }
        return "";
    }

    /***
     * 保留金额
     */
    public final String getOfcashBalance() {
        if (resultSet != null) {
            return resultSet.getString("ofcash_balance");
        }
        return "";
    }

    /***
     * 保留金额有效期
     */
    public final String getExpiryDate() {
        if (resultSet != null) {
            return resultSet.getString("expiry_date");
        }
        return "";
    }

    /***
     * 协议暂停截止日期
     */
    public final String getPauseExpiryDate() {
        if (resultSet != null) {
            return resultSet.getString("pause_expiry_date");
        }
        return "";
    }
}
