/*
 * Carries a begin_date and end_date pair for function 10942, each written into the single row of
 * the inherited result set; both setters skip the write when the result set is null.
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * <按日期范围查询请求报文>
 * 
 */
public final class DateRangeRequestB extends TradeRequest {

    /**
     * 设置起始日期
     *
     * @param beginDate 起始日期
     */
    public void setBeginDate(final String beginDate) {

        if (resultSet != null) {
            resultSet.setBlank("begin_date");
            // A row is created only when the count is 0, so calling both setters in either order
            // leaves one row holding both dates.
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("begin_date", beginDate);
        }
    }

    /**
     * 设置终止日期
     *
     * @param endDate 终止日期
     */
    public void setEndDate(final String endDate) {

        if (resultSet != null) {
            resultSet.setBlank("end_date");
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("end_date", endDate);
        }
    }

    /**
     * 构造函数
     */
    public DateRangeRequestB() {
        super(10942);
    }
}
