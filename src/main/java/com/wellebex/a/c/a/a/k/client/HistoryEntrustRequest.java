/*
 * Builds a history entrust request with code 7750 on TradeRequest. Its fields live as columns in
 * the inherited resultSet. Besides the account, session, station, password, branch, safety and
 * exchange columns, it carries a date range through begin_date and end_date. Each setter blanks
 * its column, appends a row only when the table has none, then stores the string, so a run of
 * setters adds at most one row. fund_account and client_id can be read back, and every access is
 * skipped when resultSet is null.
 */
package com.wellebex.a.c.a.a.k.client;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class HistoryEntrustRequest
  extends TradeRequest
{
  /**
   * Passes 7750 to the TradeRequest constructor.
   */
  public HistoryEntrustRequest()
  {
    super(7750);
  }
  
  /**
   * Falls back to an empty string rather than null when there is no result set, so callers can
   * compare the result without a null check.
   */
  @Override
  public final String getFundAccount()
  {
    if (this.resultSet != null) {
      return this.resultSet.getString("fund_account");
    }
    return "";
  }
  
  @Override
  public final void setClientId(String value)
  {
    if (this.resultSet != null)
    {
      // Blanking comes before the row check, so the column is touched even on an empty table.
      this.resultSet.setBlank("client_id");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("client_id", value);
    }
  }
  
  @Override
  public final void setFundAccount(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("fund_account");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("fund_account", value);
    }
  }
  
  @Override
  public final void setOpEntrustWay(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("op_entrust_way");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("op_entrust_way", value);
    }
  }
  
  @Override
  public final void setSessionNo(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("SessionNo");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("SessionNo", value);
    }
  }
  
  /**
   * Opens the date range. Nothing here checks the date format or that it is not after the end
   * date.
   */
  public final void setBeginDate(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("begin_date");
      // Only an empty table gets a new row. This keeps the date columns on the same single added
      // row as the other fields.
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("begin_date", value);
    }
  }
  
  @Override
  public final void setOpStation(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("op_station");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("op_station", value);
    }
  }
  
  @Override
  public final void setPassword(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("password");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("password", value);
    }
  }
  
  /**
   * Closes the date range that setBeginDate opens. Like the start date, it is stored as
   * unvalidated text.
   */
  public final void setEndDate(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("end_date");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("end_date", value);
    }
  }
  
  @Override
  public final void setBranchNo(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("branch_no");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("branch_no", value);
    }
  }
  
  /**
   * Reads back the value setClientId stored, or an empty string without a result set.
   */
  @Override
  public final String getClientId()
  {
    if (this.resultSet != null) {
      return this.resultSet.getString("client_id");
    }
    return "";
  }
  
  @Override
  public final void setEntrustSafety(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("entrust_safety");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("entrust_safety", value);
    }
  }
  
  /**
   * Exchange type is stored as given, with no check of allowed values.
   */
  @Override
  public final void setExchangeType(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("exchange_type");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("exchange_type", value);
    }
  }
}
