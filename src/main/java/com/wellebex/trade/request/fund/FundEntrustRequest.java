/*
 * Builds the request for function 9130. It shares most input columns with the 9131 amount request,
 * adds seat_no, and reads enable_amount back instead of entrust_no. Setters write into the first
 * row of the inherited resultSet and create that row on first use. The single getter reads from
 * the same set.
 */
package com.wellebex.trade.request.fund;

public final class FundEntrustRequest extends TradeRequest {

    /** 委托方向 */
    public final void setEntrustBs(final String entrustBs) {
        if (resultSet != null) {
            // Every setter here uses the same order: setBlank, then the row check, then setString.
            // Calling a setter twice writes the same column again rather than adding a second row.
            // After the first call the count is 1, and a row is added only at 0.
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

    /** 席位号 */
    public final void setSeatNo(final String seatNo) {
        if (resultSet != null) {
            resultSet.setBlank("seat_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("seat_no", seatNo);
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

    /** 可委托数量 */
    public final String getEnableAmount() {
        // Falls back to "" only for a null resultSet. A present set returns whatever getString
        // yields for enable_amount, even when that column was never filled.
        return ((resultSet != null) ? resultSet.getString("enable_amount") : "");
    }

    public FundEntrustRequest() {
        super(9130);
    }

    /**
     * Built from bytes through the module-18 base, and only then given function number 9130.
     */
    public FundEntrustRequest(final byte[] toCopy) {
        super(toCopy);
        setFunctionNo(9130);
    }
}
