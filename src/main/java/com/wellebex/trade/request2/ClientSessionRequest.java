/*
 * Builds the function-407 request. Setters write client_id, fund_account, SessionNo,
 * op_entrust_way, op_station, password, branch_no, entrust_safety and exchange_type into the
 * inherited resultSet. Getters read fund_account, exchange_type, main_flag, seat_no, stock_account
 * and the two agreement-status fields. Each setter skips a null resultSet; otherwise it blanks the
 * column, adds a row only if the set is empty, and stores the string. Each getter returns an empty
 * string when resultSet is null. fund_account and exchange_type are both written and read through
 * one key each.
 */
package com.wellebex.trade.request2;

/**
 * 功能号407
 */
public final class ClientSessionRequest extends BaseRequest {

    public ClientSessionRequest() {
        // Passes 407 to BaseRequest, which forwards it to TradeRequest together with 0x70.
        super(407);
    }

    public ClientSessionRequest(byte[] data) {
        super(data);
        // setSeqNo runs after super(data) has parsed the bytes, so the sequence number becomes
        // 407, matching the no-arg constructor.
        setSeqNo(407);
    }

    /**
     * 设置[客户编号]
     * @param value String
     */
    @Override
    public final void setClientId(String value) {
        // With no resultSet the client id is discarded and the caller gets no signal.
        if (resultSet != null) {
            resultSet.setBlank("client_id");
            // Only the first write into an empty set creates a row; each later setter reuses the
            // existing row count and adds none.
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("client_id", value);
        }
    }

    /**
     * 获取[资金账号]
     * @return String
     */
    @Override
    public final String getFundAccount() {
        if (resultSet != null) {
            return resultSet.getString("fund_account");
        } else {
            return "";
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
            // Uses the mixed-case key "SessionNo", which differs from the snake_case style of the
            // other keys.
            resultSet.setBlank("SessionNo");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("SessionNo", value);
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

    /**
     * 获取[市场类别]
     * @return String
     */
    public final String getExchangeType() {
        // Reads the exchange_type key that setExchangeType writes.
        if (resultSet != null) {
            return resultSet.getString("exchange_type");
        } else {
            return "";
        }
    }

    /**
     * 设置[市场类别]
     * @param value String
     */
    @Override
    public final void setExchangeType(String value) {
        if (resultSet != null) {
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", value);
        }
    }

    /**
     * 获取[主注册标志]
     * @return String
     */
    public final String getMainFlag() {
        // Returns main_flag as a raw string; this class does not interpret its value.
        if (resultSet != null) {
            return resultSet.getString("main_flag");
        } else {
            return "";
        }
    }

    /**
     * 获取[席位号]
     * @return String
     */
    public final String getSeatNo() {
        if (resultSet != null) {
            return resultSet.getString("seat_no");
        } else {
            return "";
        }
    }

    /**
     * 获取[股东账号]
     * @return String
     */
    public final String getStockAccount() {
        if (resultSet != null) {
            return resultSet.getString("stock_account");
        } else {
            return "";
        }
    }

    /**
     * 获取[退市风险提示协议签署]
     * @return String
     */
    public final String getDelistAgreementStatus() {
        // Returns delist_agreement_status as text, or an empty string when resultSet is null.
        if (resultSet != null) {
            return resultSet.getString("delist_agreement_status");
        } else {
            return "";
        }
    }

    /**
     * 获取[风险协议签署状态]
     * @return String
     */
    public final String getRiskAgreementStatus() {
        // Returns risk_agreement_status unparsed; callers must interpret its value themselves.
        if (resultSet != null) {
            return resultSet.getString("risk_agreement_status");
        } else {
            return "";
        }
    }

}
