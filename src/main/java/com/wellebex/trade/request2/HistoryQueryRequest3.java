/*
 * Builds a history trade query for function id 721. The setters write the start date, end date and
 * exchange type into resultSet, and the getters read the fund account, client id and error_info
 * from it.
 */
package com.wellebex.trade.request2;

/**
 * 历史交易查询
 * 
 */
public final class HistoryQueryRequest3 extends BaseRequest {

  @Override
  public String getFundAccount() {
    if (resultSet != null) {
      return resultSet.getString("fund_account");
    }
    return "";
  }

  @Override
  public final String getName() {
    if (resultSet != null) {
      return resultSet.getString("error_info");
    }
    return "";
  }

  /**
   * 设置终止日期
   */
  public final void setEndDate(String param) {
    if (resultSet != null) {
      resultSet.setBlank("end_date");
      // Because a row is added only when none exists, the date and exchange setters can be called
      // in any order and all write onto one row.
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("end_date", param);
    }
  }

  /**
   * 设置起始日期
   */
  public final void setStartDate(String param) {
    if (resultSet != null) {
      // Uses the start_date column, whereas setBeginDate in the operation-flow query writes
      // begin_date.
      resultSet.setBlank("start_date");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("start_date", param);
    }
  }

  @Override
  public String getClientId() {
    if (resultSet != null) {
      return resultSet.getString("client_id");
    }
    return "";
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

  public HistoryQueryRequest3() {
    super(721);
  }
}
