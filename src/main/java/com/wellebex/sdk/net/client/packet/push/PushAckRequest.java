/*
 * Builds a command 731009 request that writes push_ctype, push_msg_id, push_user_id and
 * terminal_id into the result set's first row, and reads error_info back as its name.
 */
package com.wellebex.sdk.net.client.packet.push;

public final class PushAckRequest extends BasePushRecord {
    public PushAckRequest() {
        super(731009);
    }

    public final void setPushCtype(final java.lang.String p__push_ctype) {
        // Each setter blanks the field, adds a row if the set has none so the write has a target,
        // then stores the value; with no result set nothing is stored.
        if ((resultSet != null)) {
            resultSet.setBlank("push_ctype");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("push_ctype", p__push_ctype);
        }

    }

    public final void setPushMsgId(final java.lang.String p__push_msg_id) {
        if ((resultSet != null)) {
            resultSet.setBlank("push_msg_id");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("push_msg_id", p__push_msg_id);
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

    public final void setTerminalId(final java.lang.String p__terminal_id) {
        if ((resultSet != null)) {
            resultSet.setBlank("terminal_id");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("terminal_id", p__terminal_id);
        }

    }

    /**
     * 错误信息
     */
    @Override
    public final String getName() {
        // Returns the reply's error_info instead of the packet name, or "" when there is no result
        // set.
        String result = "";
        if ((resultSet != null)) {
            result = resultSet.getString("error_info");
        }
        return result;
    }

}
