/*
 * Wraps function 10601 with a single input, prod_type, written into the first row of the inherited
 * result set; a null result set skips the write.
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * <按产品类别请求报文>
 * 
 */
public final class ProdTypeRequest extends TradeRequest {

    /**
     * 构造函数
     *
     * @param bytes bytes
     */
    public ProdTypeRequest(final byte[] bytes) {
        super(bytes);
        // The byte constructor sets id 10601 too, matching the no-arg one.
        setFunctionId(10601);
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
     * 构造函数
     */
    public ProdTypeRequest() {
        super(10601);
    }
}
