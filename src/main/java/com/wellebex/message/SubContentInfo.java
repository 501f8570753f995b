/*
 * Request for function 20524 that sends a serial number and reads back the subscription content
 * and error info as strings.
 */
package com.wellebex.message;

public final class SubContentInfo extends BaseRequest {
    public SubContentInfo(final byte[] msg) {
        super(msg);
        setFunctionId(20524);
    }

    /**
     * 设置:serial_no
     */
    public final void setSerialNo(final String serial_no) {
        // Writes l_serial_no, the column name MessageRecord.getSerialNo reads, on the single row
        // added on first use.
        if (resultSet != null) {
            resultSet.setBlank("l_serial_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("l_serial_no", serial_no);
        }
    }

    /**
     * 订阅内容vc_sub_content取string
     */
    public final String getSubContent() {
        return resultSet != null ? resultSet.getString("vc_sub_content") : "";
    }
    /**
     * 错误信息error_info取string
     */
    public final String getErrorInfo() {
        // Returns an empty string when resultSet is null, the same as getSubContent.
        return resultSet != null ? resultSet.getString("error_info") : "";
    }
    public SubContentInfo() {
        super(20524);
    }
}
