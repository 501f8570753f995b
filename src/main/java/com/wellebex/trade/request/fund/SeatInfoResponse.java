package com.wellebex.trade.request.fund;

/**
 * 期权账号及交易席位查询（28511）
 */
public final class SeatInfoResponse extends TradeRequest {

    /** 交易所类型 */
    public final String getExchangeType() {
        return ((resultSet != null) ? resultSet.getString("exchange_type") : "");
    }

    /** 期权账号 */
    public final String getOptionAccount() {
        return ((resultSet != null) ? resultSet.getString("option_account") : "");
    }

    /** 席位号 */
    public final String getSeatNo() {
        return ((resultSet != null) ? resultSet.getString("seat_no") : "");
    }

    /** 主账号标志 */
    public final String getMainFlag() {
        return ((resultSet != null) ? resultSet.getString("main_flag") : "");
    }

    public SeatInfoResponse() {
        super(28511);
    }

    public SeatInfoResponse(final byte[] toCopy) {
        super(toCopy);
        setFunctionNo(28511);
    }

}
