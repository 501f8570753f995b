/*
 * Builds an operation-flow query for function id 713. The setters write the action code, the begin
 * and end dates and the exchange type into the shared resultSet, and the getters read the fund
 * account and client id back from it. Every accessor does nothing, or returns an empty string,
 * while resultSet is null.
 */
package com.wellebex.trade.request2;

/**
 * 操作流水查询
 * 
 */
public final class ActionQueryRequest extends BaseRequest {

  @Override
  public String getFundAccount() {
    if (resultSet != null) {
      return resultSet.getString("fund_account");
    }
    return "";
  }

  /**
   * 设置操作码
   */
  public void setActionIn(String param) {
    if (resultSet != null) {
      resultSet.setBlank("action_in");
      // A row is added only when the set is empty, so setString always has a row to write into and
      // repeated setter calls keep using that one row.
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("action_in", param);
    }
  }

  /**
   * 设置起始日期
   */
  public void setBeginDate(String param) {
    if (resultSet != null) {
      resultSet.setBlank("begin_date");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("begin_date", param);
    }
  }

  @Override
  public String getClientId() {
    if (resultSet != null) {
      return resultSet.getString("client_id");
    }
    return "";
  }

  /**
   * 设置终止日期
   */
  public void setEndDate(String param) {
    if (resultSet != null) {
      resultSet.setBlank("end_date");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("end_date", param);
    }
  }

  @Override
  public void setExchangeType(String param) {
    if (resultSet != null) {
      resultSet.setBlank("exchange_type");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("exchange_type", param);
    }
  }

  public ActionQueryRequest() {
    super(713);
  }
}
