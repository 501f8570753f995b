/*
 * Builds a TradeRequest under the fixed code 28527 that carries entrust_amount, exchange_type,
 * stock_account and stock_code in the inherited resultSet. It can be created empty or from a byte
 * array.
 */
package com.wellebex.entrust.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class StockOrderRequest
  extends TradeRequest
{
  public StockOrderRequest()
  {
    super(28527);
  }
  
  /**
   * After decoding the bytes in the superclass, passes 28527 to setSeqNo, the same value the
   * no-argument constructor hands to super.
   */
  public StockOrderRequest(byte[] paramArrayOfByte)
  {
    super(paramArrayOfByte);
    setSeqNo(28527);
  }
  
  public final void setEntrustAmount(String paramString)
  {
    if (this.resultSet != null)
    {
      // The write order is setBlank, then addRow only if the set has no rows, then setString. A
      // null resultSet skips all three.
      this.resultSet.setBlank("entrust_amount");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("entrust_amount", paramString);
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
