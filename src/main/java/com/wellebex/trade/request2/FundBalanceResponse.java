/*
 * Wraps function id 705: setMoneyType writes money_type into the inherited resultSet, and the
 * getters read balance, debt, fee and interest columns back from it as strings. The object can be
 * built empty, or from a response byte array, in which case the function id is set to 705 after
 * BaseRequest has taken the bytes. Every getter returns an empty string when resultSet is null, so
 * callers that parse amounts must handle an empty string. getDebtAmount is a second name that
 * delegates to getFinanceDebit.
 */
package com.wellebex.trade.request2;

/**
 * 	单品种资金查询
 */
public final class FundBalanceResponse extends BaseRequest{ 
	/**
	 * 	构造方法 
	 */
	public FundBalanceResponse(){
		super(705);
	}
    
	/**
	 * 	对方法赋值请求对象
	 * @param responseBytes
	 */
	public FundBalanceResponse(byte[] responseBytes){
		super(responseBytes);
		// Setting the id after super(responseBytes) gives the byte-built object the same function
		// id as the empty one.
		setFunctionId(705);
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
	
	@Override
	public final String getName() {
		// Returns the error_info column, and an empty string when there is no result set.
		if(resultSet!=null){
			return resultSet.getString("error_info");
		}else{
			return "";
		}
	}
	
	/**
	 * 	设置资金种类
	 * @param moneyType
	 */
	public final void setMoneyType(String moneyType) {
		if(resultSet!=null){
			resultSet.setBlank("money_type");
			// A row is added only when the set is empty, so money_type lands in the same first row
			// as any other value written.
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("money_type",moneyType);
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
	 * 	获取可用资金
	 * @return
	 */
	public final String getEnableBalance() {
		if(resultSet!=null){
			// Amounts come back exactly as stored in the column, with no parsing or rounding here.
			return resultSet.getString("enable_balance");
		}else{
			return "";
		}
	}	
	
	/**
	 * 	获取可取资金
	 * @return
	 */
	public final String getEnableReturnBalance() {
		if(resultSet!=null){
			return resultSet.getString("enable_return_balance");
		}else{
			return "";
		}
	}
	
	/**
	 * 	获取当日手续费欠费
	 * @return
	 */
	public final String getFareDebit() {
		if(resultSet!=null){
			return resultSet.getString("fare_debit");
		}else{
			return "";
		}
	}
	
	/**
	 * 	获取融资融券合约手续费
	 * @return
	 */
	public final String getFinCompactFare() {
		if(resultSet!=null){
			return resultSet.getString("fin_compact_fare");
		}else{
			return "";
		}
	}
	
	/**
	 * 	获取融资融券合约利息
	 * @return
	 */
	public final String getFinCompactInterest() {
		if(resultSet!=null){
			return resultSet.getString("fin_compact_interest");
		}else{
			return "";
		}
	}
	
	/**
	 * 	获取融资欠款
	 * @return
	 */
	public final String getFinanceDebit() {
		if(resultSet!=null){
			return resultSet.getString("finance_debit");
		}else{
			return "";
		}
	}	
	
	
	/**
	 * 	获取历史欠息
	 * @return
	 */
	public final String getInterestDebit() {
		if(resultSet!=null){
			return resultSet.getString("interest_debit");
		}else{
			return "";
		}
	}
	
	/**
	 * 	获取需还款金额
	 * @return
	 */
	public final String getNeedReturnBalance() {
		if(resultSet!=null){
			return resultSet.getString("need_return_balance");
		}else{
			return "";
		}
	}
	
	/**
	 * 	获取融券欠款
	 * @return
	 */
	public final String getShortsellDebit() {
		if(resultSet!=null){
			return resultSet.getString("shortsell_debit");
		}else{
			return "";
		}
	}
	
	/**
	 * 	获取融券合约手续费
	 * @return
	 */
	public final String getSloCompactFare() {
		if(resultSet!=null){
			return resultSet.getString("slo_compact_fare");
		}else{
			return "";
		}
	}	
	
	/**
	 * 	获取融券合约利息
	 * @return
	 */
	public final String getSloCompactInterest() {
		if(resultSet!=null){
			return resultSet.getString("slo_compact_interest");
		}else{
			return "";
		}
	}	
	
	

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 融资负债 */
	public final String getDebtAmount() {
		// Delegates to getFinanceDebit, so both names read the finance_debit column and return the
		// same value.
		return getFinanceDebit();
	}
}
