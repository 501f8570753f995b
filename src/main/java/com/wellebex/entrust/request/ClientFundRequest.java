/*
 * Builds a TradeRequest for the fixed code 7726 that reads client_id and fund_account from the
 * inherited resultSet and writes exchange_type into it. Both getters return an empty string, and
 * the setter does nothing, when resultSet is null.
 */
package com.wellebex.entrust.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ClientFundRequest
  extends TradeRequest
{
  public ClientFundRequest()
  {
    super(7726);
  }
  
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
}
