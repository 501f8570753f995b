package com.wellebex.trade.request2;

/**
 * 	按交易市场类型查询的包装类
 */
public final class ExchangeTypeResponse extends BaseRequest{ 
	
	/**
	 * 	构造方法 
	 */	
	public ExchangeTypeResponse(){
		// Function id 728. Unlike LoginRequest, this class has no byte-array constructor.
		super(728);
	}
    
	/**
	 *  获取资金账号
	 */
	@Override
	public final String getFundAccount() {
		if(dataset!=null){
			return dataset.getString("fund_account");
		}else{
			return "";
		}
	}
	
	/**
	 * 	获取错误信息
	 */
	@Override
	public final String getName() {
		if(dataset!=null){
			// Returns the error_info field, not a name. It returns "" when there is no dataset.
			return dataset.getString("error_info");
		}else{
			return "";
		}
	}	
	
	/**
	 * 	获取用户编码
	 */
	@Override
	public final String getClientId() {
		if(dataset!=null){
			return dataset.getString("client_id");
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
		if(dataset!=null){
			dataset.setBlank("exchange_type");
			if(dataset.getRowCount()==0){
				dataset.addRow();
			}
			dataset.setString("exchange_type",exchangeType);
		}
	}
	
}
