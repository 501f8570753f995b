/*
 * Builds the cancel request for function 9112. The caller sets entrust_no and exchange_type in the
 * single row of the inherited resultSet, and nothing is read back here. A null resultSet makes
 * both setters no-ops.
 */
package com.wellebex.trade.request.fund;

/**
 * 委托撤单
 */
public final class EntrustCancelRequest extends TradeRequest {

    /** 委托编号 */
    public final void setEntrustNo(final String entrustNo) {
        if (resultSet != null) {
            resultSet.setBlank("entrust_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_no", entrustNo);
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

    public EntrustCancelRequest() {
        super(9112);
    }

    public EntrustCancelRequest(final byte[] toCopy) {
        // The byte-array path sets function 9112 only after the base constructor has run.
        super(toCopy);
        setFunctionNo(9112);
    }

}
