/*
 * Request for function 20526 keyed by a service number and a position string. It returns serial
 * number, service number, position string, send date, send time and title, each as a string or as
 * an empty string when resultSet is null. The input setters add the single row on first use.
 */
package com.wellebex.message;

public final class MessageRecord extends BaseRequest {
    public MessageRecord(final byte[] msg) {
        super(msg);
        setFunctionId(20526);
    }

    /**
     * 设置:service_no
     */
    public final void setServiceNo(final String service_no) {
        // Writes l_service_no, the same column name that getServiceNo reads. A row is created only
        // when the result set has none.
        if (resultSet != null) {
            resultSet.setBlank("l_service_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("l_service_no", service_no);
        }
    }

    /**
     * 设置:position_str
     */
    @Override
    public final void setPositionStr(final String position_str) {
        // Overrides BaseRequest.setPositionStr, which only calls setText. This version also makes
        // sure a row exists before storing the position.
        if (resultSet != null) {
            resultSet.setBlank("vc_position_str");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("vc_position_str", position_str);
        }
    }

    /**
     * serial_no取l_serial_no,
     */
    public final String getSerialNo() {
        // l_serial_no is the same column name that SubContentInfo.setSerialNo writes.
        return resultSet != null ? resultSet.getString("l_serial_no") : "";
    }
    
    /**
     * service_no取l_service_no,
     */
    public final String getServiceNo() {
        return resultSet != null ? resultSet.getString("l_service_no") : "";
    }

    /**
     * 保存客户位置vc_position_str取string
     */
    public final String getPositionStr() {
        // Reads vc_position_str, the column setPositionStr writes.
        return resultSet != null ? resultSet.getString("vc_position_str") : "";
    }

    /**
     * 发出日期l_send_date取string
     */
    public final String getSendDate() {
        return resultSet != null ? resultSet.getString("l_send_date") : "";
    }

    /**
     * 发出时间l_send_time取string
     */
    public final String getSendTime() {
        // Date and time are separate columns, l_send_date and l_send_time, both returned as text.
        return resultSet != null ? resultSet.getString("l_send_time") : "";
    }

    /**
     * 消息的主题vc_title取string
     */
    public final String getTitle() {
        return resultSet != null ? resultSet.getString("vc_title") : "";
    }

    /**
     * Uses the same function id as the byte-array constructor.
     */
    public MessageRecord() {
        super(20526);
    }
}
