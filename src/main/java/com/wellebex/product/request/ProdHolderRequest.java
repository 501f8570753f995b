/*
 * Wraps function 10420. setProdholderKind and setProdtaNo write prodholder_kind and prodta_no into
 * one row of the inherited result set, and getSerialNo reads serial_no back. The setters do
 * nothing, and the getter returns "", when the set is null.
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * <产品持有人请求报文>
 * 
 */
public final class ProdHolderRequest extends TradeRequest {

    /**
     * 构造函数
     *
     * @param bytes bytes
     */
    public ProdHolderRequest(final byte[] bytes) {
        super(bytes);
        // Sets the same id 10420 as the no-arg constructor after building from bytes.
        setFunctionId(10420);
    }

    /**
     * 设置对内产品类别
     * <对内产品类别>
     *
     * @param prodholderKind 对内产品类别
     */
    public void setProdholderKind(final String prodholderKind) {

        if (resultSet != null) {
            resultSet.setBlank("prodholder_kind");
            // Whichever of the two setters runs first on an empty set adds the row that the other
            // then reuses.
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("prodholder_kind", prodholderKind);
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
    public ProdHolderRequest() {
        super(10420);
    }
}
