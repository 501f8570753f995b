package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 现金宝历史收益查询（28414）
 */
public final class HistoryBenefitRequest extends TradeRequest {

    public HistoryBenefitRequest() {
        super(28414);
    }

    /***
     * 起始日期
     */
    public final void setBeginDate(String begin_date) {
        if (resultSet != null) {
            resultSet.setBlank("begin_date");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("begin_date", begin_date);
        }
    }

    /***
     * 结束日期
     */
    public final void setEndDate(String end_date) {
        if (resultSet != null) {
            resultSet.setBlank("end_date");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("end_date", end_date);
        }
    }
}
