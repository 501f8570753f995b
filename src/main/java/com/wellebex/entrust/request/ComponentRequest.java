/*
 * Builds a TradeRequest for the fixed code 28431 and exposes error_info through getName. It
 * carries component_code, entrust_amount, entrust_date, entrust_no, etfcode_type, exchange_type,
 * stock_account and stock_code in the inherited resultSet. Unlike several request types here, it
 * has only a no-argument constructor. Each setter is guarded by a null check on resultSet, so
 * calls made while no result set exists are dropped.
 */
package com.wellebex.entrust.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ComponentRequest
  extends TradeRequest
{
  public ComponentRequest()
  {
    super(28431);
  }
  
  /**
   * Returns the error_info value, or an empty string when resultSet is null.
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
      // addRow runs only when the row count is zero. Whichever setter is called first creates the
      // row, and later setters skip this step whatever order they are called in.
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("component_code", paramString);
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
  
  /**
   * entrust_date is passed through as given, and no format check happens here.
   */
  public final void setEntrustDate(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("entrust_date");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("entrust_date", paramString);
    }
  }
  
  public final void setEntrustNo(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("entrust_no");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("entrust_no", paramString);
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
