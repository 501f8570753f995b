/*
 * Wraps function id 301 for a buy or sell entrust. The setters write identity, stock, exchange,
 * price, direction and property values into the first row of the inherited resultSet, and the
 * getters read error_info, enable_amount and error_no back from it. The object can be built empty,
 * or from a byte array, with the id set to 301 after BaseRequest takes the bytes. Each setter is
 * skipped when resultSet is null and adds a row only when none exists, so all fields land in one
 * row whatever the call order.
 */
package com.wellebex.trade.request2;

/**
 * 	买,卖委托
 */
public final class OrderRequest extends BaseRequest{ 
	/**
	 * 	构造方法 
	 */
	public OrderRequest(){
		super(301);
	}
    
	public OrderRequest(byte[] requestBytes){
		super(requestBytes);
		// Assigned after the base constructor, so both constructors leave the object with function
		// id 301.
		setFunctionId(301);
	}
	
	/**
	 * 	获取错误信息
	 */
	@Override
	public final String getName() {
		// Reads error_info, and returns an empty string instead of null when resultSet is null.
		if(resultSet!=null){
			return resultSet.getString("error_info");
		}else{
			return "";
		} 
	}
	
	/**
	 * 	设置买入卖出方向
	 * @param entrustBs
	 */
	public final void setEntrustBs(String entrustBs) {
		if(resultSet!=null){
			// The direction is stored as the given string, and nothing here checks it against
			// allowed values.
			resultSet.setBlank("entrust_bs");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("entrust_bs",entrustBs);
		}
	}
	
	@Override
	public final void setBranchNo(String branchNo) {
		if(resultSet!=null){
			resultSet.setBlank("branch_no");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("branch_no",branchNo);
		}
	}
	
	@Override
	public final void setClientId(String clientId) {
		if(resultSet!=null){
			resultSet.setBlank("client_id");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("client_id",clientId);
		}
	}
	
	@Override
	public final void setEntrustSafety(String entrustSafety) {
		if(resultSet!=null){
			resultSet.setBlank("entrust_safety");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("entrust_safety",entrustSafety);
		}
	}
	
	/**
	 * 	设置委托价格
	 * @param entrustPrice
	 */
	public final void setEntrustPrice(String entrustPrice) {
		if(resultSet!=null){
			resultSet.setBlank("entrust_price");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("entrust_price",entrustPrice);
		}
	}
	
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
	
	@Override
	public final void setFundAccount(String fundAccount) {
		if(resultSet!=null){
			resultSet.setBlank("fund_account");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("fund_account",fundAccount);
		}
	}
	
	/**
	 * 	设置委托属性
	 * @param entrustProp
	 */
	public final void setEntrustProp(String entrustProp) {
		if(resultSet!=null){
			resultSet.setBlank("entrust_prop");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("entrust_prop",entrustProp);
		}
	}
	
	
	@Override
	public final void setOpEntrustWay(String opEntrustWay) {
		if(resultSet!=null){
			resultSet.setBlank("op_entrust_way");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("op_entrust_way",opEntrustWay);
		}
	}
	
	@Override
	public final void setOpStation(String opStation) {
		if(resultSet!=null){
			resultSet.setBlank("op_station");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("op_station",opStation);
		}
	}
	
	@Override
	public final void setPassword(String password) {
		if(resultSet!=null){
			resultSet.setBlank("password");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("password",password);
		}
	}
	
	@Override
	public final void setSessionNo(String sessionNo) {
		if(resultSet!=null){
			// The key is spelled SessionNo in this casing, unlike the snake_case keys of the other
			// setters.
			resultSet.setBlank("SessionNo");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("SessionNo",sessionNo);
		}
	}
	
	/**
	 * 	设置股东账号
	 * @param stockAccount
	 */
	public final void setStockAccount(String stockAccount) {
		if(resultSet!=null){
			resultSet.setBlank("stock_account");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("stock_account",stockAccount);
		}
	}

	/**
	 * 	设置股票代码
	 * @param stockCode
	 */
	public final void setStockCode(String stockCode) {
		if(resultSet!=null){
			resultSet.setBlank("stock_code");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("stock_code",stockCode);
		}
	}

	/**
	 * 	获取可用数量
	 * @return
	 */
	public final String getEnableAmount() {
		if(resultSet!=null){
			// Reads enable_amount from whatever resultSet currently holds, and returns an empty
			// string when it is null.
			return resultSet.getString("enable_amount");
		}else{
			return "";
		}
	}
	
	/**
	 * 	获取错误编码
	 * @return
	 */
	public final String getErrorNo6() {
		if(resultSet!=null){
			// Reads error_no as a string, and returns an empty string when resultSet is null, so
			// an empty string does not mean error number zero.
			return resultSet.getString("error_no");
		}else{
			return "";
		}
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 委托属性 */
	public final void setEntrustType(String value) {
		// Writes the entrust_prop column through setEntrustProp, not a column named entrust_type,
		// so this method and setEntrustProp set the same field.
		setEntrustProp(value);
	}
}
