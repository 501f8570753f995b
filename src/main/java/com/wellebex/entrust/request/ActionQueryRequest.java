/*
 * Builds a TradeRequest for the fixed code 28529 and keeps its fields in the inherited resultSet.
 * Callers fill action_in, exchange_type and query_type through the setters and can read
 * fund_account back. Every setter does nothing when resultSet is null, so such values are dropped
 * without an error.
 */
package com.wellebex.entrust.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ActionQueryRequest
  extends TradeRequest
{
  public ActionQueryRequest()
  {
    super(28529);
  }
  
  @Override
  public final String getFundAccount()
  {
    if (this.resultSet != null) {
      return this.resultSet.getString("fund_account");
    }
    return "";
  }
  
  public final void setActionIn(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("action_in");
      // addRow runs only when the row count is zero, so only the first setter call can add a row
      // and later setters skip this step.
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("action_in", paramString);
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
  
  public final void setQueryType(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("query_type");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("query_type", paramString);
    }
  }
}
