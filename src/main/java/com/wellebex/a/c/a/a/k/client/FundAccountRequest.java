/*
 * Builds the request with code 7727 and keeps its fields as columns in the inherited resultSet.
 * Setters fill account, session, station, password, branch, safety and exchange columns. Getters
 * read fund_account and client_id back. Every setter blanks its column, adds a row only when the
 * table is empty, and then writes, so repeated calls share at most one added row. A null resultSet
 * turns setters into no-ops and getters into empty-string returns.
 */
package com.wellebex.a.c.a.a.k.client;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class FundAccountRequest
  extends TradeRequest
{
  /**
   * Passes 7727 to the TradeRequest constructor.
   */
  public FundAccountRequest()
  {
    super(7727);
  }
  
  /**
   * Returns what setFundAccount last wrote, or the fund_account already present in the result set.
   */
  @Override
  public final String getFundAccount()
  {
    if (this.resultSet != null) {
      return this.resultSet.getString("fund_account");
    }
    return "";
  }
  
  /**
   * A second call overwrites the earlier value instead of adding a row, because addRow runs only
   * when the row count is zero.
   */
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
  
  /**
   * The key here is SessionNo in mixed case, unlike the lowercase underscore keys used for the
   * other fields.
   */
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
   * This class defines no setClientId of its own, so this getter reports a client_id that reached
   * the result set by some other route.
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
   * The last setter in this class. It follows the same blank, ensure-row and write order as the
   * others.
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
