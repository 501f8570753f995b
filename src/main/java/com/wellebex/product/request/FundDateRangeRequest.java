/*
 * Wraps function 10940. setBeginDate and setEndDate write the date range into one row of the
 * inherited result set. The overridden getFundAccount and getClientId read fund_account and
 * client_id from it. A null result set makes the setters do nothing and the getters return "".
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * <按资金帐号及日期范围查询请求报文>
 * 
 */
public final class FundDateRangeRequest extends TradeRequest {

    /**
     * 获取资金帐号
     *
     * @return String
     */
    @Override
    public String getFundAccount() {

        String result = "";
        if (resultSet != null) {
            result = resultSet.getString("fund_account");
        }
        return result;
    }

    /**
     * 设置起始日期
     *
     * @param beginDate 起始日期
     */
    public void setBeginDate(final String beginDate) {

        if (resultSet != null) {
            resultSet.setBlank("begin_date");
            // The first date setter adds the row on an empty set; the other then finds one row and
            // reuses it, so both dates share a row whatever the call order.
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
     * 获取客户号
     *
     * @return String
     */
    @Override
    public String getClientId() {

        String result = "";
        if (resultSet != null) {
            result = resultSet.getString("client_id");
        }
        return result;
    }

    /**
     * 构造函数
     */
    public FundDateRangeRequest() {
        super(10940);
    }
}
