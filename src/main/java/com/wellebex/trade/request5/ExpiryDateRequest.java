package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 现金宝保留金额设置（28503）
 */
public final class ExpiryDateRequest extends TradeRequest {

    public ExpiryDateRequest() {
        super(28503);
    }

    public ExpiryDateRequest(byte[] datasetByte) {
        super(datasetByte);
        this.setSeqNo(28503);
    }

    /***
     * 基金代码
     */
    public final void setFundCode(String fund_code) {
        if (resultSet != null) {
            resultSet.setBlank("fund_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("fund_code", fund_code);
        }
    }

    /***
     * 保留金额
     */
    public final void setOfcashBalance(String ofcash_balance) {
        if (resultSet != null) {
            resultSet.setBlank("ofcash_balance");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("ofcash_balance", ofcash_balance);
        }
    }

    /***
     * 保留金额有效期
     */
    public final void setExpiryDate(String expiry_date) {
        if (resultSet != null) {
            resultSet.setBlank("expiry_date");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("expiry_date", expiry_date);
        }
    }
}
