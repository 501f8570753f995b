package com.wellebex.a.c.a.a.k.client;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * Request created with code 7727. It has no setClientId, but it reads client_id and fund_account
 * back.
 */
public final class FundAccountRequest
  extends TradeRequest
{
  public FundAccountRequest()
  {
    super(7727);
  }
  
  @Override
  public final String getFundAccount()
  {
    // The no-dataset path returns an empty string, never null.
    if (this.dataset != null) {
      return this.dataset.getString("fund_account");
    }
    return "";
  }
  
  @Override
  public final void setFundAccount(String value)
  {
    if (this.dataset != null)
    {
      // On a fresh dataset, setBlank is called before any row exists, ahead of the row check.
      this.dataset.setBlank("fund_account");
      // Only an empty dataset gets a new row. Further setters write into the existing one.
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
      // "SessionNo" keeps its mixed case. Changing it to snake_case would change the column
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
    // A null dataset makes this a no-op.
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
