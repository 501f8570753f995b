/*
 * Queries trading markets under function id 715. setExchangeType writes the exchange_type column
 * and getName reads error_info back; both do nothing when resultSet is null.
 */
package com.wellebex.trade.request2;

/**
 * 查询交易市场
 * 
 */
public final class MarketQueryRequest extends BaseRequest {

  @Override
  public final String getName() {
    if (resultSet != null) {
      return resultSet.getString("error_info");
    }
    return "";
  }

  @Override
  public final void setExchangeType(String param) {
    if (resultSet != null) {
      resultSet.setBlank("exchange_type");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("exchange_type", param);
    }
  }

  public MarketQueryRequest() {
    super(715);
  }
}
