/*
 * Builds the function-702 request. Setters write the order fields into the inherited resultSet:
 * debit_source, entrust_price, entrust_prop, entrust_type, exchange_type, stock_account and
 * stock_code. Getters read error_info, error_no and enable_amount. Each setter skips a null
 * resultSet; otherwise it blanks the column, adds a row only if the set is empty, and stores the
 * string. Getters return an empty string when resultSet is null. Two alias setters at the end
 * write the entrust_type and entrust_price columns.
 */
package com.wellebex.trade.request2;

/**
 * 功能号702 提交委托
 * 功能描述：具体的交易委托
 */
public final class EntrustOrderRequest extends BaseRequest {


    public EntrustOrderRequest() {
        // Passes 702 to BaseRequest, which forwards it to TradeRequest together with 0x70.
        super(702);
    }

    public EntrustOrderRequest(byte[] data) {
        super(data);
        // setSeqNo runs after super(data), so the sequence number ends as 702 whatever the bytes
        // held.
        setSeqNo(702);
    }

    /**
     * 获取[错误信息]
     * @return String
     */
    @Override
    public final String getName() {
        // Returns error_info, the error text, even though the method is named getName.
        if (resultSet != null) {
            return resultSet.getString("error_info");
        } else {
            return "";
        }
    }

    /**
     * 设置[资金来源]
     * @param value String
     */
    public final void setDebitSource(String value) {
        if (resultSet != null) {
            resultSet.setBlank("debit_source");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("debit_source", value);
        }
    }

    /**
     * 设置[委托价格]
     * @param value String
     */
    public final void setEntrustPrice(String value) {
        if (resultSet != null) {
            resultSet.setBlank("entrust_price");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_price", value);
        }
    }

    /**
     * 获取[可委托数]
     * @return String
     */
    public final String getEnableAmount() {
        // enable_amount is returned unparsed as a string.
        if (resultSet != null) {
            return resultSet.getString("enable_amount");
        } else {
            return "";
        }
    }

    /**
     * 设置[委托属性]
     * @param value String
     */
    public final void setEntrustProp(String value) {
        if (resultSet != null) {
            resultSet.setBlank("entrust_prop");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_prop", value);
        }
    }

    /**
    * 获取[错误号]
    * @return String
    */
    public final String getErrorNoString() {
        // Returns error_no as text; an empty string means there was no resultSet to read from.
        if (resultSet != null) {
            return resultSet.getString("error_no");
        } else {
            return "";
        }
    }

    /**
     * 设置[委托类别]
     * @param value String
     */
    public final void setEntrustType(String value) {
        if (resultSet != null) {
            resultSet.setBlank("entrust_type");
            // The row check comes after setBlank, so the first setter called on an empty set
            // creates the one row the later calls reuse.
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_type", value);
        }
    }

    /**
     * 设置[市场类别]
     * @param value String
     */
    @Override
    public final void setExchangeType(String value) {
        if (resultSet != null) {
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", value);
        }
    }

    /**
     * 设置[股东账号]
     * @param value String
     */
    public final void setStockAccount(String value) {
        if (resultSet != null) {
            resultSet.setBlank("stock_account");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("stock_account", value);
        }
    }

    /**
     * 设置[股票代码]
     * @param value String
     */
    public final void setStockCode(String value) {
        if (resultSet != null) {
            resultSet.setBlank("stock_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("stock_code", value);
        }
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 信用委托类别（6融资，7融券） */
    public final void setCreditType(String value) {
        // Passes the value unchanged to setEntrustType, so this method and setEntrustType write
        // the same entrust_type column.
        setEntrustType(value);
    }

    /** 委托价格 */
    public final void setPrice(String value) {
        // Delegates to setEntrustPrice, so setPrice and setEntrustPrice write the same
        // entrust_price column.
        setEntrustPrice(value);
    }
}
