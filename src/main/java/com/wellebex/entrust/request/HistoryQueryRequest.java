/*
 * Builds a trade request with function id 7752 that carries begin_date and end_date as string
 * columns alongside account and session fields in the inherited resultSet. Setters blank their
 * column, add a row only when the set is empty, and then write the value, so repeated calls share
 * one row. The client_id and fund_account getters read back from the same set and fall back to ""
 * when resultSet is null, in which case every setter also does nothing.
 */
package com.wellebex.entrust.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class HistoryQueryRequest
  extends TradeRequest
{
  @Override
  public final String getClientId()
  {
    // Returns "" instead of null when no result set exists, so callers can compare the result
    // without a null check.
    return this.resultSet != null ? this.resultSet.getString("client_id") : "";
  }
  
  @Override
  public final String getFundAccount()
  {
    return this.resultSet != null ? this.resultSet.getString("fund_account") : "";
  }
  
  public final void setBeginDate(String arg)
  {
    if (null != this.resultSet)
    {
      // begin_date and end_date are stored as plain strings with no format check, so whatever text
      // the caller passes is written unchanged.
      this.resultSet.setBlank("begin_date");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("begin_date", arg);
    }
  }
  
  @Override
  public final void setBranchNo(String arg)
  {
    if (null != this.resultSet)
    {
      // The row is created lazily: the first setter call on an empty set adds it, and later calls
      // find a count of 1 and skip adding.
      this.resultSet.setBlank("branch_no");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("branch_no", arg);
    }
  }
  
  public final void setEndDate(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("end_date");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("end_date", arg);
    }
  }
  
  @Override
  public final void setEntrustSafety(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("entrust_safety");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("entrust_safety", arg);
    }
  }
  
  @Override
  public final void setExchangeType(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("exchange_type");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("exchange_type", arg);
    }
  }
  
  @Override
  public final void setFundAccount(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("fund_account");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("fund_account", arg);
    }
  }
  
  @Override
  public final void setOpEntrustWay(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("op_entrust_way");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("op_entrust_way", arg);
    }
  }
  
  @Override
  public final void setOpStation(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("op_station");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("op_station", arg);
    }
  }
  
  @Override
  public final void setPassword(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("password");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("password", arg);
    }
  }
  
  @Override
  public final void setSessionNo(String arg)
  {
    if (null != this.resultSet)
    {
      // The key SessionNo is mixed case, while every other key here is lower snake case.
      this.resultSet.setBlank("SessionNo");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("SessionNo", arg);
    }
  }
  
  public HistoryQueryRequest()
  {
    // The only constructor, so every instance starts with id 7752.
    super(7752);
  }
}
