/*
 * Builds a trade login under function id 200 and reads its reply from the same resultSet. Callers
 * set credentials and context: passwords, dynamic and SMS codes, account content and types,
 * station, branch, safety and entrust way. They then read back identity, session, user parameters,
 * alerts, risk level, last-login details and status. The block after the constructors maps the
 * callers' own field names onto these columns, mostly by forwarding to a method above. Every
 * accessor writes nothing, or returns an empty string, when resultSet is null.
 */
package com.wellebex.trade.request2;

/**
 * 登入交易
 * 
 */
public final class TradeLoginRequest extends BaseRequest {

  /**
   * 获取风险评测提示信息
   */
  public String getRiskAlertInfo() {
    if (resultSet != null) {
      return resultSet.getString("risk_alert_info");
    }
    return "";
  }

  public String getIdCardAlertInfo() {
    if (resultSet != null) {
      return resultSet.getString("id_card_alert_info");
    }
    return "";
  }

  public String getAlertInfo() {
    if (resultSet != null) {
      return resultSet.getString("alert_info");
    }
    return "";
  }

  /**
   * 获取资金账号
   */
  @Override
  public String getFundAccount() {
    if (resultSet != null) {
      return resultSet.getString("fund_account");
    }
    return "";
  }

  /**
   * 设置委托方式
   */
  @Override
  public void setOpEntrustWay(String param) {
    if (resultSet != null) {
      resultSet.setBlank("op_entrust_way");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("op_entrust_way", param);
    }
  }

  @Override
  public String getUserCode() {
    if (resultSet != null) {
      // UserCode, SessionNo and UserParam1 to 3 are read under mixed-case column names, unlike the
      // snake_case columns elsewhere; SessionSetupRequest writes SessionNo with the same spelling.
      return resultSet.getString("UserCode");
    }
    return "";
  }

  @Override
  public String getSessionNo() {
    if (resultSet != null) {
      return resultSet.getString("SessionNo");
    }
    return "";
  }

  @Override
  public String getName() {
    if (resultSet != null) {
      // getName reads error_info, the same column the other requests here read for their name.
      return resultSet.getString("error_info");
    }
    return "";
  }

  @Override
  public String getUserParam1() {
    if (resultSet != null) {
      return resultSet.getString("UserParam1");
    }
    return "";
  }

  @Override
  public String getUserParam2() {
    if (resultSet != null) {
      return resultSet.getString("UserParam2");
    }
    return "";
  }

  /**
   * 设置交易通讯密码
   */
  public void setCommPwd(String param) {
    // There are two separate comm-password columns: setCommPwd writes comm_pwd and setCommPassword
    // writes commpassword, and the setSafetyPassword alias fills only comm_pwd.
    if (resultSet != null) {
      resultSet.setBlank("comm_pwd");
      if (resultSet.getRowCount() == 0) {
        // Each setter adds a row only when the set is empty, so the many login fields collect on
        // one row in any call order.
        resultSet.addRow();
      }
      resultSet.setString("comm_pwd", param);
    }
  }

  @Override
  public String getUserParam3() {
    if (resultSet != null) {
      return resultSet.getString("UserParam3");
    }
    return "";
  }

  /**
   * 设置操作站点
   */
  @Override
  public void setOpStation(String param) {
    if (resultSet != null) {
      resultSet.setBlank("op_station");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("op_station", param);
    }
  }

  /**
   * 设置交易密码
   */
  @Override
  public void setPassword(String param) {
    if (resultSet != null) {
      resultSet.setBlank("password");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("password", param);
    }
  }

  /**
   * 设置交易通讯密码
   */
  public void setCommPassword(String param) {
    if (resultSet != null) {
      resultSet.setBlank("commpassword");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("commpassword", param);
    }
  }

  /**
   * 设置营业部代码
   */
  @Override
  public void setBranchNo(String param) {
    if (resultSet != null) {
      resultSet.setBlank("branch_no");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("branch_no", param);
    }
  }

  /**
   * 获取客户编号
   */
  @Override
  public String getClientId() {
    if (resultSet != null) {
      return resultSet.getString("client_id");
    }
    return "";
  }

  /**
   * 设置委托安全信息
   */
  @Override
  public void setEntrustSafety(String param) {
    if (resultSet != null) {
      resultSet.setBlank("entrust_safety");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("entrust_safety", param);
    }
  }

  /**
   * 设置动态密码
   */
  public void setDynPwd(String param) {
    if (resultSet != null) {
      resultSet.setBlank("dyn_pwd");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("dyn_pwd", param);
    }
  }

  /**
   * 设置输入内容
   */
  public void setInputContent(String param) {
    if (resultSet != null) {
      resultSet.setBlank("input_content");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("input_content", param);
    }
  }

