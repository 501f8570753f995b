/*
 * Builds the function-500 request by writing string fields into the inherited resultSet, among
 * them fund_account, bank_password, fund_password, occur_balance and transfer_direction, and reads
 * error_info and error_no back from it. Every setter runs the same steps: it does nothing when
 * resultSet is null; otherwise it blanks the column, adds a row only if the set has none, then
 * stores the value. Getters return an empty string when resultSet is null. A row is created only
 * when the set is empty, so the setters can be called in any order.
 */
package com.wellebex.trade.request2;

/**
 * 功能号500
 */
public final class BankPasswordRequest extends BaseRequest {

    /**
     * Passes 500 to BaseRequest, which forwards it to TradeRequest together with the fixed value
     * 0x70.
     */
    public BankPasswordRequest() {
        super(500);
    }

    public BankPasswordRequest(byte[] data) {
        super(data);
        // Runs after super(data) has loaded the bytes, so the sequence number ends up as 500, the
        // same value the no-arg constructor passes, whatever super(data) left there.
        setSeqNo(500);
    }

    /**
     * 设置[客户编号]
     * @param value String
     */
    @Override
    public final void setClientId(String value) {
        // When there is no resultSet the value is dropped without any exception or return flag, so
        // a caller cannot tell that the write was skipped.
        if (resultSet != null) {
            // Blanks the column before the row check, the same three-step order that every setter
            // in this class follows.
            resultSet.setBlank("client_id");
            if (resultSet.getRowCount() == 0) {
                // Only a call that finds the set empty adds a row; later setter calls see a
                // non-zero count and add no more rows.
                resultSet.addRow();
            }
            resultSet.setString("client_id", value);
        }
    }

    /**
     * 设置[资金账号]
     * @param value String
     */
    @Override
    public final void setFundAccount(String value) {
        if (resultSet != null) {
            resultSet.setBlank("fund_account");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("fund_account", value);
        }
    }

    /**
     * 设置[操作渠道]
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
     * 设置[委托会话号]
     * @param value String
     */
    @Override
    public final void setSessionNo(String value) {
        if (resultSet != null) {
            // The key is spelled "SessionNo" in mixed case, unlike the lower snake_case keys that
            // the other fields use.
            resultSet.setBlank("SessionNo");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("SessionNo", value);
        }
    }

    /**
     * 获取[错误信息]
     * @return String
     */
    @Override
    public final String getName() {
        // Despite the method name, this reads the error_info column, so callers get the error text
        // here.
        if (resultSet != null) {
            return resultSet.getString("error_info");
        } else {
            // Returns an empty string rather than null when resultSet is missing, so callers can
            // compare the result without a null check.
            return "";
        }
    }

    /**
     * 设置[资金币种]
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
     * 设置[转帐方向]
     * @param value String
     */
    public final void setTransferDirection(String value) {
        if (resultSet != null) {
            resultSet.setBlank("transfer_direction");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("transfer_direction", value);
        }
    }

    /**
     * 设置[转帐金额]
     * @param value String
     */
    public final void setOccurBalance(String value) {
        if (resultSet != null) {
            resultSet.setBlank("occur_balance");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("occur_balance", value);
        }
    }

    /**
     * 设置[银行密码]
     * @param value String
     */
    public final void setBankPassword(String value) {
        if (resultSet != null) {
            resultSet.setBlank("bank_password");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("bank_password", value);
        }
    }

    /**
     * 设置[资金密码]
     * @param value String
     */
    public final void setFundPassword(String value) {
        if (resultSet != null) {
            resultSet.setBlank("fund_password");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("fund_password", value);
        }
    }

    /**
     * 设置[委托站点]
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
    * 获取[错误号]
    * @return String
    */
    public final String getErrorNoString() {
        // Returns error_no as raw text without parsing it into a number.
        if (resultSet != null) {
            return resultSet.getString("error_no");
        } else {
            return "";
        }
    }

    /**
     * 设置[银行代码]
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
     * 设置[委托安全信息]
     * @param value String
     */
    @Override
    public final void setEntrustSafety(String value) {
        if (resultSet != null) {
            resultSet.setBlank("entrust_safety");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_safety", value);
        }
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 错误号 */
    public final String getErrorNo3() {
        // Delegates to getErrorNoString, so both methods yield the same error_no text.
        return getErrorNoString();
    }
}
