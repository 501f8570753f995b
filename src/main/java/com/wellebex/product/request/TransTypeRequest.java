/*
 * Wraps function 397. setProdCode, setProdType and setTransType write prod_code, prod_type and
 * trans_type into one row of the inherited result set, and the overridden getClientId reads
 * client_id. setMarketCode is an alias that writes prod_type through setProdType.
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * <按交易类型请求报文>
 * 
 */
public final class TransTypeRequest extends TradeRequest {

    /**
     * 设置产品代码
     *
     * @param prodCode 产品代码
     */
    public void setProdCode(final String prodCode) {

        if (resultSet != null) {
            resultSet.setBlank("prod_code");
            // Adds a row only on an empty set, so the three inputs share one row whatever their
            // order.
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("prod_code", prodCode);
        }
    }

    /**
     * 设置产品类别
     *
     * @param prodType 产品类别
     */
    public void setProdType(final String prodType) {

        if (resultSet != null) {
            resultSet.setBlank("prod_type");
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("prod_type", prodType);
        }
    }

    /**
     * 获取客户号
     *
     * @return String
     */
    @Override
    public String getClientId() {

        String result = "";
        if (resultSet != null) {
            result = resultSet.getString("client_id");
        }
        return result;
    }

    /**
     * 设置交易类型
     *
     * @param transType 交易类型
     */
    public void setTransType(final String transType) {

        if (resultSet != null) {
            resultSet.setBlank("trans_type");
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("trans_type", transType);
        }
    }

    /**
     * 构造函数
     */
    public TransTypeRequest() {
        // Only a no-arg constructor exists, and it passes 397 to the base class.
        super(397);
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 产品类别 */
    public final void setMarketCode(String value) {
        // Delegates to setProdType, so a market code and a product type are stored in the same
        // prod_type column.
        setProdType(value);
    }
}
