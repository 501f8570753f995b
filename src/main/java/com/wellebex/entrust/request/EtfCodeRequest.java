/*
 * Builds a TradeRequest under the fixed code 9835 that carries entrust_amount, etfcode_type,
 * exchange_type, stock_account and stock_code in the inherited resultSet. It reports error_info
 * through getName and can be created empty or from a byte array.
 */
package com.wellebex.entrust.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EtfCodeRequest
  extends TradeRequest
{
  public EtfCodeRequest()
  {
    super(9835);
  }
  
  /**
   * Reads the request from bytes in the superclass, then hands 9835 to setSeqNo, matching the
   * value the no-argument constructor passes to super.
   */
  public EtfCodeRequest(byte[] paramArrayOfByte)
  {
    super(paramArrayOfByte);
    setSeqNo(9835);
  }
  
  @Override
  public final String getName()
  {
    if (this.resultSet != null) {
      return this.resultSet.getString("error_info");
    }
    return "";
  }
  
  /**
   * The amount is stored as the given string. It is not parsed or range-checked here, so an empty
   * or negative value passes through.
   */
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
