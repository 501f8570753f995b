package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 现金宝可赎回份额查询（7472）
 */
public final class FundSellRequest extends TradeRequest {

    public FundSellRequest() {
        super(7472);
    }

    public FundSellRequest(byte[] datasetByte) {
        super(datasetByte);
        this.setSeqNo(7472);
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
     * 可赎回份额
     */
    public final String getEnableSell() {
        if (resultSet != null) {
            return resultSet.getString("enable_amount");
        }
        return "";
    }
}
