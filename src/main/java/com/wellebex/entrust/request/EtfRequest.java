/*
 * Builds a trade request with function id 7711, set only through the no-argument constructor,
 * since this class has no byte[] constructor. Each parameter is a string column in the inherited
 * resultSet, and every setter blanks its column, adds a row only when the set is empty, and then
 * writes the value. As a result, any number of setter calls produce at most one row. A null
 * resultSet turns each setter into a silent no-op, and getName then returns "".
 */
package com.wellebex.entrust.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EtfRequest
  extends TradeRequest
{
  @Override
  public final String getName()
  {
    // Gives back the error_info column, not a name; "" when there is no result set.
    return this.resultSet != null ? this.resultSet.getString("error_info") : "";
  }
  
  @Override
  public final void setBranchNo(String arg)
  {
    if (null != this.resultSet)
    {
      // On the first setter call the count is 0 and a row is added; each later call sees a count
      // of 1 and writes into the set without adding another row.
      this.resultSet.setBlank("branch_no");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("branch_no", arg);
    }
  }
  
  @Override
  public final void setClientId(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("client_id");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("client_id", arg);
    }
  }
  
  /**
   * entrust_no and etfcode_type are columns set only by this request type among the classes here.
   */
  public final void setEntrustNo(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("entrust_no");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("entrust_no", arg);
    }
  }
  
  @Override
  public final void setEntrustSafety(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("entrust_safety");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("entrust_safety", arg);
    }
  }
  
  public final void setEtfcodeType(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("etfcode_type");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("etfcode_type", arg);
    }
  }
  
  @Override
  public final void setExchangeType(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("exchange_type");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("exchange_type", arg);
    }
  }
  
  @Override
  public final void setFundAccount(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("fund_account");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("fund_account", arg);
    }
  }
  
  @Override
  public final void setOpEntrustWay(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("op_entrust_way");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("op_entrust_way", arg);
    }
  }
  
  @Override
  public final void setOpStation(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("op_station");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("op_station", arg);
    }
  }
  
  @Override
  public final void setPassword(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("password");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("password", arg);
    }
  }
  
  @Override
  public final void setSessionNo(String arg)
  {
    if (null != this.resultSet)
    {
      // SessionNo keeps its mixed case spelling, unlike the snake case keys beside it, so readers
      // of the column must match it exactly.
      this.resultSet.setBlank("SessionNo");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("SessionNo", arg);
    }
  }
  
  public final void setStockCode(String arg)
  {
    if (null != this.resultSet)
    {
      this.resultSet.setBlank("stock_code");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("stock_code", arg);
    }
  }
  
  public EtfRequest()
  {
    // This is the only constructor, so every instance starts with id 7711 and no data.
    super(7711);
  }

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 股东代码 */
	public final void setStockAccount(String value) {
		// Same null guard and single-row rule as the setters above; with no result set the value
		// is dropped without error.
		if (resultSet != null) {
			resultSet.setBlank("stock_account");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("stock_account", value);
		}
	}
}
