package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 现金宝赎回委托（7473）
 */
public final class EntrustAmountRequest extends TradeRequest {

    public EntrustAmountRequest() {
        super(7473);
    }

    public EntrustAmountRequest(byte[] datasetByte) {
        super(datasetByte);
        this.setSeqNo(7473);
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
     * 基金公司
     */
    public final void setFundCompany(String fund_company) {
        if (resultSet != null) {
            resultSet.setBlank("fund_company");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("fund_company", fund_company);
        }
    }

    /***
     * 赎回份额
     */
    public final void setEntrustAmount(String entrust_amount) {
        if (resultSet != null) {
            resultSet.setBlank("entrust_amount");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_amount", entrust_amount);
        }
    }
}
