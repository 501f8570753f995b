/*
 * Builds password change request 28018 on top of BaseRequest, writing the old and new passwords, a
 * confirmation value and a password type into one row of the inherited resultSet. Both
 * constructors go through BaseRequest, so the 111 value it supplies comes with them.
 */
package com.wellebex.trade.password;

/**
 * @description <b><更换密码></b>请求包
 */

public final class PasswordChangeRequest extends BaseRequest {

    public PasswordChangeRequest() {
        super(28018);
    }

    public PasswordChangeRequest(byte data[]) {
        super(data);
        setSeqNo(28018);
    }

    /**
     * Takes the confirmation value as given; nothing here compares it with the new password.
     */
    public final void setNewPasswordCheck(String s) {
        if (resultSet != null) {
            resultSet.setBlank("new_password_check");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("new_password_check", s);
        }
    }

    public final void setPasswordType(String s) {
        if (resultSet != null) {
            resultSet.setBlank("password_type");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("password_type", s);
        }
    }

    public final void setNewPassword(String s) {
        if (resultSet != null) {
            resultSet.setBlank("new_password");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("new_password", s);
        }
    }

    public final void setOldPassword(String s) {
        if (resultSet != null) {
            resultSet.setBlank("old_password");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("old_password", s);
        }
    }

    /**
     * Overrides the BaseRequest version to return "" instead of null when there is no resultSet,
     * so callers can use the text without a null check.
     */
    @Override
    public final String getName() {
        return resultSet == null ? "" : resultSet.getString("error_info");
    }
   
}
