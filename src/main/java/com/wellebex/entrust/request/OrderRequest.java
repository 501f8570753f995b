/*
 * Builds a trade request with function id 7723 whose parameters, including action_in, are string
 * columns in the inherited resultSet. The only constructor passes that id to TradeRequest. Each
 * setter blanks its column, adds a row only if none exists, and writes the value, so the set never
 * grows beyond one row through these calls. client_id and fund_account can be read back, and they
 * return "" when resultSet is null, in which case all setters are no-ops.
 */
package com.wellebex.entrust.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class OrderRequest
  extends TradeRequest
{
  @Override
  public final String getClientId()
  {
    // Returns an empty string rather than null when there is no result set.
    return this.resultSet != null ? this.resultSet.getString("client_id") : "";
  }
  
  @Override
  public final String getFundAccount()
  {
    return this.resultSet != null ? this.resultSet.getString("fund_account") : "";
  }
  
  public final void setActionIn(String arg)
  {
    if (null != this.resultSet)
    {
      // action_in is declared only on this class; like every setter here, it adds a row only when
      // the set is still empty.
      this.resultSet.setBlank("action_in");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("action_in", arg);
    }
  }
  
  @Override
  public final void setBranchNo(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("branch_no");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("branch_no", arg);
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
      // The mixed case key SessionNo must be matched exactly by any code reading this column.
      this.resultSet.setBlank("SessionNo");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("SessionNo", arg);
    }
  }
  
  public OrderRequest()
  {
    // The only constructor, so every instance starts with id 7723.
    super(7723);
  }
}
