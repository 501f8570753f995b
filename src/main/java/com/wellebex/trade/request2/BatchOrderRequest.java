package com.wellebex.trade.request2;

/**
 * 	批量闪电买,卖委托
 */
public final class BatchOrderRequest extends BaseRequest{ 
	/**
	 * 	构造方法 
	 */
	public BatchOrderRequest(){
		// Function id 262. Unlike LoginRequest, there is no byte-array constructor here.
		super(262);
	}
    
	/** 
	 *  设置批量委托数据
	 */
	public final void setBatchInfo(String batchInfo) {
		// All batch entries travel in the one batch_info string. Its format is not checked here.
		if(dataset!=null){
			dataset.setBlank("batch_info");
			// Only the first setter call on an empty dataset adds a row. Later calls add none.
			if(dataset.getRowCount()==0){
				dataset.addRow();
			}
			dataset.setString("batch_info",batchInfo);
		}
	}
	
	@Override
	public final void setBranchNo(String branchNo) {
		// Every setter does nothing when dataset is null, and the value is lost silently.
		if(dataset!=null){
			dataset.setBlank("branch_no");
			if(dataset.getRowCount()==0){
				dataset.addRow();
			}
			dataset.setString("branch_no",branchNo);
		}
	}
	
	@Override
	public final void setClientId(String clientId) {
		if(dataset!=null){
			dataset.setBlank("client_id");
			if(dataset.getRowCount()==0){
				dataset.addRow();
			}
			dataset.setString("client_id",clientId);
		}
	}
	
	@Override
	public final void setEntrustSafety(String entrustSafety) {
		if(dataset!=null){
			dataset.setBlank("entrust_safety");
			if(dataset.getRowCount()==0){
				dataset.addRow();
			}
			dataset.setString("entrust_safety",entrustSafety);
		}
	}
	
	@Override
	public final void setFundAccount(String fundAccount) {
		if(dataset!=null){
			dataset.setBlank("fund_account");
			if(dataset.getRowCount()==0){
				dataset.addRow();
			}
			dataset.setString("fund_account",fundAccount);
		}
	}
	
	@Override
	public final void setOpEntrustWay(String opEntrustWay) {
		if(dataset!=null){
			dataset.setBlank("op_entrust_way");
			if(dataset.getRowCount()==0){
				dataset.addRow();
			}
			dataset.setString("op_entrust_way",opEntrustWay);
		}
	}
	
	@Override
	public final void setOpStation(String opStation) {
		if(dataset!=null){
			dataset.setBlank("op_station");
			if(dataset.getRowCount()==0){
				dataset.addRow();
			}
			dataset.setString("op_station",opStation);
		}
	}
	
	@Override
	public final void setPassword(String password) {
		if(dataset!=null){
			dataset.setBlank("password");
			if(dataset.getRowCount()==0){
				dataset.addRow();
			}
			dataset.setString("password",password);
		}
	}
	
	@Override
	public final void setSessionNo(String sessionNo) {
		if(dataset!=null){
			// The key is spelled "SessionNo", not session_no, matching the other request classes.
			dataset.setBlank("SessionNo");
			if(dataset.getRowCount()==0){
				dataset.addRow();
			}
			dataset.setString("SessionNo",sessionNo);
		}
	}
}
