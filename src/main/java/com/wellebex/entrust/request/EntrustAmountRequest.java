/*
 * Builds a trade request with function id 7709 whose parameters are string columns in the
 * inherited resultSet. Either constructor fixes that id: the no-argument one hands it to
 * TradeRequest, and the byte[] one lets the parent process the data first and then sets the id.
 * Every setter follows one sequence: blank the named column, add a row only when the set has none,
 * then write the value, so repeated setters never add more than one row. When resultSet is null,
 * every setter silently does nothing and getName returns an empty string.
 */
package com.wellebex.entrust.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EntrustAmountRequest
  extends TradeRequest
{
  public EntrustAmountRequest(byte[] data)
  {
    // setFunctionId runs only after super(data) returns, so 7709 replaces whatever id the parent
    // constructor left on the message.
    super(data);
    setFunctionId(7709);
  }
  
  @Override
  public final String getName()
  {
    // Reads the error_info column despite the method name; with no result set the caller gets ""
    // rather than null.
    return this.resultSet != null ? this.resultSet.getString("error_info") : "";
  }
  
  @Override
  public final void setBranchNo(String arg)
  {
    if (null != this.resultSet)
    {
      // The column is blanked before the row check; on a first call the count is 0 and one row is
      // added, and on a second call the count is 1, so the value is simply written again into the
      // existing set.
      this.resultSet.setBlank("branch_no");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("branch_no", arg);
    }
  }
  
  @Override
  public final void setClientId(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("client_id");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("client_id", arg);
    }
  }
  
  /**
   * Declared here rather than overriding the parent, so callers must hold an EntrustAmountRequest
   * to set entrust_amount.
   */
  public final void setEntrustAmount(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("entrust_amount");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("entrust_amount", arg);
    }
  }
  
  public final void setEntrustBalance(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("entrust_balance");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("entrust_balance", arg);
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
      // The key is SessionNo in mixed case, unlike the lower snake case keys used by every other
      // setter here, so a lookup under session_no would not match it.
      this.resultSet.setBlank("SessionNo");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("SessionNo", arg);
    }
  }
  
  public final void setStockAccount(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("stock_account");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("stock_account", arg);
    }
  }
  
  public final void setStockCode(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("stock_code");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("stock_code", arg);
    }
  }
  
  public EntrustAmountRequest()
  {
    // No bytes are processed on this path, so the id can go straight to the parent constructor.
    super(7709);
  }
}
