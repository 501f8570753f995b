/*
 * Trade request with function number 332 that fills order fields into the inherited result set:
 * stock account and code, exchange type, market flag, buy/sell flag, price, amount, entrust
 * property, and counterparty seat, account and agreement number. It reads back the error info and
 * the entrust number. Every setter follows one pattern: skip when the result set is null, blank
 * the column, add a row when none exists, then write the string. Getters return "" when there is
 * no result set, so an empty answer does not show whether the field itself was empty.
 */
package com.wellebex.sdk.net.client.protocol.message.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EntrustOrderRequest extends TradeRequest {
  public EntrustOrderRequest() {
    super(332);
  }

  public EntrustOrderRequest(byte[] paramArrayOfByte) {
    super(paramArrayOfByte);
    // Assigns the function number after super runs, so both constructors leave the object marked
    // 332.
    setFunctionNo(332);
  }

  @Override
  public final String getName() {
    // Returns "error_info", not a name, so a caller reads the server's error text through this
    // method.
    if (resultSet != null) {
      return resultSet.getString("error_info");
    }
    return "";
  }

  public final void setConferNo(String paramString) {
    // Blanking the column first, then adding a row only when the set is empty, means the first
    // setter creates row one and later setters fill that same row.
    if (resultSet != null) {
      resultSet.setBlank("confer_no");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("confer_no", paramString);
    }
  }

  public final void setEntrustAmount(String paramString) {
    if (resultSet != null) {
      resultSet.setBlank("entrust_amount");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("entrust_amount", paramString);
    }
  }

  public final void setEntrustBs(String paramString) {
    if (resultSet != null) {
      resultSet.setBlank("entrust_bs");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("entrust_bs", paramString);
    }
  }

  public final void setEntrustPrice(String paramString) {
    if (resultSet != null) {
      resultSet.setBlank("entrust_price");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("entrust_price", paramString);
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

  public final void setEntrustProp(String paramString) {
    if (resultSet != null) {
      resultSet.setBlank("entrust_prop");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("entrust_prop", paramString);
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

  public final void setOppoSeatno(String paramString) {
    if (resultSet != null) {
      resultSet.setBlank("oppo_seatno");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("oppo_seatno", paramString);
    }
  }

  /**
   * No setter here writes "entrust_no", so this returns whatever value was already present in the
   * result set.
   */
  public final String getEntrustNo() {
    if (resultSet != null) {
      return resultSet.getString("entrust_no");
    }
    return "";
  }

  public final void setOppoStkaccount(String paramString) {
    if (resultSet != null) {
      resultSet.setBlank("oppo_stkaccount");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("oppo_stkaccount", paramString);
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

  public final void setStockCode(String paramString) {
    if (resultSet != null) {
      resultSet.setBlank("stock_code");
      if (resultSet.getRowCount() == 0) {
        resultSet.addRow();
      }
      resultSet.setString("stock_code", paramString);
    }
  }
}
