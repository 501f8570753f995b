package com.wellebex.a.c.a.a.k.n;

/**
 * getErrorInfo() reads error_info and getErrorNoString() reads error_no. Both return "" when fields is null, so an empty string
 * alone does not show that either field was set.
 */
public final class OptionPasswordRequest extends com.wellebex.a.c.a.a.k.BaseTradeRequest {
	@Override
	public  final  void setFundAccount(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("fund_account");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("fund_account", pValue);
		}
	}
	@Override
	public  final  void setOpEntrustWay(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("op_entrust_way");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("op_entrust_way", pValue);
		}
	}
	@Override
	public  final  String getErrorInfo(){
		if (fields!=null){
			return this.fields.getString("error_info");
		}
		return "";
	}
	/**
	 * setNewPassword, setNewPasswordCheck and setOldPassword write new_password, new_password_check and
	 * old_password. Each is its own field, separate from password, which setPassword writes.
	 */
	public  final  void setNewPassword(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("new_password");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("new_password", pValue);
		}
	}
	@Override
	public  final  void setOpStation(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("op_station");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("op_station", pValue);
		}
	}
	@Override
	public  final  void setPassword(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("password");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("password", pValue);
		}
	}
	public  final  void setNewPasswordCheck(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("new_password_check");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("new_password_check", pValue);
		}
	}
	@Override
	public  final  void setBranchNo(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("branch_no");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("branch_no", pValue);
		}
	}
	public  final  void setOldPassword(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("old_password");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("old_password", pValue);
		}
	}
	public  final  void setPasswordType(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("password_type");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("password_type", pValue);
		}
	}
	public  final  String getErrorNoString(){
		if (fields!=null){
			return this.fields.getString("error_no");
		}
		return "";
	}
	/**
	 * Keep 201 equal in both constructors.
	 */
	public OptionPasswordRequest(byte errInfo[]) {
		super(errInfo);
		setFunction(201);
	}
	public OptionPasswordRequest(){
		super(201);
	}
}
