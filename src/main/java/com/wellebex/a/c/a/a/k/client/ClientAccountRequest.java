package com.wellebex.a.c.a.a.k.client;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * Request created with code 7720. Besides the setters, it reads fund_account and client_id back
 * from the same dataset.
 */
public final class ClientAccountRequest
  extends TradeRequest
{
  public ClientAccountRequest()
  {
    // This is the only constructor, so this request is always built fresh with code 7720 and never
    // from bytes.
    super(7720);
  }
  
  @Override
  public final String getFundAccount()
  {
    // The no-dataset path returns an empty string rather than null.
    if (this.dataset != null) {
      return this.dataset.getString("fund_account");
    }
    return "";
  }
  
  @Override
  public final void setClientId(String value)
  {
    if (this.dataset != null)
    {
      this.dataset.setBlank("client_id");
      // A row is created only on the first write to an empty dataset. Later setters reuse it.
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
      // "SessionNo" keeps its mixed case, unlike the other keys, and the key must match exactly.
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
