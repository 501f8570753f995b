/*
 * Wraps function id 704 for an entrust whose stock, account, price, amount, direction, property,
 * type, serial number and debit source are written as strings into the first row of the inherited
 * resultSet. getEntrustNo and getName read entrust_no and error_info back from it. The object can
 * be built empty, or from a byte array, with the id set to 704 afterwards. The three setters at
 * the end are second names that delegate to setEntrustAmount, setEntrustType and setEntrustPrice,
 * so both spellings write the same columns.
 */
package com.wellebex.trade.request2;

/**
 * 	费用明细第二步
 */
public final class MarginEntrustRequest extends BaseRequest{ 
	/**
	 * 	构造方法 
	 */
	public MarginEntrustRequest(){
		super(704);
	}

	/**
	 * 	对方法赋值请求对象
	 * @param responseBytes
	 */
	public MarginEntrustRequest(byte[] responseBytes){
		super(responseBytes);
		// Setting the id after super(responseBytes) leaves the byte-built object with function id
		// 704, the same as the empty constructor.
		setFunctionId(704);
	}
	
	@Override
	public final String getName() {
		// Returns the error_info column, or an empty string when there is no result set.
		if(resultSet!=null){
			return resultSet.getString("error_info");
		}else{
			return "";
		}
	}   
    
	/**
	 * 	设置来源
	 * @param debitSource
	 */
	public final void setDebitSource(String debitSource) {
		if(resultSet!=null){
			// Each setter adds a row only while the set is empty, so debit_source and every other
			// field share the first row whatever the call order.
			resultSet.setBlank("debit_source");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("debit_source",debitSource);
		}
	}

	/**
	 * 	设置委托数量
	 * @param entrustAmount
	 */
	public final void setEntrustAmount(String entrustAmount) {
		if(resultSet!=null){
			resultSet.setBlank("entrust_amount");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("entrust_amount",entrustAmount);
		}
	}
	
	/**
	 * 	获取委托合同号
	 * @return
	 */
	public final String getEntrustNo() {
		// Returns an empty string rather than null when resultSet is null, so callers get an empty
		// string and not null.
		if(resultSet!=null){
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
	 * 设置委托类别
	 * @param entrustType
	 */
	public final void setEntrustType(String entrustType) {
		if(resultSet!=null){
			// setCreditType routes to this method, so both names write the same entrust_type
			// column.
			resultSet.setBlank("entrust_type");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("entrust_type",entrustType);
		}
	}

	/**
	 * 设置流水号
	 * @param serialNo
	 */
	public final void setSerialNo(String serialNo) {
		if(resultSet!=null){
			resultSet.setBlank("serial_no");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("serial_no",serialNo);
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
	
	

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 委托数量 */
	public final void setAmount(String value) {
		// Delegating keeps the null check and single-row handling of setEntrustAmount in one
		// place.
		setEntrustAmount(value);
	}

	/** 信用委托类别（6融资，7融券） */
	public final void setCreditType(String value) {
		setEntrustType(value);
	}

	/** 委托价格 */
	public final void setPrice(String value) {
		setEntrustPrice(value);
	}
}
