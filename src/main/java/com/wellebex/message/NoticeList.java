/*
 * Request for function 730011 that takes start, limit and service number as strings. It reads back
 * index number, send date, send time, summary, title and attachment count. Unlike most sibling
 * classes, its column names carry no l_ or vc_ prefix. The setters share one row added on first
 * use, and the getters return an empty string without a result set.
 */
package com.wellebex.message;

public final class NoticeList extends BaseRequest {
    public NoticeList(final byte[] msg) {
        super(msg);
        setFunctionId(730011);
    }
    /**
     * start is stored as text, so no numeric range or sign is checked here. An empty result set
     * first gains its row.
     */
    public final void setStart(final String start) {
        if (resultSet != null) {
            resultSet.setBlank("start");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("start", start);
        }
    }
    /**
     * limit is also kept as text, so a value such as 0 or a negative number passes through
     * unchecked.
     */
    public final void setLimit(final String limit) {
        if (resultSet != null) {
            resultSet.setBlank("limit");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("limit", limit);
        }
    }
    /**
     * Writes the column service_no, not the l_service_no column that MessageRecord uses.
     */
    public final void setServiceNo(final String service_no) {
        if (resultSet != null) {
            resultSet.setBlank("service_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("service_no", service_no);
        }
    }


    /**
     * 编号index_no取string
     */
    public final String getIndexNo() {
        // Reads index_no, the same column name that AttachmentInfo.setIndexNo writes for its own
        // request.
        return resultSet != null ? resultSet.getString("index_no") : "";
    }

    /**
     * 发送日期send_date取string
     */
    public final String getSendDate() {
        return resultSet != null ? resultSet.getString("send_date") : "";
    }

    /**
     * 发送时间send_time取string
     */
    public final String getSendTime() {
        return resultSet != null ? resultSet.getString("send_time") : "";
    }

    /**
     * 摘要summary取string
     */
    public final String getSummary() {
        return resultSet != null ? resultSet.getString("summary") : "";
    }

    /**
     * 标题title取string
     */
    public final String getTitle() {
        return resultSet != null ? resultSet.getString("title") : "";
    }
    /**
     * 附件数量atattch_num取string
     */
    public final String getAttachmentNum() {
        // The column name atattch_num is used exactly as spelled, matching the atattch_ columns in
        // AttachmentInfo.
        return resultSet != null ? resultSet.getString("atattch_num") : "";
    }
    /**
     * Uses the same function id as the byte-array constructor.
     */
    public NoticeList() {
        super(730011);
    }
}
