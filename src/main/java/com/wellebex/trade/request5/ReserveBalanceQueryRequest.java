package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 预约取款查询（513）
 */
public final class ReserveBalanceQueryRequest extends TradeRequest {

    public ReserveBalanceQueryRequest() {
        super(513);
    }

    public ReserveBalanceQueryRequest(byte[] datasetByte) {
        super(datasetByte);
        this.setSeqNo(513);
    }

    /***
     * 产品代码
     */
    public final String getStockCode() {
        if (resultSet != null) {
            return resultSet.getString("stock_code");
        }
        return "";
    }

    /***
     * 预约金额
     */
    public final String getReserveBalance() {
        if (resultSet != null) {
            return resultSet.getString("reserve_balance");
        }
        return "";
    }

    /***
     * 预约日期
     */
    public final String getValidDate() {
        if (resultSet != null) {
            return resultSet.getString("valid_date");
        }
        return "";
    }
}
