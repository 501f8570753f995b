/*
 * Deprecated request built with 103 and 201, or from a buffer with the sequence number then set to
 * 201, that carries password_type, old_password, new_password and new_password_check. Each setter
 * writes one column through setText and does nothing when resultSet is null.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

@Deprecated
public final class PasswordChangeRequest extends TradeRequest {
    public PasswordChangeRequest() {
        super(103, 201);
    }

    public PasswordChangeRequest(byte[] buffer) {
        super(buffer);
        setSeqNo(201);
    }

    /**
     * 设置密码类别.
     * 
     * @param password_type
     *            密码类别.
     */
    public final void setPasswordType(final String password_type)
    {
        if (resultSet != null)
        {
            resultSet.setText("password_type", password_type);
        }
    }

    /**
     * 设置旧密码.
     * 
     * @param old_password
     *            旧密码.
     */
    public final void setOldPassword(final String old_password)
    {
        if (resultSet != null)
        {
            resultSet.setText("old_password", old_password);
        }
    }

    /**
     * 设置新密码.
     * 
     * @param new_password
     *            新密码.
     */
    public final void setNewPassword(final String new_password)
    {
        if (resultSet != null)
        {
            resultSet.setText("new_password", new_password);
        }
    }

    /**
     * 设置确认新密码.
     * 
     * @param new_password_check
     *            确认新密码.
     */
    public final void setNewPasswordCheck(final String new_password_check)
    {
        // Stored as its own column; this class never compares it with the value given to
        // setNewPassword.
        if (resultSet != null)
        {
            resultSet.setText("new_password_check", new_password_check);
        }
    }
}
