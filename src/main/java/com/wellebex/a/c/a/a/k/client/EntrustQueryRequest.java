/*
 * Builds an entrust query request on TradeRequest, either fresh with code 7702 or decoded from a
 * byte array. Setters fill the account and session columns plus query filters such as stock code,
 * stock account, amount, balance, end date and postpone flag. Each setter blanks its column, adds
 * a row only if none exists, then writes the value. All of them skip silently when resultSet is
 * null. Two getters read results back: getEntrustNo and getName, which returns the error_info
 * column.
 */
package com.wellebex.a.c.a.a.k.client;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EntrustQueryRequest
  extends TradeRequest
{
  /**
   * Fresh request: passes 7702 to the superclass constructor.
   */
  public EntrustQueryRequest()
  {
    super(7702);
  }
  
  /**
   * Decodes from the received bytes via super(data), then calls setSeqNo with 7702. This is the
   * same literal the no-arg constructor passes, so both ways of building end up carrying that
   * number.
   */
  public EntrustQueryRequest(byte[] data)
  {
    super(data);
    setSeqNo(7702);
  }
  
  /**
   * With no result set this call has no effect. Otherwise the value lands in the client_id column
   * of the first row the table gets.
   */
  @Override
  public final void setClientId(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("client_id");
      // Adding only when the table is empty keeps a run of setters from appending one row per
      // field.
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("client_id", value);
    }
  }
  
  @Override
  public final void setFundAccount(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("fund_account");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("fund_account", value);
    }
  }
  
  @Override
  public final void setOpEntrustWay(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("op_entrust_way");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("op_entrust_way", value);
    }
  }
  
  @Override
  public final void setSessionNo(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("SessionNo");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("SessionNo", value);
    }
  }
  
  /**
   * Despite its name, this returns the error_info column. It yields an empty string rather than
   * null when resultSet is absent.
   */
  @Override
  public final String getName()
  {
    if (this.resultSet != null) {
      return this.resultSet.getString("error_info");
    }
    return "";
  }
  
  /**
   * The end date is passed through as text. Nothing here parses it or checks its format.
   */
  public final void setEndDate(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("end_date");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("end_date", value);
    }
  }
  
  @Override
  public final void setOpStation(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("op_station");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("op_station", value);
    }
  }
  
  @Override
  public final void setPassword(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("password");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("password", value);
    }
  }
  
  /**
   * The amount stays a String. There is no numeric parsing, rounding or range check in this class,
   * so "0" or an empty value is stored as given.
   */
  public final void setEntrustAmount(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("entrust_amount");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("entrust_amount", value);
    }
  }
  
  @Override
  public final void setBranchNo(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("branch_no");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("branch_no", value);
    }
  }
  
  @Override
  public final void setEntrustSafety(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("entrust_safety");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("entrust_safety", value);
    }
  }
  
  /**
   * Like the amount, the balance is stored as an unparsed string under entrust_balance.
   */
  public final void setEntrustBalance(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("entrust_balance");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("entrust_balance", value);
    }
  }
  
  /**
   * The flag is stored verbatim. This class does not limit which values are accepted.
   */
  public final void setPostponeFlag(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("postpone_flag");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("postpone_flag", value);
    }
  }
  
  @Override
  public final void setExchangeType(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("exchange_type");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("exchange_type", value);
    }
  }
  
  /**
   * Together with setStockCode and setExchangeType, this narrows the query to one holding account
   * and security.
   */
  public final void setStockAccount(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("stock_account");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("stock_account", value);
    }
  }
  
  public final void setStockCode(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("stock_code");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("stock_code", value);
    }
  }
  
  /**
   * This class has no setter for entrust_no, so the value comes from the result set itself, for
   * example one built from the byte array. It returns an empty string when resultSet is null.
   */
  public final String getEntrustNo()
  {
    if (this.resultSet != null) {
      return this.resultSet.getString("entrust_no");
    }
    return "";
  }
}
