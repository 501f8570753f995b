/*
 * Builds a TradeRequest under the fixed code 9837 that collects component and stock fields in the
 * inherited resultSet: component_code, component_exchange_type, component_stock_account,
 * entrust_amount, etfcode_type, exchange_type, stock_account and stock_code. It can start empty or
 * from a byte array. Every setter follows the same steps. It skips the write when resultSet is
 * null, calls setBlank on the field name, adds a row only if none exists, and then stores the
 * string.
 */
package com.wellebex.entrust.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ComponentOrderRequest
  extends TradeRequest
{
  public ComponentOrderRequest()
  {
    super(9837);
  }
  
  /**
   * Decodes through the byte-array superclass constructor, then passes 9837 to setSeqNo, the value
   * the no-argument constructor gives super.
   */
  public ComponentOrderRequest(byte[] paramArrayOfByte)
  {
    super(paramArrayOfByte);
    setSeqNo(9837);
  }
  
  /**
   * Returns the error_info value of the result set, or an empty string when resultSet is null.
   */
  @Override
  public final String getName()
  {
    if (this.resultSet != null) {
      return this.resultSet.getString("error_info");
    }
    return "";
  }
  
  public final void setComponentCode(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("component_code");
      // Only a write into an empty set calls addRow, so a second setter call does not add another
      // row through this branch.
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("component_code", paramString);
    }
  }
  
  public final void setComponentExchangeType(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("component_exchange_type");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("component_exchange_type", paramString);
    }
  }
  
  public final void setComponentStockAccount(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("component_stock_account");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("component_stock_account", paramString);
    }
  }
  
  public final void setEntrustAmount(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("entrust_amount");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("entrust_amount", paramString);
    }
  }
  
  public final void setEtfcodeType(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("etfcode_type");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("etfcode_type", paramString);
    }
  }
  
  @Override
  public final void setExchangeType(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("exchange_type");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("exchange_type", paramString);
    }
  }
  
  public final void setStockAccount(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("stock_account");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("stock_account", paramString);
    }
  }
  
  public final void setStockCode(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("stock_code");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("stock_code", paramString);
    }
  }
}
