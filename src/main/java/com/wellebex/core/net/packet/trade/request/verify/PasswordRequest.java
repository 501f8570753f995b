/*
 * Request combining a phone number, a station and a password, each stored by its setter in a
 * column of the inherited resultSet with the matching name. Setters run only when resultSet is
 * non-null. They add a row only when none exists, so all three values share one row.
 */
package com.wellebex.core.net.packet.trade.request.verify;

import com.wellebex.trade.request.BizRequest;

/**
 * 
 * Title: PasswordRequest.java
 * 
 * Description: 程序登录密码验证请求
 * 
 */
public final class PasswordRequest extends BizRequest {

    public PasswordRequest() {
        super(830102);
    }

    public final void setMobileTel(String se_mobile_tel) {
        if (resultSet != null) {
            resultSet.setBlank("mobile_tel");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("mobile_tel", se_mobile_tel);
        }
    }

    @Override
    public final void setOpStation(String se_op_station) {
        if (resultSet != null) {
            resultSet.setBlank("op_station");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("op_station", se_op_station);
        }
    }

    /**
     * The password string is passed to setString as given; this method does no encoding or
     * transformation of it.
     */
    @Override
    public final void setPassword(String se_password) {
        if (resultSet != null) {
            resultSet.setBlank("password");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("password", se_password);
        }
    }
}
