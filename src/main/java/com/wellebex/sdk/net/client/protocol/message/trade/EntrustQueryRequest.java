/*
 * Trade request with function number 333 that sets query inputs (action flag, market flag, sort
 * direction, exchange type) in the inherited result set and reads order fields back: fund account,
 * entrust amount, price, property and status, exchange type, stock account and stock code. Setters
 * write only when the result set exists, blanking the column and adding a row if none exist before
 * storing the value; getters return "" without a result set.
 */
package com.wellebex.sdk.net.client.protocol.message.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EntrustQueryRequest extends TradeRequest {
  public EntrustQueryRequest() {
    super(333);
  }

  public EntrustQueryRequest(byte[] paramArrayOfByte) {
    super(paramArrayOfByte);
    // Set after the parent constructor so that a request built from bytes also carries 333.
    setFunctionNo(333);
  }

  @Override
  public final String getFundAccount() {
    if (resultSet != null) {
      return resultSet.getString("fund_account");
    }
    return "";
  }

  public final void setActionIn(String paramString) {
    if (resultSet != null) {
      // As in every setter here, a row is added only on an empty set, so all inputs go into the
      // same row.
      resultSet.setBlank("action_in");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("action_in", paramString);
    }
  }

  public final void setMarketFlag(String paramString) {
    if (resultSet != null) {
      resultSet.setBlank("market_flag");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("market_flag", paramString);
    }
  }

  public final void setSortDirection(String paramString) {
    if (resultSet != null) {
      resultSet.setBlank("sort_direction");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("sort_direction", paramString);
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

  public final String getEntrustAmount() {
    if (resultSet != null) {
      return resultSet.getString("entrust_amount");
    }
    return "";
  }

  public final String getEntrustPrice() {
    if (resultSet != null) {
      return resultSet.getString("entrust_price");
    }
    return "";
  }

  public final String getEntrustProp() {
    if (resultSet != null) {
      return resultSet.getString("entrust_prop");
    }
    return "";
  }

  public final String getEntrustStatus() {
    if (resultSet != null) {
      return resultSet.getString("entrust_status");
    }
    return "";
  }

  /**
   * Reads the same "exchange_type" key that setExchangeType writes, so before any other data
   * arrives it returns the value set here.
   */
  public final String getExchangeType() {
    if (resultSet != null) {
      return resultSet.getString("exchange_type");
    }
    return "";
  }

  public final String getStockAccount() {
    if (resultSet != null) {
      return resultSet.getString("stock_account");
    }
    return "";
  }

  public final String getStockCode() {
    if (resultSet != null) {
      return resultSet.getString("stock_code");
    }
    return "";
  }
}
