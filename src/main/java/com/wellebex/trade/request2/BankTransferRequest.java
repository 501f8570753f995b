/*
 * Builds the deprecated function-452 request. Its setters write fund_account, money_type, bank_no,
 * branch_no, password and the operator fields into the inherited resultSet. Its getters read
 * money_type, bank_no, showpassword, bank_name, bank_account and bank_password_require. Each
 * setter skips a null resultSet; otherwise it blanks the column, adds a row only when the set is
 * empty, and stores the string. Each getter returns an empty string when resultSet is null.
 * money_type and bank_no each have a setter and a getter that use the same key.
 */
package com.wellebex.trade.request2;

/**
 * 功能号452
 * 功能描述：银商转帐
 * 
 */
@Deprecated
public final class BankTransferRequest extends BaseRequest {

    /**
     * Passes 452 through BaseRequest, which pairs it with the fixed 0x70 value for TradeRequest.
     */
    public BankTransferRequest() {
        super(452);
    }

    public BankTransferRequest(byte[] data) {
        super(data);
        // After super(data) has loaded the bytes, setSeqNo stores 452 so that both constructors
        // end with the same number.
        setSeqNo(452);
    }

    /**
     * 设置[资金账号]
     * 
     * @param value String
     */
    @Override
    public final void setFundAccount(String value) {
        // With a null resultSet the value is ignored without error.
        if (resultSet != null) {
            resultSet.setBlank("fund_account");
            // A row is added only when the set is empty, so the setters called after the first one
            // add no rows.
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("fund_account", value);
        }
    }

    /**
     * 设置[操作渠道]
     * 
     * @param value String
     */
    @Override
    public final void setOpEntrustWay(String value) {
        if (resultSet != null) {
            resultSet.setBlank("op_entrust_way");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("op_entrust_way", value);
        }
    }

    /**
     * 获取[资金币种]
     * 
     * @return String
     */
    public final String getMoneyType() {
        // Reads the money_type key, the same key that setMoneyType writes.
        if (resultSet != null) {
            return resultSet.getString("money_type");
        } else {
            return "";
        }
    }

    /**
     * 设置[资金币种]
     * 
     * @param value String
     */
    public final void setMoneyType(String value) {
        if (resultSet != null) {
            resultSet.setBlank("money_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("money_type", value);
        }
    }

    /**
     * 设置[委托站点]
     * 
     * @param value String
     */
    @Override
    public final void setOpStation(String value) {
        if (resultSet != null) {
            resultSet.setBlank("op_station");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("op_station", value);
        }
    }

    /**
     * 设置[密码]
     * 
     * @param value String
     */
    @Override
    public final void setPassword(String value) {
        if (resultSet != null) {
            resultSet.setBlank("password");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("password", value);
        }
    }

    /**
     * 获取[银行代码]
     * 
     * @return String
     */
    public final String getBankNo() {
        if (resultSet != null) {
            // Reads the bank_no key, the same key that setBankNo writes; gives an empty string
            // when resultSet is null.
            return resultSet.getString("bank_no");
        } else {
            return "";
        }
    }

    /**
     * 设置[银行代码]
     * 
     * @param value String
     */
    public final void setBankNo(String value) {
        if (resultSet != null) {
            resultSet.setBlank("bank_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("bank_no", value);
        }
    }

    /**
     * 设置[营业部代码]
     * 
     * @param value String
     */
    @Override
    public final void setBranchNo(String value) {
        if (resultSet != null) {
            resultSet.setBlank("branch_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("branch_no", value);
        }
    }

    /**
     * 获取[showpassword]
     * 
     * @return String
     */
    public final String getShowPassword() {
        if (resultSet != null) {
            // Reads the lower-case showpassword key as a raw string without converting it.
            return resultSet.getString("showpassword");
        } else {
            return "";
        }
    }

    /**
     * 获取[银行名称]
     * 
     * @return String
     */
    public final String getBankName() {
        if (resultSet != null) {
            return resultSet.getString("bank_name");
        } else {
            return "";
        }
    }

    /**
     * 获取[银行账号]
     * 
     * @return String
     */
    public final String getBankAccount() {
        if (resultSet != null) {
            return resultSet.getString("bank_account");
        } else {
            return "";
        }
    }

    /**
     * 获取[是否要银行密码]
     * 
     * @return String
     */
    public final String getBankPasswordRequire() {
        if (resultSet != null) {
            // Returns bank_password_require as text; this class does not interpret its value.
            return resultSet.getString("bank_password_require");
        } else {
            return "";
        }
    }
}
