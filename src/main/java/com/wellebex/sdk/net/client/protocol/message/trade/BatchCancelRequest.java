/*
 * Trade request with function number 334 that puts batch flag, entrust number, stock account and
 * exchange type into the inherited result set and reads back the error info and the entrust
 * number. Each setter does nothing when the result set is null; otherwise it blanks the field,
 * adds a first row if there are none, then stores the value. Getters return "" when there is no
 * result set.
 */
package com.wellebex.sdk.net.client.protocol.message.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class BatchCancelRequest extends TradeRequest {
  public BatchCancelRequest() {
    super(334);
  }

  public BatchCancelRequest(byte[] paramArrayOfByte) {
    super(paramArrayOfByte);
    // The function number is set after the parent constructor has run, so an object built from
    // bytes also reports 334.
    setFunctionNo(334);
  }

  @Override
  public final String getName() {
    // Despite its name, returns the "error_info" field.
    if (resultSet != null) {
      return resultSet.getString("error_info");
    }
    return "";
  }

  public final void setBatchFlag(String paramString) {
    if (resultSet != null) {
      resultSet.setBlank("batch_flag");
      // The row is added only on an empty set, so repeated setters all write into the same
      // existing row.
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("batch_flag", paramString);
    }
  }

  public final void setEntrustNo(String paramString) {
    if (resultSet != null) {
      resultSet.setBlank("entrust_no");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("entrust_no", paramString);
    }
  }

  public final void setStockAccount(String paramString) {
    if (resultSet != null) {
      resultSet.setBlank("stock_account");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("stock_account", paramString);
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

  public final String getEntrustNo() {
    if (resultSet != null) {
      return resultSet.getString("entrust_no");
    }
    return "";
  }
}
