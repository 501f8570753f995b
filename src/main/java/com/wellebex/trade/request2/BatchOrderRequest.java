/*
 * Builds the request for function id 262 by writing batch data and identity fields as strings into
 * the inherited resultSet. Each setter follows the same steps: it does nothing when resultSet is
 * null, calls setBlank on its column, adds a row only when the set has none, then stores the
 * value. Because a row is added only while the set is empty, every setter writes into that same
 * first row. The setters can therefore be called in any order. Nothing is read back in this class.
 */
package com.wellebex.trade.request2;

/**
 * 	批量闪电买,卖委托
 */
public final class BatchOrderRequest extends BaseRequest{ 
	/**
	 * 	构造方法 
	 */
	public BatchOrderRequest(){
		// Only a no-argument constructor exists, so this request always starts empty and is filled
		// through the setters below.
		super(262);
	}
    
	/** 
	 *  设置批量委托数据
	 */
	public final void setBatchInfo(String batchInfo) {
		// When resultSet is null the value is dropped without any exception, so a caller cannot
		// tell that the field was not stored.
		if(resultSet!=null){
			resultSet.setBlank("batch_info");
			// The row-count check keeps one row: the first setter called creates it and later
			// setters reuse it.
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("batch_info",batchInfo);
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
			// The key is spelled SessionNo in this casing, unlike the snake_case keys written by
			// the other setters.
			resultSet.setBlank("SessionNo");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("SessionNo",sessionNo);
		}
	}
}
