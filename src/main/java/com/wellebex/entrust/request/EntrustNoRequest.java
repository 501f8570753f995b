/*
 * Builds a TradeRequest for the fixed code 28528 that fills entrust_no, exchange_type and
 * stock_code in the inherited resultSet. It declares no getters of its own.
 */
package com.wellebex.entrust.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EntrustNoRequest
  extends TradeRequest
{
  public EntrustNoRequest()
  {
    super(28528);
  }
  
  /**
   * Does nothing when resultSet is null. Otherwise it calls setBlank on entrust_no, adds a row
   * only if the set has none, and then stores the value.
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
