/*
 * Builds the request for function 9131 under module 18, which the fund-package base class
 * supplies. Callers set entrust_amount, entrust_bs, the two fund account columns, exchange_type,
 * option_account and stock_code, then read entrust_no back. Every setter and the getter work on
 * the inherited resultSet. When that set is null, the setters do nothing and the getter returns an
 * empty string.
 */
package com.wellebex.trade.request.fund;

public final class EntrustAmountRequest extends TradeRequest {

    public final void setEntrustAmount(final String entrustAmount) {
        // Each setter in this class uses the same order: setBlank on the column, add a row only if
        // the set has none, then setString, so setString has a row to write into. With a null
        // resultSet the value is dropped without any error.
        if (resultSet != null) {
            resultSet.setBlank("entrust_amount");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_amount", entrustAmount);
        }
    }

    /** 委托方向 */
    public final void setEntrustBs(final String entrustBs) {
        if (resultSet != null) {
            resultSet.setBlank("entrust_bs");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_bs", entrustBs);
        }
    }

    public final void setFundAccountComm(final String fundAccountComm) {
        if (resultSet != null) {
            resultSet.setBlank("fund_account_comm");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("fund_account_comm", fundAccountComm);
        }
    }

    /** 期权账号 */
    public final void setFundAccountOpt(final String fundAccountOpt) {
        if (resultSet != null) {
            resultSet.setBlank("fund_account_opt");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("fund_account_opt", fundAccountOpt);
        }
    }

    /** 交易所类型 */
    @Override
    public final void setExchangeType(final String exchangeType) {
        if (resultSet != null) {
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", exchangeType);
        }
    }

    /** 期权投资人编码 */
    public final void setOptionAccount(final String optionAccount) {
        if (resultSet != null) {
            resultSet.setBlank("option_account");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("option_account", optionAccount);
        }
    }

    /** 证券代码 */
    public final void setStockCode(final String stockCode) {
        if (resultSet != null) {
            resultSet.setBlank("stock_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("stock_code", stockCode);
        }
    }

    /** 委托编号 */
    public final String getEntrustNo() {
        // Returns "" rather than null only when resultSet is null. Otherwise it passes on whatever
        // getString gives for entrust_no.
        return ((resultSet != null) ? resultSet.getString("entrust_no") : "");
    }

    public EntrustAmountRequest() {
        super(9131);
    }

    /**
     * Builds from a byte array through the fund-package base, which calls setFlags(18). The
     * function number is set to 9131 only after that copy has run.
     */
    public EntrustAmountRequest(final byte[] toCopy) {
        super(toCopy);
        setFunctionNo(9131);
    }

}
