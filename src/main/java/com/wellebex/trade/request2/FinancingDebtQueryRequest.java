/*
 * Wraps function id 720 as a query whose start date, end date, query type and exchange type are
 * written as strings into the first row of the inherited resultSet. The getters read fund_account,
 * error_info and client_id back from that same set. Each setter adds a row only when the set is
 * empty, so all filters share one row. A null resultSet turns the setters into no-ops and makes
 * the getters return an empty string.
 */
package com.wellebex.trade.request2;

/**
 * 	历史查询
 */
public final class FinancingDebtQueryRequest extends BaseRequest{ 
	/**
	 * 	构造方法 
	 */
	public FinancingDebtQueryRequest(){
		super(720);
	}
     
	/**
	 * 	获取资金账号
	 */
	@Override
	public final String getFundAccount() {
		if(resultSet!=null){
			return resultSet.getString("fund_account");
		}else{
			return "";
		}
	}
	
	/**
	 * 	获取错误信息
	 */
	@Override
	public final String getName() {
		if(resultSet!=null){
			return resultSet.getString("error_info");
		}else{
			return "";
		}
	}
	
	/**
	 * 	设置查询范围结束范围
	 * @param endDate
	 */
	public final void setEndDate(String endDate) {
		if(resultSet!=null){
			// Dates are stored as the strings given, and nothing here checks their format or that
			// start_date is not after end_date.
			resultSet.setBlank("end_date");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("end_date",endDate);
		}
	}
	
	/**
	 * 	设置查询的类型
	 * @param queryType
	 */
	public final void setQueryType(String queryType) {
		if(resultSet!=null){
			resultSet.setBlank("query_type");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("query_type",queryType);
		}
	}   
    
	/**
	 * 	获取用户编码
	 */
	@Override
	public final String getClientId() {
		if(resultSet!=null){
			return resultSet.getString("client_id");
		}else{
			return "";
		}
	}
	
	
	/**
	 * 	设置查询范围起始范围
	 * @param startDate
	 */
	public final void setStartDate(String startDate) {
		if(resultSet!=null){
			resultSet.setBlank("start_date");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("start_date",startDate);
		}
	}
	
	/**
	 * 	设置交易市场类型
	 * @param exchangeType
	 */
	@Override
	public final void setExchangeType(String exchangeType) {
		if(resultSet!=null){
			resultSet.setBlank("exchange_type");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("exchange_type",exchangeType);
		}
	}
}
