/*
 * Builds a TradeRequest for the fixed code 28531 that takes a begin_date and an end_date through
 * its setters. It reads client_id and fund_account back from the inherited resultSet.
 */
package com.wellebex.entrust.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class DateRangeRequest
  extends TradeRequest
{
  public DateRangeRequest()
  {
    super(28531);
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
  
  /**
   * The date strings are stored unchanged. Nothing here checks their format or that begin_date
   * falls before end_date.
   */
  public final void setBeginDate(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("begin_date");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("begin_date", paramString);
    }
  }
  
  public final void setEndDate(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("end_date");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("end_date", paramString);
    }
  }
}
