/*
 * Builds a TradeRequest for the fixed code 28530 that writes exchange_type and query_type into the
 * inherited resultSet and reads client_id and fund_account back.
 */
package com.wellebex.entrust.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class QueryClientRequest
  extends TradeRequest
{
  public QueryClientRequest()
  {
    super(28530);
  }
  
  /**
   * Both getters return an empty string when resultSet is null instead of calling into it.
   */
  @Override
  public final String getClientId()
  {
    if (this.resultSet != null) {
      return this.resultSet.getString("client_id");
    }
    return "";
  }
  
  @Override
  public final String getFundAccount()
  {
    if (this.resultSet != null) {
      return this.resultSet.getString("fund_account");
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
  
  /**
   * The query_type value is stored as given, and no allowed set of values is checked here.
   */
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
