/*
 * Carries a fund/bank flow transaction under function id 707. Callers fill the money type, amount,
 * pay type, serial number and stock account through the setters, then read the entrust number,
 * serial number and error text from the same resultSet. The three aliases at the end forward to
 * these setters, so an alias and its target write the same column.
 */
package com.wellebex.trade.request2;

/**
 * 资金银行流水交易
 * 
 */
public final class BalanceChangeRequest extends BaseRequest {

  @Override
  public String getName() {
    // getName reads the error_info column, and returns an empty string when there is no resultSet.
    if (resultSet != null) {
      return resultSet.getString("error_info");
    }
    return "";
  }

  /**
   * 设置币种
   */
  public void setMoneyType(String param) {
    if (resultSet != null) {
      resultSet.setBlank("money_type");
      // A row is added only while the set is empty, so the setters fill one shared row instead of
      // appending a new row each time.
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("money_type", param);
    }
  }

  /**
   * 设置发生金额
   */
  public void setOccurBalance(String param) {
    if (resultSet != null) {
      resultSet.setBlank("occur_balance");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("occur_balance", param);
    }
  }

  /**
   * 获取委托编号
   */
  public String getEntrustNo() {
    if (resultSet != null) {
      return resultSet.getString("entrust_no");
    }
    return "";
  }

  /**
   * 设置出入金类型
   */
  public void setPayType(String param) {
    if (resultSet != null) {
      resultSet.setBlank("pay_type");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("pay_type", param);
    }
  }

  /**
   * 获取流水号
   */
  public String getSerialNo() {
    if (resultSet != null) {
      return resultSet.getString("serial_no");
    }
    return "";
  }

  /**
   * 设置流水号
   */
  public void setSerialNo(String param) {
    if (resultSet != null) {
      resultSet.setBlank("serial_no");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("serial_no", param);
    }
  }

  /**
   * 设置股东代码
   */
  public void setStockAccount(String param) {
    if (resultSet != null) {
      resultSet.setBlank("stock_account");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("stock_account", param);
    }
  }

  public BalanceChangeRequest(byte[] bytes) {
    super(bytes);
    // The function id is set after the base constructor has taken the bytes, so a request built
    // from bytes still carries 707.
    setFunctionId(707);
  }

  public BalanceChangeRequest() {
    super(707);
  }

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 还款金额 */
	public final void setRepayBalance(String value) {
		setOccurBalance(value);
	}

	/** 还款方式 */
	public final void setRepayType(String value) {
		setPayType(value);
	}

	/** 币种 */
	public final void setAccountType(String value) {
		setMoneyType(value);
	}
}
