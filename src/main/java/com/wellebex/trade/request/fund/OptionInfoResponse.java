package com.wellebex.trade.request.fund;

/**
 * 期权代码查询（9100）：按标的证券查出可交易的期权合约
 */
public final class OptionInfoResponse extends TradeRequest {

    /** 标的证券代码 */
    public final void setStockCode(final String stockCode) {
        if (resultSet != null) {
            resultSet.setBlank("stock_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("stock_code", stockCode);
        }
    }

    /** 期权代码 */
    public final void setOptionCode(final String optionCode) {
        if (resultSet != null) {
            resultSet.setBlank("option_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("option_code", optionCode);
        }
    }

    /** 请求行数 */
    public final void setRequestNum(final String requestNum) {
        if (resultSet != null) {
            resultSet.setBlank("request_num");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("request_num", requestNum);
        }
    }

    /** 交易所类型 */
    public final String getExchangeType() {
        return ((resultSet != null) ? resultSet.getString("exchange_type") : "");
    }

    /** 期权代码 */
    public final String getOptionCode() {
        return ((resultSet != null) ? resultSet.getString("option_code") : "");
    }

    /** 期权名称 */
    public final String getOptionName() {
        return ((resultSet != null) ? resultSet.getString("option_name") : "");
    }

    /** 期权类别（C认购，P认沽） */
    public final String getOptionType() {
        return ((resultSet != null) ? resultSet.getString("option_type") : "");
    }

    /** 行权截止日（yyyyMMdd） */
    public final String getExpireMonth() {
        return ((resultSet != null) ? resultSet.getString("exe_end_date") : "");
    }

    /** 行权价 */
    public final String getExercisePrice() {
        return ((resultSet != null) ? resultSet.getString("exercise_price") : "");
    }

    public OptionInfoResponse() {
        super(9100);
    }

    public OptionInfoResponse(final byte[] toCopy) {
        super(toCopy);
        setFunctionNo(9100);
    }

}
