/*
 * Query with command 730003 that takes paging fields start and limit plus user and receipt-status
 * filters. Reply getters read create_date, push_msg_id, push_msg_title, push_receipt_status and
 * l_total_count. Each setter writes into the first row, creating it when the set is empty, and
 * each getter returns "" or 0 when there is no result set.
 */
package com.wellebex.sdk.net.client.packet.push;

public final class PushReceiptQuery extends BasePushRecord {
    public PushReceiptQuery(byte[] raw_data) {
        super(raw_data);
        setSeqNo(730003);

    }

    public final java.lang.String getCreateDate() {
        java.lang.String result = "";
        if ((resultSet != null)) {
            result = resultSet.getString("create_date");
        }
        return result;
    }

    public final void setLimit(final int p__limit) {
        if ((resultSet != null)) {
            // Same pattern as the string setters, but the value is stored with setInt.
            resultSet.setBlank("limit");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setInt("limit", p__limit);
        }

    }

    public final void setPushReceiptStatus(
            final java.lang.String p__push_receipt_status) {
        if ((resultSet != null)) {
            resultSet.setBlank("push_receipt_status");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("push_receipt_status", p__push_receipt_status);
        }

    }

    public final void setPushUserId(final java.lang.String p__push_user_id) {
        if ((resultSet != null)) {
            resultSet.setBlank("push_user_id");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("push_user_id", p__push_user_id);
        }

    }

    /**
     * start is stored with setInt like limit; with no result set the value is dropped.
     */
    public final void setStart(final int p__start) {
        if ((resultSet != null)) {
            resultSet.setBlank("start");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setInt("start", p__start);
        }

    }

    public final java.lang.String getPushMsgId() {
        java.lang.String result = "";
        if ((resultSet != null)) {
            result = resultSet.getString("push_msg_id");
        }
        return result;
    }

    public final java.lang.String getPushMsgTitle() {
        java.lang.String result = "";
        if ((resultSet != null)) {
            result = resultSet.getString("push_msg_title");
        }
        return result;
    }

    public final java.lang.String getPushReceiptStatus() {
        java.lang.String result = "";
        if ((resultSet != null)) {
            result = resultSet.getString("push_receipt_status");
        }
        return result;
    }

    public final int getTotalCount() {
        int result = 0;
        if ((resultSet != null)) {
            // The total count comes from l_total_count and is 0 when there is no result set.
            result = (resultSet.getInt("l_total_count"));
        }
        return result;
    }

    public PushReceiptQuery() {
        super(730003);
    }

}
