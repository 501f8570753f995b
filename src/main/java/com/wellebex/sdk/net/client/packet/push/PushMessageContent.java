/*
 * Requests one push message by push_msg_id with command 731004 and reads msg_content from the
 * reply, giving "" when there is no result set.
 */
package com.wellebex.sdk.net.client.packet.push;

/**
 * 功能：获取指定的推送消息内容
 */
public final class PushMessageContent extends BasePushRecord {
    public PushMessageContent(byte[] raw_data) {
        super(raw_data);
        // The parsed form sets the same number that the request form passes as its command.
        setSeqNo(731004);

    }

    public final java.lang.String getMsgContent() {
        java.lang.String result = "";
        if ((resultSet != null)) {
            result = resultSet.getString("msg_content");
        }
        return result;
    }

    public final void setPushMsgId(final java.lang.String p__push_msg_id) {
        if ((resultSet != null)) {
            resultSet.setBlank("push_msg_id");
            // A row is added only when the set is empty, so the id goes into the first row.
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("push_msg_id", p__push_msg_id);
        }

    }


    public PushMessageContent() {
        super(731004);
    }

}
