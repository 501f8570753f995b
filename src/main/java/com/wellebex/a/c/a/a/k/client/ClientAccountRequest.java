/*
 * Builds the request with code 7720 and keeps its fields as named columns in the inherited
 * resultSet, such as client_id, fund_account, password and branch_no. Each setter writes one
 * column and the two getters read client_id and fund_account back. Every access first checks that
 * resultSet is non-null. Without a result set, setters do nothing and getters return an empty
 * string.
 */
package com.wellebex.a.c.a.a.k.client;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ClientAccountRequest
  extends TradeRequest
{
  /**
   * Passes 7720 to the TradeRequest constructor. The other request classes in this package pass
   * their own value.
   */
  public ClientAccountRequest()
  {
    super(7720);
  }
  
  /**
   * Gives the current fund_account value from resultSet.getString, so it reflects whatever
   * setFundAccount or earlier data put there.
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
   * Every setter in this class follows the same three steps: blank the column, make sure a row
   * exists, then store the value.
   */
  @Override
  public final void setClientId(String value)
  {
    if (this.resultSet != null)
    {
      // The column is blanked before the row check, so it is touched even while the table is still
      // empty.
      this.resultSet.setBlank("client_id");
      // A row is appended only when the count is zero, so a run of setters in any order adds at
      // most one row between them.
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
  
  /**
   * The column key here is SessionNo in mixed case, unlike the lowercase underscore keys of the
   * other fields. Keep that spelling when reading it back.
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
   * Reads back the value setClientId stored, or any client_id the result set already held.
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
   * The exchange type is stored as a plain string. This class does not check it against any set of
   * allowed values.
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
