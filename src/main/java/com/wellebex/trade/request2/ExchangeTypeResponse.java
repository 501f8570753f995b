/*
 * Wraps function id 728: setExchangeType writes exchange_type into the first row of the inherited
 * resultSet, adding that row only when the set is empty. The getters read fund_account, error_info
 * and client_id back from the same set. When resultSet is null the setter does nothing and each
 * getter returns an empty string.
 */
package com.wellebex.trade.request2;

/**
 * 	按交易市场类型查询的包装类
 */
public final class ExchangeTypeResponse extends BaseRequest{ 
	
	/**
	 * 	构造方法 
	 */	
	public ExchangeTypeResponse(){
		super(728);
	}
    
	/**
	 *  获取资金账号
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
