/*
 * Builds a TradeRequest for the fixed code 7714 that carries an order's fields in the inherited
 * resultSet and reads entrust_no back. The fields are confirm_flag, entrust_amount, entrust_price,
 * entrust_bs, entrust_prop, entrust_type, exchange_type, stock_account and stock_code. A second
 * set of short-named setters forwards to the full ones, so both names write the same field. Every
 * write is skipped while resultSet is null, and a row is added only when the set is empty.
 */
package com.wellebex.trade.entrust;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EntrustRequest
  extends TradeRequest
{
  public EntrustRequest()
  {
    super(7714);
  }
  
  /**
   * Decodes from bytes in the superclass, then passes 7714 to setSeqNo, the value the no-argument
   * constructor hands to super.
   */
  public EntrustRequest(byte[] paramArrayOfByte)
  {
    super(paramArrayOfByte);
    setSeqNo(7714);
  }
  
  public final void setConfirmFlag(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("confirm_flag");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("confirm_flag", paramString);
    }
  }
  
  public final void setEntrustAmount(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("entrust_amount");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("entrust_amount", paramString);
    }
  }
  
  /**
   * The price is stored as the given string, with no parsing, rounding or range check here.
   */
  public final void setEntrustPrice(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("entrust_price");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("entrust_price", paramString);
    }
  }
  
  public final void setEntrustBs(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("entrust_bs");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("entrust_bs", paramString);
    }
  }
  
  public final void setEntrustProp(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("entrust_prop");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("entrust_prop", paramString);
    }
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
  
  public final void setStockAccount(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("stock_account");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("stock_account", paramString);
    }
  }
  
  public final void setStockCode(String paramString)
  {
    if (this.resultSet != null)
    {
      this.resultSet.setBlank("stock_code");
      if (this.resultSet.getRowCount() == 0) {
        this.resultSet.addRow();
      }
      this.resultSet.setString("stock_code", paramString);
    }
  }

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 股东代码 */
	public final void setAccount(String value) {
		// Delegates to setStockAccount, so it shares that method's null check and row handling.
		setStockAccount(value);
	}

	/** 证券代码 */
	public final void setCode(String value) {
		setStockCode(value);
	}

	/** 委托价格 */
	public final void setPrice(String value) {
		setEntrustPrice(value);
	}

	/** 委托数量 */
	public final void setAmount(String value) {
		setEntrustAmount(value);
	}

	/** 交易类别 */
	public final void setMarket(String value) {
		// Delegates to the setExchangeType override in this class, writing exchange_type.
		setExchangeType(value);
	}

	/** 买卖方向 */
	public final void setDirection(String value) {
		// Delegates to setEntrustBs, so the value lands in entrust_bs.
		setEntrustBs(value);
	}

	/** 委托类别 */
	public final void setEntrustType(String value) {
		// entrust_type is a separate field from entrust_prop. This setter writes it directly with
		// the same guarded steps rather than delegating.
		if (resultSet != null) {
			resultSet.setBlank("entrust_type");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("entrust_type", value);
		}
	}

	/** 委托编号 */
	public final String getEntrustNo() {
		// Returns entrust_no from the result set, or an empty string when resultSet is null.
		if (resultSet != null) {
			return resultSet.getString("entrust_no");
		}
		return "";
	}
}
