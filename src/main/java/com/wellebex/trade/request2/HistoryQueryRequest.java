/*
 * A function 706 request, built only through the no-argument constructor, that writes query type,
 * start and end dates and exchange type into the inherited result set and reads client_id,
 * fund_account and error_info back out. Setters and getters both check the result set for null,
 * dropping writes and returning an empty string when it is missing.
 */
package com.wellebex.trade.request2;

/**
 * 历史查询（706）
 */
public final class HistoryQueryRequest extends BaseRequest
{

    public HistoryQueryRequest()
    {
        super(706);
    }

    
    /**
    * 获取客户代码
    */
    @Override
    public final String getClientId()
    {
        String clientId = "";
        if(resultSet != null) {
            // Reads client_id from the result set, not from a stored field, so the value is
            // whatever the set currently holds.
            clientId = resultSet.getString("client_id");
        }
        return clientId;
    }

    /**
    * 获取资金账号
    */
    @Override
    public final String getFundAccount()
    {
        String fundAccount = "";
        if(resultSet != null) {
            fundAccount = resultSet.getString("fund_account");
        }
        return fundAccount;
    }

    /**
    * 获取错误信息
    */
    @Override
    public final String getName()
    {
        String name = "";
        if(resultSet != null) {
            name = resultSet.getString("error_info");
        }
        return name;
    }

    /**
    * 设置结束日期
    * @param endDate
    */
    public final void setEndDate(String endDate)
    {
        if(resultSet != null) {
            // Dates are stored as the strings given; no format or start-before-end check is
            // applied here.
            resultSet.setBlank("end_date");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("end_date", endDate);
        }
    }

    /**
    * 设置查询类型
    * @param queryType
    */
    public final void setQueryType(String queryType)
    {
        if(resultSet != null) {
            // Registers the column, adds a row only when the set is empty, then writes, so all
            // setters fill one row.
            resultSet.setBlank("query_type");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("query_type", queryType);
        }
    }

    /**
    * 设置开始日期
    * @param startDate
    */
    public final void setStartDate(String startDate)
    {
        if(resultSet != null) {
            resultSet.setBlank("start_date");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("start_date", startDate);
        }
    }

    /**
    * 设置交易所类型
    * @param exchangeType
    */
    @Override
    public final void setExchangeType(String exchangeType)
    {
        if(resultSet != null) {
            resultSet.setBlank("exchange_type");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("exchange_type", exchangeType);
        }
    }

}