  /**
   * 设置手机校验码
   */
  public void setMobCkCode(String param) {
    if (resultSet != null) {
      resultSet.setBlank("mob_ck_code");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("mob_ck_code", param);
    }
  }

  /**
   * 设置账户内容
   */
  public void setAccountContent(String param) {
    if (resultSet != null) {
      resultSet.setBlank("account_content");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("account_content", param);
    }
  }

  /**
   * 设置内容类型
   */
  public void setContentType(String param) {
    if (resultSet != null) {
      resultSet.setBlank("content_type");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("content_type", param);
    }
  }

  /**
   * 获取公司风险级别
   */
  public String getCorpRiskLevel() {
    // The risk level, last-login and status getters from here on only read reply columns; none of
    // them has a matching setter in this class.
    if (resultSet != null) {
      return resultSet.getString("corp_risk_level");
    }
    return "";
  }

  /**
   * 获取上次登入地点
   */
  public String getLastLoginRegion() {
    if (resultSet != null) {
      return resultSet.getString("last_login_region");
    }
    return "";
  }

  /**
   * 获取上次登入MAC地址
   */
  public String getLastMacAddr() {
    if (resultSet != null) {
      return resultSet.getString("last_mac_addr");
    }
    return "";
  }

  /**
   * 获取上次登入的站点号码
   */
  public String getLastOpStation() {
    if (resultSet != null) {
      return resultSet.getString("last_op_station");
    }
    return "";
  }

  /**
   * 获取系统状态
   */
  public String getSysStatus() {
    if (resultSet != null) {
      return resultSet.getString("sys_status");
    }
    return "";
  }

  /**
   * 获取用户保留消息
   */
  public String getUserReserveMesg() {
    if (resultSet != null) {
      return resultSet.getString("user_reserve_mesg");
    }
    return "";
  }

  /**
   * 获取是否有效
   */
  public String getValidFlag() {
    if (resultSet != null) {
      return resultSet.getString("valid_flag");
    }
    return "";
  }  
  
  public TradeLoginRequest(byte[] bytes) {
    // The function id 200 is set after the base constructor handles the bytes, so a login built
    // from bytes still carries it.
    super(bytes);
    setFunctionId(200);
  }

  public TradeLoginRequest() {
    super(200);
  }

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 登录账号 */
	public final void setAccount(String value) {
		setAccountContent(value);
	}

	/** 账号类别 */
	public final void setAccountType(String value) {
		// The account type is stored in input_content and the sub-type below in content_type, not
		// in columns named after them.
		setInputContent(value);
	}

	/** 账号子类别 */
	public final void setSubType(String value) {
		setContentType(value);
	}

	/** 终端信息 */
	public final void setClientInfo(String value) {
		// Client info is written to the same op_station column that setOpStation uses.
		setOpStation(value);
	}

	/** 资产属性（交易类别） */
	public final void setCode(String value) {
		// Unlike its neighbours, setCode writes its own asset_prop column directly instead of
		// forwarding, using the same sequence: setBlank, add a row if empty, then set.
		if (resultSet != null) {
			resultSet.setBlank("asset_prop");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("asset_prop", value);
		}
	}

	/** 安全密码（通讯密码） */
	public final void setSafetyPassword(String value) {
		setCommPwd(value);
	}

	/** 动态口令 */
	public final void setDynamicPassword(String value) {
		setDynPwd(value);
	}

	/** 短信验证码 */
	public final void setSmsCode(String value) {
		setMobCkCode(value);
	}

	/** 安全方式 */
	public final void setSafetyType(String value) {
		// The safety type goes into entrust_safety through setEntrustSafety.
		setEntrustSafety(value);
	}

	/** 提示信息 */
	public final String getAlertMessage() {
		// The three message getters forward: alert to alert_info, risk to risk_alert_info, and
		// notice to id_card_alert_info.
		return getAlertInfo();
	}

	/** 风险提示 */
	public final String getRiskMessage() {
		return getRiskAlertInfo();
	}

	/** 证件提示 */
	public final String getNoticeMessage() {
		return getIdCardAlertInfo();
	}

	/** 风险测评有效标志 */
	public final String getRiskValidFlag() {
		// getRiskValidFlag reads valid_flag while getCorpValidFlag reads corp_valid_flag, so the
		// two risk flags come from different columns.
		return getValidFlag();
	}

	/** 风险测评是否有效 */
	public final String getCorpValidFlag() {
		if (resultSet != null) {
			return resultSet.getString("corp_valid_flag");
		}
		return "";
	}

	/** 上次登录IP */
	public final String getLastOpIp() {
		// last_op_ip has no getter above, so it is read here directly; with no resultSet it
		// returns an empty string like the rest.
		if (resultSet != null) {
			return resultSet.getString("last_op_ip");
		}
		return "";
	}
}
