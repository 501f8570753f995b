/*
 * Builds the function-201 request for changing a password. Setters write client_id, fund_account,
 * SessionNo, the old, new and check passwords, password_type and the operator fields into the
 * inherited resultSet. Getters read error_info through getName and error_no through
 * getErrorNoString. Each setter skips a null resultSet; otherwise it blanks its column, adds a row
 * only if the set is empty, and stores the string. Nothing here compares new_password with
 * new_password_check, so any matching of the two has to be done elsewhere.
 */
package com.wellebex.trade.request2;

/**
 * 功能号201
 * 功能描述：交易密码修改
 * 
 */
public final class PasswordChangeRequest extends BaseRequest {

    public PasswordChangeRequest() {
        // Passes 201 through BaseRequest, which adds the fixed 0x70 value for TradeRequest.
        super(201);
    }

    public PasswordChangeRequest(byte[] data) {
        super(data);
        // After super(data) has loaded the bytes, the sequence number is fixed to 201 to match the
        // no-arg constructor.
        setSeqNo(201);
    }

	/**
	 * 设置[客户编号]
	 *
	 * @param value String
	 */
	@Override
	public final void setClientId(String value) {
		// A null resultSet makes this call do nothing, without any error.
		if (resultSet != null) {
			resultSet.setBlank("client_id");
			if (resultSet.getRowCount() == 0) {
				// Adds a row only when the set is empty, so a second setter call does not create a
				// second row.
				resultSet.addRow();
			}
			resultSet.setString("client_id", value);
		}
	}

    /**
     * 设置[资金账号]
     * 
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
     * 设置[委托会话号]
     * 
     * @param value String
     */
    @Override
    public final void setSessionNo(String value) {
        if (resultSet != null) {
            // The key is the mixed-case "SessionNo", unlike the other snake_case keys.
            resultSet.setBlank("SessionNo");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("SessionNo", value);
        }
    }

    /**
     * 获取[错误信息]
     * 
     * @return String
     */
    @Override
    public final String getName() {
        // Returns the error_info text despite the getName name; gives an empty string when
        // resultSet is null.
        if (resultSet != null) {
            return resultSet.getString("error_info");
        } else {
            return "";
        }
    }

    /**
     * 设置[新密码]
     * 
     * @param value String
     */
    public final void setNewPassword(String value) {
        // Stores the value as given; its length and format are not checked here.
        if (resultSet != null) {
            resultSet.setBlank("new_password");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("new_password", value);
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
     * 设置[密码类型]
     * 
     * @param value String
     */
    public final void setPasswordType(String value) {
        if (resultSet != null) {
            resultSet.setBlank("password_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("password_type", value);
        }
    }

    /**
     * 设置[确认密码]
     * 
     * @param value String
     */
    public final void setNewPasswordCheck(String value) {
        // Written as its own column; this class does not compare it with new_password.
        if (resultSet != null) {
            resultSet.setBlank("new_password_check");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("new_password_check", value);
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
     * 设置[委托安全信息]
     * 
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
     * 设置[旧密码]
     * 
     * @param value String
     */
    public final void setOldPassword(String value) {
        if (resultSet != null) {
            // old_password is a separate column from the password column that setPassword writes.
            resultSet.setBlank("old_password");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("old_password", value);
        }
    }

    /**
     * 获取[错误号]
     * 
     * @return String
     */
    public final String getErrorNoString() {
        // Returns error_no as text without parsing it.
        if (resultSet != null) {
            return resultSet.getString("error_no");
        } else {
            return "";
        }
    }
}
