/*
 * Builds a TradeRequest for the fixed code 9838 that writes exchange_type and fund_code into the
 * inherited resultSet and reads fund_account back.
 */
package com.wellebex.entrust.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class FundInfoRequest
  extends TradeRequest
{
  public FundInfoRequest()
  {
    super(9838);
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

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 基金代码 */
	public final void setFundCode(String value) {
		// Uses the same guarded write as setExchangeType. Nothing happens on a null resultSet, and
		// a row is added only when the set is empty.
		if (resultSet != null) {
			resultSet.setBlank("fund_code");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("fund_code", value);
		}
	}
}
