/*
 * Builds the user-authentication request for function 200 and reads identity fields from the same
 * resultSet. Overridden getters return user_data, fund_account, UserCode, SessionNo and client_id.
 * Login inputs go through setters for account_content, input_content, content_type, comm_pwd,
 * dyn_pwd and mob_ck_code, each writing into the first row of the set. A second group of methods
 * gives callers other names for these fields and forwards to those setters or to the inherited
 * setOpStation and setEntrustSafety. setCode is the exception: it writes asset_prop itself.
 */
package com.wellebex.trade.request.fund;

/**
 * 用户认证信息
 */
public final class UserAuthRequest extends TradeRequest {

    /**
     * These getters override inherited ones so that each reads its column from resultSet,
     * returning "" when the set is null.
     */
    @Override
    public final String getUserData() {
        return ((resultSet != null) ? resultSet.getString("user_data") : "");
    }

    @Override
    public final String getFundAccount() {
        return ((resultSet != null) ? resultSet.getString("fund_account") : "");
    }

    @Override
    public final String getUserCode() {
        // The key is matched exactly as written. "UserCode" is in mixed case, as is "SessionNo"
        // below, unlike the snake_case keys of the other columns.
        return ((resultSet != null) ? resultSet.getString("UserCode") : "");
    }

    @Override
    public final String getSessionNo() {
        return ((resultSet != null) ? resultSet.getString("SessionNo") : "");
    }

    public final void setAccountContent(final String accountContent) {
        // As with every setter here, setBlank runs first, a row is added only when none exists,
        // and then the value is stored. A null resultSet drops the input silently.
        if (resultSet != null) {
            resultSet.setBlank("account_content");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("account_content", accountContent);
        }
    }

    public final void setCommPwd(final String commPwd) {
        if (resultSet != null) {
            resultSet.setBlank("comm_pwd");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("comm_pwd", commPwd);
        }
    }

    @Override
    public final String getClientId() {
        return ((resultSet != null) ? resultSet.getString("client_id") : "");
    }

    public final void setContentType(final String contentType) {
        if (resultSet != null) {
            resultSet.setBlank("content_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("content_type", contentType);
        }
    }

    /** 动态密码 */
    public final void setDynPwd(final String dynPwd) {
        if (resultSet != null) {
            resultSet.setBlank("dyn_pwd");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("dyn_pwd", dynPwd);
        }
    }

    public final void setInputContent(final String inputContent) {
        if (resultSet != null) {
            resultSet.setBlank("input_content");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("input_content", inputContent);
        }
    }

    public final void setMobCkCode(final String mobCkCode) {
        if (resultSet != null) {
            resultSet.setBlank("mob_ck_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("mob_ck_code", mobCkCode);
        }
    }

    /**
     * Function 200 under module 18 through the fund-package base. This request declares no
     * byte-array constructor.
     */
    public UserAuthRequest() {
        super(200);
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 登录账号 */
    public final void setAccount(String value) {
        // The login account is stored in account_content.
        setAccountContent(value);
    }

    /** 账号类别 */
    public final void setAccountType(String value) {
        // The account type value lands in input_content through setInputContent.
        setInputContent(value);
    }

    /** 账号子类别 */
    public final void setSubType(String value) {
        // The sub-type maps to content_type.
        setContentType(value);
    }

    /** 终端信息 */
    public final void setClientInfo(String value) {
        // Forwards to the inherited setOpStation; which column that writes is settled outside this
        // class.
        setOpStation(value);
    }

    /** 资产属性（交易类别） */
    public final void setCode(String value) {
        // Unlike the other aliases, setCode writes asset_prop itself, using the same setBlank,
        // add-row, setString order. No named setter for that column is declared here.
        if (resultSet != null) {
            resultSet.setBlank("asset_prop");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("asset_prop", value);
        }
    }

    /** 通讯密码 */
    public final void setCommPassword(String value) {
        setCommPwd(value);
    }

    /** 动态口令 */
    public final void setDynamicPassword(String value) {
        setDynPwd(value);
    }

    /** 安全方式 */
    public final void setSafetyType(String value) {
        // Delegates to the inherited setEntrustSafety, which this class does not define.
        setEntrustSafety(value);
    }

    /** 短信验证码 */
    public final void setSmsCode(String value) {
        setMobCkCode(value);
    }
}
