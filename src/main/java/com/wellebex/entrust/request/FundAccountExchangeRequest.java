/*
 * Builds a TradeRequest for the fixed code 9836 that writes exchange_type into the inherited
 * resultSet and reads fund_account back. The getter returns an empty string when resultSet is
 * null.
 */
package com.wellebex.entrust.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class FundAccountExchangeRequest
  extends TradeRequest
{
  public FundAccountExchangeRequest()
  {
    super(9836);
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
