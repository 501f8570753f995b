package com.wellebex.sdk.comm.impl.packet.business.option;

import com.wellebex.trade.request.fund.TradeRequest;

/**
 * 期权账户修改密码（201，模块号18）
 * <p>
 * 字段名与功能号取自同一请求的副本 com.wellebex.a.c.a.a.k.n.OptionPasswordRequest：password(原密码)、
 * old_password、new_password、new_password_check、password_type。
 */
public final class OptionPasswordChangeRequest extends TradeRequest {

    /** 所有字段写在同一行：数据集为空时才加行 */
    private void setField(final String name, final String value) {
        if (resultSet != null) {
            resultSet.setBlank(name);
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString(name, value);
        }
    }

    /** 交易密码（原密码） */
    @Override
    public final void setPassword(final String password) {
        setField("password", password);
    }

    /** 原密码 */
    public final void setOldPassword(final String oldPassword) {
        setField("old_password", oldPassword);
    }

    /** 新密码 */
    public final void setNewPassword(final String newPassword) {
        setField("new_password", newPassword);
    }

    /** 新密码确认 */
    public final void setNewPasswordCheck(final String newPasswordCheck) {
        setField("new_password_check", newPasswordCheck);
    }

    /** 密码类别 */
    public final void setPasswordType(final String passwordType) {
        setField("password_type", passwordType);
    }

    public OptionPasswordChangeRequest() {
        super(201);
    }

    /**
     * 201 is forced after super(toCopy), replacing any copied function number.
     */
    public OptionPasswordChangeRequest(final byte[] toCopy) {
        super(toCopy);
        setFunctionNo(201);
    }

}
