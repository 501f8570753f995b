/*
 * A function-729 message whose only constructor passes 729 through BaseRequest. It reads
 * error_info through getName and writes exchange_type using the same blank, add-a-row-if-empty,
 * set steps, and it does nothing when resultSet is null.
 */
package com.wellebex.trade.request2;

/**
 * 功能号729
 */
public final class ErrorInfoResponse extends BaseRequest {

    public ErrorInfoResponse() {
        super(729);
    }

    /**
     * 获取[错误信息]
     * 
     * @return String
     */
    @Override
    public final String getName() {
        // Despite the name, returns the error_info column, or an empty string when resultSet is
        // null.
        if (resultSet != null) {
            return resultSet.getString("error_info");
        } else {
            return "";
        }
    }
    
    /**
     * 设置[市场类别]
     * @param value String
     */
    @Override
    public final void setExchangeType(String value) {
        if (resultSet != null) {
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", value);
        }
    }

}
