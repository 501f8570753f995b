/*
 * Wraps function 10491. Setters load entrust_price, prod_code, prod_prop and prodta_no into one
 * row of the inherited result set. getEnableBuyAmount, also offered as getEnableAmount, reads
 * enable_buy_amount back. Setters skip, and getters return "", when the result set is null.
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * <产品可买数量请求报文>
 * 
 */
public final class EnableBuyAmountRequest extends TradeRequest {

    /**
     * 构造函数
     *
     * @param bytes bytes
     */
    public EnableBuyAmountRequest(final byte[] bytes) {
        super(bytes);
        // Forces id 10491 after building from bytes, matching the no-arg constructor.
        setFunctionId(10491);
    }

    /**
     * 设置委托价格
     *
     * @param entrustPrice 委托价格
     */
    public void setEntrustPrice(final String entrustPrice) {

        if (resultSet != null) {
            resultSet.setBlank("entrust_price");
            // A row is created only for an empty set: for example, setEntrustPrice followed by
            // setProdCode gives a row count of 1, not 2.
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("entrust_price", entrustPrice);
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
     * 设置产品性质
     * <产品性质>
     *
     * @param prodProp 产品性质
     */
    public void setProdProp(final String prodProp) {

        if (resultSet != null) {
            resultSet.setBlank("prod_prop");
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("prod_prop", prodProp);
        }
    }

    /**
     * 设置产品TA账号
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
     * 获取可买数量
     *
     * @return String
     */
    public String getEnableBuyAmount() {

        String result = "";
        if (resultSet != null) {
            // Passes on getString's result for enable_buy_amount unchanged; "" is used only when
            // no result set exists.
            result = resultSet.getString("enable_buy_amount");
        }
        return result;
    }

    /**
     * 构造函数
     */
    public EnableBuyAmountRequest() {
        super(10491);
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 可买数量 */
    public final String getEnableAmount() {
        // Alias for getEnableBuyAmount; it reads enable_buy_amount, not the enable_amount column
        // read by FundEnableAmountRequest.
        return getEnableBuyAmount();
    }
}
