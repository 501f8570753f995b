/*
 * Builds a TradeRequest for the fixed code 6304 that sends exchange_type, stock_code and
 * stock_code_3 through its setters. It reads cash_max, cash_min, exchange_type, stock_code,
 * stock_name and stock_type back from the same inherited resultSet. It can be built empty or from
 * a byte array.
 */
package com.wellebex.entrust.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class StockInfoRequest
  extends TradeRequest
{
  public StockInfoRequest()
  {
    super(6304);
  }
  
  /**
   * Decodes through the byte-array superclass constructor, then passes 6304 to setSeqNo, the value
   * the no-argument constructor gives super.
   */
  public StockInfoRequest(byte[] paramArrayOfByte)
  {
    super(paramArrayOfByte);
    setSeqNo(6304);
  }
  
  /**
   * cash_max and cash_min come back as strings, so any numeric conversion is left to the caller.
   */
  public final String getCashMax()
  {
    if (this.resultSet != null) {
      return this.resultSet.getString("cash_max");
    }
    return "";
  }
  
  public final String getCashMin()
  {
    if (this.resultSet != null) {
      return this.resultSet.getString("cash_min");
    }
    return "";
  }
  
  /**
   * Reads the same exchange_type field that setExchangeType writes, and returns an empty string
   * when resultSet is null.
   */
  public final String getExchangeType()
  {
    if (this.resultSet != null) {
      return this.resultSet.getString("exchange_type");
    }
    return "";
  }
  
  public final String getStockCode()
  {
    if (this.resultSet != null) {
      return this.resultSet.getString("stock_code");
    }
    return "";
  }
  
  public final String getStockName()
  {
    if (this.resultSet != null) {
      return this.resultSet.getString("stock_name");
    }
    return "";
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
  
  public final void setStockCode3(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("stock_code_3");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("stock_code_3", paramString);
    }
  }

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 证券类别 */
	public final String getStockType() {
		if (resultSet != null) {
			return resultSet.getString("stock_type");
		}
		return "";
	}
}
