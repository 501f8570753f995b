package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 现金宝协议状态修改（7471）
 */
public final class FundCodeRequest extends TradeRequest {

    public FundCodeRequest() {
        super(7471);
    }

    public FundCodeRequest(byte[] datasetByte) {
        super(datasetByte);
        this.setSeqNo(7471);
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
     * 交易账号
     */
    public final void setTransAccount(String trans_account) {
        if (resultSet != null) {
            resultSet.setBlank("trans_account");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("trans_account", trans_account);
        }
    }

    /***
     * 协议状态（0正常，1暂停）
     */
    public final void setAgreementStatus(String ofcash_status) {
        if (resultSet != null) {
            resultSet.setBlank("ofcash_status");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("ofcash_status", ofcash_status);
        }
    }

    /***
     * 协议有效期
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
