/*
 * Wraps the trade request for function 10413. Setters put amount, prod_code and prodta_no into one
 * row of the inherited result set. getSerialNo, also offered as getEntrustNo, reads serial_no
 * back. Each accessor does nothing, or returns "", when the result set is null.
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * <业务办理的金额查询请求报文>
 * 
 */
public final class AmountRequest extends TradeRequest {

    /**
     * 构造函数
     *
     * @param bytes bytes
     */
    public AmountRequest(final byte[] bytes) {
        // Builds from a byte array, then forces function id 10413 so it matches the no-arg
        // constructor.
        super(bytes);
        setFunctionId(10413);
    }

    /**
     * 设置业务交易金额
     * <业务交易金额>
     *
     * @param amount 业务交易金额
     */
    public void setAmount(final String amount) {

        if (resultSet != null) {
            resultSet.setBlank("amount");
            // A row is added only when the set is empty, so after setProdCode has run, this setter
            // writes into that same single row.
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("amount", amount);
        }
    }

    /**
     * 设置产品代码
     * <产品代码>
     *
     * @param prodCode 产品代码
     */
    public void setProdCode(final String prodCode) {

        if (resultSet != null) {
            resultSet.setBlank("prod_code");
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("prod_code", prodCode);
        }
    }

    /**
     * 设置产品TA账号
     * <产品TA账号>
     *
     * @param prodtaNo 产品TA账号
     */
    public void setProdtaNo(final String prodtaNo) {

        if (resultSet != null) {
            resultSet.setBlank("prodta_no");
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("prodta_no", prodtaNo);
        }
    }

    /**
     * 获取序列号
     *
     * @return String
     */
    public String getSerialNo() {

        String result = "";
        if (resultSet != null) {
            result = resultSet.getString("serial_no");
        }
        return result;
    }

    /**
     * 构造函数
     */
    public AmountRequest() {
        super(10413);
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 委托编号（流水号） */
    public final String getEntrustNo() {
        // Alias that returns the serial_no value under the entrust-number name.
        return getSerialNo();
    }
}
