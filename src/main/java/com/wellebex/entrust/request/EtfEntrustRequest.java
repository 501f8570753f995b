/*
 * Builds a TradeRequest for the fixed code 28430 with error_info readable through getName. It
 * carries entrust_amount, entrust_date, entrust_no, etfcode_type, exchange_type, stock_account and
 * stock_code in the inherited resultSet. Only a no-argument constructor exists, so an instance
 * always starts from the state the TradeRequest constructor sets up for 28430.
 */
package com.wellebex.entrust.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EtfEntrustRequest
  extends TradeRequest
{
  public EtfEntrustRequest()
  {
    super(28430);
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
  
  public final void setEntrustAmount(String paramString)
  {
    if (this.resultSet != null)
    {
      // setBlank is called with the field name before the row check, so it runs even while the set
      // has no rows. addRow then runs only for an empty set.
      this.resultSet.setBlank("entrust_amount");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("entrust_amount", paramString);
    }
  }
  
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
  
  /**
   * entrust_no and entrust_date are plain strings here. Neither is parsed, so any value reaches
   * the result set unchanged.
   */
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
