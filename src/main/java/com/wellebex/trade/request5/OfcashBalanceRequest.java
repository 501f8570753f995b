package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 现金宝保留金额查询（28504）
 */
public final class OfcashBalanceRequest extends TradeRequest {

    public OfcashBalanceRequest() {
        super(28504);
    }

    public OfcashBalanceRequest(byte[] datasetByte) {
        super(datasetByte);
        this.setSeqNo(28504);
    }

    /***
     * 币种
     */
    public final String getMoneyType() {
        if (resultSet != null) {
            return resultSet.getString("money_type");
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
     * 修改日期
     */
    public final String getModifyDate() {
        if (resultSet != null) {
            return resultSet.getString("modify_date");
        }
        return "";
    }

    /***
     * 修改时间
     */
    public final String getModifyTime() {
        if (resultSet != null) {
            return resultSet.getString("modify_time");
        }
        return "";
    }
}
