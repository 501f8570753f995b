package com.wellebex.trade.request.fund;

/**
 * 期权资金查询（9122）
 */
public final class FundBalanceQuery extends TradeRequest {

    /** 币种 */
    public final void setMoneyType(final String moneyType) {
        if (resultSet != null) {
            resultSet.setBlank("money_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("money_type", moneyType);
        }
    }

    /** 可用资金 */
    public final String getEnableBalance() {
        return ((resultSet != null) ? resultSet.getString("enable_balance") : "");
    }

    public FundBalanceQuery() {
        super(9122);
    }

    public FundBalanceQuery(final byte[] toCopy) {
        super(toCopy);
        setFunctionNo(9122);
    }

}
