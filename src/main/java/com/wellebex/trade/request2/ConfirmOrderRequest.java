/*
 * Wraps function id 302 so that one object carries the confirmation fields sent out and the fields
 * read back. It can be created empty, or from a byte array handed to BaseRequest, after which the
 * function id is set to 302. Setters write columns into the first row of the shared resultSet, add
 * that row only when the set is empty, and do nothing when resultSet is null. getName and
 * getEntrustNo read error_info and entrust_no from the same set, and return an empty string when
 * it is null.
 */
package com.wellebex.trade.request2;

/**
 * @Description 确认委托包装
 */
public final class ConfirmOrderRequest extends BaseRequest{ 
	/**
	 * 	构造方法 
	 */
	public ConfirmOrderRequest(){
		super(302);
	}
	
	/**
	 * 	对方法赋值请求对象
	 * @param responseBytes
	 */
	public ConfirmOrderRequest(byte[] responseBytes){
		super(responseBytes);
		// The id is set after the base constructor returns, so an object built from bytes ends
		// construction with the same function id as one built empty.
		setFunctionId(302);
	}
    
	/**
	 * 	设置资金账号
	 * @param fundAccount
	 */
	@Override
	public final void setFundAccount(String fundAccount) {
		if(resultSet!=null){
			resultSet.setBlank("fund_account");
			// Checking the row count before adding keeps a single row, so the first setter called
			// creates it and every later setter writes into it.
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("fund_account",fundAccount);
		}
	}
	
	/**
	 * 	获取错误信息
	 */
	@Override
	public final String getName() {
		if(resultSet!=null){
			// Returns the error_info column, and an empty string rather than null when there is no
			// result set.
			return resultSet.getString("error_info");
		}else{
			return "";
		}
	}	
	
	/**
	 * 	设置用户编码
	 * @param clientId
	 */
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
	
	/**
	 * 	设置Session
	 * @param sessionNo
	 */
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
	
	/**
	 * 	设置确认标记
	 * @param confirmFlag
	 */
	public final void setConfirmFlag(String confirmFlag) {
		if(resultSet!=null){
			resultSet.setBlank("confirm_flag");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("confirm_flag",confirmFlag);
		}
	} 
	
	
	/**
	 * 	设置委托数量
	 * @param entrustAmount
	 */
	public final void setEntrustAmount(String entrustAmount) {
		if(resultSet!=null){
			// The amount is stored exactly as the string passed in, with no numeric parsing or
			// range check here, so its format is up to the caller.
			resultSet.setBlank("entrust_amount");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("entrust_amount",entrustAmount);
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
    
	/**
	 * 	获取委托合同号
	 * @return
	 */
	public final String getEntrustNo() {
		if(resultSet!=null){
			// Reads entrust_no from whatever resultSet currently holds, and returns an empty
			// string when it is null.
			return resultSet.getString("entrust_no");
		}else{
			return "";
		}
	}   
    
	/**
	 * 	设置委托方向
	 * @param entrustBs
	 */
	public final void setEntrustBs(String entrustBs) {
		if(resultSet!=null){
			resultSet.setBlank("entrust_bs");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("entrust_bs",entrustBs);
		}
	}
	
	/**
	 * 设置委托价格
	 * @param entrustPrice
	 */
	public final void setEntrustPrice(String entrustPrice) {
		if(resultSet!=null){
			// The price is kept as the given string, with no rounding or parsing.
			resultSet.setBlank("entrust_price");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("entrust_price",entrustPrice);
		}
	}
	
	/**
	 * 设置交易所简称 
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
	
	/**
	 * 设置委托属性 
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
	
	/**
	 * 设置席位号
	 * @param seatNo
	 */
	public final void setSeatNo(String seatNo) {
		if(resultSet!=null){
			resultSet.setBlank("seat_no");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("seat_no",seatNo);
		}
	}
	
	/**
	 * 设置股东账号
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
	 * 设置股票代码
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
}
