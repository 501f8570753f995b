package com.wellebex.a.c.a.a.k.client;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * Request created with code 28352. It writes the account and session fields and can read client_id
 * back.
 */
public final class SessionRequest
  extends TradeRequest
{
  public SessionRequest()
  {
    // This is the only constructor; there is no byte-array form here.
    super(28352);
  }
  
  @Override
  public final void setClientId(String value)
  {
    // When dataset is null the call is a no-op.
    if (this.dataset != null)
    {
      this.dataset.setBlank("client_id");
      // A row is added only when none exists, so setString always has a row to write into and
      // later calls reuse it.
      if (this.dataset.getRowCount() == 0) {
        this.dataset.addRow();
      }
      this.dataset.setString("client_id", value);
    }
  }
  
  @Override
  public final void setFundAccount(String value)
  {
    if (this.dataset != null)
    {
      this.dataset.setBlank("fund_account");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.addRow();
      }
      this.dataset.setString("fund_account", value);
    }
  }
  
  @Override
  public final void setOpEntrustWay(String value)
  {
    if (this.dataset != null)
    {
      this.dataset.setBlank("op_entrust_way");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.addRow();
      }
      this.dataset.setString("op_entrust_way", value);
    }
  }
  
  @Override
  public final void setSessionNo(String value)
  {
    if (this.dataset != null)
    {
      // The mixed-case "SessionNo" key differs from the snake_case keys and must be kept as
      // written.
      this.dataset.setBlank("SessionNo");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.addRow();
      }
      this.dataset.setString("SessionNo", value);
    }
  }
  
  @Override
  public final void setOpStation(String value)
  {
    if (this.dataset != null)
    {
      this.dataset.setBlank("op_station");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.addRow();
      }
      this.dataset.setString("op_station", value);
    }
  }
  
  @Override
  public final void setPassword(String value)
  {
    if (this.dataset != null)
    {
      this.dataset.setBlank("password");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.addRow();
      }
      this.dataset.setString("password", value);
    }
  }
  
  @Override
  public final void setBranchNo(String value)
  {
    if (this.dataset != null)
    {
      this.dataset.setBlank("branch_no");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.addRow();
      }
      this.dataset.setString("branch_no", value);
    }
  }
  
  /**
   * Returns "" instead of null when there is no dataset.
   */
  @Override
  public final String getClientId()
  {
    if (this.dataset != null) {
      return this.dataset.getString("client_id");
    }
    return "";
  }
  
  @Override
  public final void setEntrustSafety(String value)
  {
    if (this.dataset != null)
    {
      this.dataset.setBlank("entrust_safety");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.addRow();
      }
      this.dataset.setString("entrust_safety", value);
    }
  }
  
  @Override
  public final void setExchangeType(String value)
  {
    if (this.dataset != null)
    {
      this.dataset.setBlank("exchange_type");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.addRow();
      }
      this.dataset.setString("exchange_type", value);
    }
  }
}
