/*
 * Wraps function id 415 for login. The setters put branch, client, account, password, session,
 * operator station and entrust-way values into the first row of the inherited resultSet, and
 * getName reads error_info back. The object can be built empty, or from a byte array, in which
 * case the id is set to 415 after BaseRequest takes the bytes. A null resultSet makes every setter
 * a no-op and makes getName return an empty string.
 */
package com.wellebex.trade.request2;

/**
 * 	登录请求包装类
 */
public final class LoginRequest extends BaseRequest{ 
	
	/**
	 * 	构造方法 
	 */	
	public LoginRequest(){
		super(415);
	}
	
	/**
	 * 	配置响应包转request对象
	 */
	public LoginRequest(byte[] bytes){
		super(bytes);
		// The id is assigned after the base constructor, so both constructors end with function id
		// 415.
		setFunctionId(415);
	}
	
	/**
	 * 	获取错误信息
	 */
	@Override
	public final String getName() {
		// Reads error_info rather than a name column, and falls back to an empty string when
		// resultSet is null.
		if(resultSet!=null){
			return resultSet.getString("error_info");
		}else{
			return "";
		}
	}
	
	@Override
	public final void setBranchNo(String branchNo) {
		if(resultSet!=null){
			// setBlank comes first, then a row is added only if none exists, so every setter here
			// writes into one shared row.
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
			// The key is spelled SessionNo in this casing, unlike the snake_case keys used by the
			// other setters.
			resultSet.setBlank("SessionNo");
			if(resultSet.getRowCount()==0){
				resultSet.addRow();
			}
			resultSet.setString("SessionNo",sessionNo);
		}
	}
}
