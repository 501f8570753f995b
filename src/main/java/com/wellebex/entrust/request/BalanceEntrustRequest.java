/*
 * Builds a TradeRequest under the fixed code 28526 that carries entrust_balance, exchange_type,
 * stock_account and stock_code in the inherited resultSet. It can be created empty or from a byte
 * array. Each setter does nothing while resultSet is null. Otherwise it adds a first row only if
 * the set has none, then writes its field.
 */
package com.wellebex.entrust.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class BalanceEntrustRequest
  extends TradeRequest
{
  public BalanceEntrustRequest()
  {
    super(28526);
  }
  
  /**
   * Builds from raw bytes through the superclass, then passes 28526 to setSeqNo, the same value
   * the no-argument constructor hands to super.
   */
  public BalanceEntrustRequest(byte[] paramArrayOfByte)
  {
    super(paramArrayOfByte);
    setSeqNo(28526);
  }
  
  public final void setEntrustBalance(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("entrust_balance");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("entrust_balance", paramString);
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
