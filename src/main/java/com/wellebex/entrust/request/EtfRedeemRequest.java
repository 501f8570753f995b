/*
 * Builds a trade request with function id 7710, storing each parameter as a string column in the
 * inherited resultSet. The byte[] constructor defers to the parent and then forces the id, while
 * the no-argument constructor passes the id up directly. Each setter blanks its column, adds a row
 * only if the set is empty, and writes the value, so the first setter call creates the single row
 * that later calls reuse. With a null resultSet all setters are no-ops and getName yields "".
 */
package com.wellebex.entrust.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EtfRedeemRequest
  extends TradeRequest
{
  public EtfRedeemRequest(byte[] data)
  {
    super(data);
    // Applied after the parent constructor, so this value wins over anything set while the data
    // was being processed.
    setFunctionId(7710);
  }
  
  @Override
  public final String getName()
  {
    // Returns the error_info column value, not a name; "" is the fallback when no result set
    // exists.
    return this.resultSet != null ? this.resultSet.getString("error_info") : "";
  }
  
  @Override
  public final void setBranchNo(String arg)
  {
    if (null != this.resultSet)
    {
      // Blank first, then a row only for an empty set; calling two setters in a row leaves the row
      // count at 1, not 2.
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
   * Not an override, so entrust_amount can be set only through this concrete type.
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
      // Uses the mixed case key SessionNo, so code reading this column must use the same spelling.
      this.resultSet.setBlank("SessionNo");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("SessionNo", arg);
    }
  }
  
  /**
   * Like setEntrustAmount and setStockCode, this setter is declared only on this class and follows
   * the same null guard and single-row rule.
   */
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
  
  public EtfRedeemRequest()
  {
    // With no bytes to process, the id 7710 goes straight to TradeRequest.
    super(7710);
  }
}
