/*
 * Trade request with function number 28989 that sets exchange-type and status filters in the
 * inherited result set and reads back per-stock fields: code, name, related code, high and low
 * amounts, up and down prices, exchange type and status. Setters write only when the result set
 * exists, blanking the column and adding a first row if none exist; getters return "" when there
 * is no result set.
 */
package com.wellebex.sdk.net.client.protocol.message.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class StockStatusRequest extends TradeRequest {
  public StockStatusRequest() {
    super(28989);
  }

  public StockStatusRequest(byte[] paramArrayOfByte) {
    super(paramArrayOfByte);
    // Placed after super so that an instance built from bytes ends up with 28989 like one built by
    // the no-argument constructor.
    setFunctionNo(28989);
  }

  public final String getDownPrice() {
    if (resultSet != null) {
      return resultSet.getString("down_price");
    }
    return "";
  }

  public final String getStbtransStatus() {
    if (resultSet != null) {
      return resultSet.getString("stbtrans_status");
    }
    return "";
  }

  /**
   * Writes "en_exchange_type", a separate column from the "exchange_type" that setExchangeType
   * writes, so both can hold different values in the same row.
   */
  public final void setEnExchangeType(String paramString) {
    if (resultSet != null) {
      resultSet.setBlank("en_exchange_type");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("en_exchange_type", paramString);
    }
  }

  /**
   * Writes "en_stbtrans_status", while getStbtransStatus reads the separate "stbtrans_status"
   * column, so this value is not what that getter returns.
   */
  public final void setEnStbtransStatus(String paramString) {
    if (resultSet != null) {
      resultSet.setBlank("en_stbtrans_status");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("en_stbtrans_status", paramString);
    }
  }

  @Override
  public final void setExchangeType(String paramString) {
    if (resultSet != null) {
      resultSet.setBlank("exchange_type");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("exchange_type", paramString);
    }
  }

  /**
   * Returns the value setExchangeType stored under the same key, or "" when the result set is
   * null.
   */
  public final String getExchangeType() {
    if (resultSet != null) {
      return resultSet.getString("exchange_type");
    }
    return "";
  }

  public final String getStockCode() {
    if (resultSet != null) {
      return resultSet.getString("stock_code");
    }
    return "";
  }

  public final String getStockName() {
    if (resultSet != null) {
      return resultSet.getString("stock_name");
    }
    return "";
  }

  public final String getRelativeCode() {
    if (resultSet != null) {
      return resultSet.getString("relative_code");
    }
    return "";
  }

  public final String getHighAmount() {
    if (resultSet != null) {
      return resultSet.getString("high_amount");
    }
    return "";
  }

  public final String getLowAmount() {
    if (resultSet != null) {
      return resultSet.getString("low_amount");
    }
    return "";
  }

  public final String getUpPrice() {
    if (resultSet != null) {
      return resultSet.getString("up_price");
    }
    return "";
  }
}
