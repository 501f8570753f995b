package com.wellebex.trade.request.fund;

/**
 * 期权持仓查询（9123）
 */
public final class OptionHoldingResponse extends TradeRequest {

    /** 交易所类型 */
    public final String getExchangeType() {
        return ((resultSet != null) ? resultSet.getString("exchange_type") : "");
    }

    /** 标的证券代码 */
    public final String getStockCode() {
        return ((resultSet != null) ? resultSet.getString("stock_code") : "");
    }

    /** 期权代码 */
    public final String getOptionCode() {
        return ((resultSet != null) ? resultSet.getString("option_code") : "");
    }

    /** 期权名称 */
    public final String getOptionName() {
        return ((resultSet != null) ? resultSet.getString("option_name") : "");
    }

    /** 持仓类别（0权利方，1义务方，2备兑方） */
    public final String getOptholdType() {
        return ((resultSet != null) ? resultSet.getString("opthold_type") : "");
    }

    public OptionHoldingResponse() {
        super(9123);
    }

    public OptionHoldingResponse(final byte[] toCopy) {
        super(toCopy);
        setFunctionNo(9123);
    }

}
