package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 现金宝登记（7475）
 */
public final class OfcashTransferRequest extends TradeRequest {

    public OfcashTransferRequest() {
        super(7475);
    }

    public OfcashTransferRequest(byte[] datasetByte) {
        super(datasetByte);
        this.setSeqNo(7475);
    }

    /***
     * 产品代码
     */
    public final void setProductCode(String fund_code) {
        if (resultSet != null) {
            resultSet.setBlank("fund_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("fund_code", fund_code);
        }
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
     * 产品状态（0正常，1暂停）
     */
    public final void setProductStatus(String ofcash_status) {
        if (resultSet != null) {
            resultSet.setBlank("ofcash_status");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("ofcash_status", ofcash_status);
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
     * 股东代码
     */
    public final void setStockAccount(String stock_account) {
        if (resultSet != null) {
            resultSet.setBlank("stock_account");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("stock_account", stock_account);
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
     * 备注
     */
    public final void setRemark(String remark) {
        if (resultSet != null) {
            resultSet.setBlank("remark");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("remark", remark);
        }
    }

    /***
     * 保留信息
     */
    public final void setReserveInfo(String reserve_info) {
        if (resultSet != null) {
            resultSet.setBlank("reserve_info");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("reserve_info", reserve_info);
        }
    }

    /***
     * 流水序号
     */
    public final String getSerialNo() {
        if (resultSet != null) {
            return resultSet.getString("serial_no");
        }
        return "";
    }

    /***
     * 错误信息
     */
    public final String getErrorInfo() {
        if (resultSet != null) {
            return resultSet.getString("error_info");
        }
        return "";
    }
}
