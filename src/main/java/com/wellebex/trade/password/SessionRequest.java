/*
 * Builds session request 28017 on BaseRequest. Callers write login and security fields into one
 * row of the inherited resultSet, then read session_no, user_data, error_info and UserCode back
 * from the same set. Each setter skips a null resultSet, calls setBlank on its field, adds a row
 * only when the set is empty, and then writes the string. The second group of setters are
 * alternate names that forward to the first group, except setCode, which writes asset_prop itself;
 * calling both an alias and its target writes the same field twice.
 */
package com.wellebex.trade.password;

/**
 * @description <b><获取会话编号></b>请求包
 */

public final class SessionRequest extends BaseRequest {

    public SessionRequest() {
        super(28017);
    }

    public SessionRequest(byte data[]) {
        super(data);
        setSeqNo(28017);
    }

    /**
     * Returns "" when resultSet is null, whereas the getters in BaseRequest give null in that
     * case.
     */
    public final String getSessionNo() {
        return resultSet == null ? "" : resultSet.getString("session_no");
    }

    public final void setAccountContent(String s) {
        if (resultSet != null) {
            resultSet.setBlank("account_content");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("account_content", s);
        }
    }

    public final void setCommPwd(String s) {
        if (resultSet != null) {
            resultSet.setBlank("comm_pwd");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("comm_pwd", s);
        }
    }

    public final void setDynPwd(String s) {
        if (resultSet != null) {
            resultSet.setBlank("dyn_pwd");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("dyn_pwd", s);
        }
    }

    public final void setEntrustSafety(String s) {
        if (resultSet != null) {
            resultSet.setBlank("entrust_safety");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("entrust_safety", s);
        }
    }

    /**
     * Overrides BaseRequest.getName so that a missing resultSet yields "" rather than null;
     * getErrorNo is inherited unchanged and still yields null in that case.
     */
    @Override
    public final String getName() {
        return resultSet == null ? "" : resultSet.getString("error_info");
    }

    public final void setEntrustWay(String s) {
        if (resultSet != null) {
            resultSet.setBlank("entrust_way");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("entrust_way", s);
        }
    }

    public final void setInputContent(String s) {
        if (resultSet != null) {
            resultSet.setBlank("input_content");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("input_content", s);
        }
    }

    public final void setOpStation(String s) {
        if (resultSet != null) {
            resultSet.setBlank("op_station");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("op_station", s);
        }
    }

    /**
     * The password is stored exactly as the caller passes it, and nothing in this class transforms
     * it.
     */
    public final void setPassword(String s) {
        if (resultSet != null) {
            resultSet.setBlank("password");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("password", s);
        }
    }

    public final void setBranchNo(String s) {
        if (resultSet != null) {
            resultSet.setBlank("branch_no");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("branch_no", s);
        }
    }

    public final String getUserData() {
        return resultSet == null ? "" : resultSet.getString("user_data");
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 登录账号 */
    public final void setAccount(String value) {
        setAccountContent(value);
    }

    /** 账号类别 */
    public final void setAccountType(String value) {
        // setAccountType writes input_content, so it and setInputContent fill the same field.
        setInputContent(value);
    }

    /** 终端信息 */
    public final void setClientInfo(String value) {
        // Goes through setOpStation, so its null and empty-set handling matches the direct setter.
        setOpStation(value);
    }

    /** 资产属性（交易类别） */
    public final void setCode(String value) {
        // Unlike the other aliases, this one has no matching setter above; it writes asset_prop
        // itself, with the same null check and add-row step.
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
        setEntrustSafety(value);
    }

    /** 用户代码 */
    public final String getUserCode() {
        // Reads the field named UserCode with that exact casing, unlike the lower-case underscore
        // names used elsewhere, and returns "" when resultSet is null.
        if (resultSet != null) {
            return resultSet.getString("UserCode");
        }
        return "";
    }
}
