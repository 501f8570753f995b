/*
 * Builds a request with code 7706 whose fields are written as named columns into the inherited
 * resultSet. Beyond the shared account, session, station, password, branch, safety and exchange
 * columns, it carries identifiers for one existing entrustment: stock account and code, entrust
 * date, entrust number and serial number, plus qrp_change_type. Each setter blanks its column,
 * adds a row only when the table is empty, then writes the value, and does nothing when resultSet
 * is null. The only getter is getName, which reads error_info.
 */
package com.wellebex.a.c.a.a.k.client;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class QrpRenewalRequest
  extends TradeRequest
{
  public QrpRenewalRequest()
  {
    // Passes 7706 to the TradeRequest constructor.
    super(7706);
  }
  
  @Override
  public final void setClientId(String value)
  {
    // With resultSet null the call is silently ignored, so a missing result set shows up only as
    // absent fields later.
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("client_id");
      // Appending only when there are no rows means a full set of setter calls still leaves at
      // most one added row.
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
   * Reads the error_info column, not a name column. It gives an empty string without a result set.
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
   * The end date is stored as text with no format or ordering check.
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
   * The entrust date is kept under entrust_date as an unparsed string.
   */
  public final void setEntrustDate(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("entrust_date");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("entrust_date", value);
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
   * The change type is written verbatim. This class does not restrict which values are allowed.
   */
  public final void setQrpChangeType(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("qrp_change_type");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("qrp_change_type", value);
    }
  }
  
  /**
   * Stock account, exchange type and stock code together name the holding the request refers to.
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
   * This class only writes entrust_no and has no getter for it. Pair it with setEntrustDate and
   * setSerialNo to identify the record.
   */
  public final void setEntrustNo(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("entrust_no");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("entrust_no", value);
    }
  }
  
  /**
   * The last setter in this class. Like the others, it overwrites serial_no in place rather than
   * adding a row when called twice.
   */
  public final void setSerialNo(String value)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("serial_no");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("serial_no", value);
    }
  }
}
