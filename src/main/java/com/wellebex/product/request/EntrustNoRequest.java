/*
 * Wraps function 10493 with a single input, entrust_no, written into the first row of the
 * inherited result set; it has no byte-array constructor.
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * <按委托编号请求报文>
 * 
 */
public final class EntrustNoRequest extends TradeRequest {

    /**
     * 设置委托编号
     * <委托编号>
     *
     * @param entrustNo 委托编号
     */
    public void setEntrustNo(final String entrustNo) {

        if (resultSet != null) {
            resultSet.setBlank("entrust_no");
            // Adds the row only when none exists; a null result set skips the write.
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("entrust_no", entrustNo);
        }
    }

    /**
     * 构造函数
     */
    public EntrustNoRequest() {
        super(10493);
    }
}
