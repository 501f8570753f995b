package com.wellebex.a.c.a.a.k.n;

/**
 * getErrorInfo() reads error_info and getErrorNoString() reads error_no. Both return "" when fields is null, so an empty string
 * alone does not show that either field was set.
 */
public final class OptionPasswordRequest extends com.wellebex.a.c.a.a.k.BaseTradeRequest {
	@Override
	public  final  void setFundAccount(String value){
		if (fields!=null){
			this.fields.addTextColumn("fund_account");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("fund_account", value);
		}
	}
	@Override
	public  final  void setOpEntrustWay(String value){
		if (fields!=null){
			this.fields.addTextColumn("op_entrust_way");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("op_entrust_way", value);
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
	public  final  void setNewPassword(String value){
		if (fields!=null){
			this.fields.addTextColumn("new_password");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("new_password", value);
		}
	}
	@Override
	public  final  void setOpStation(String value){
		if (fields!=null){
			this.fields.addTextColumn("op_station");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("op_station", value);
		}
	}
	@Override
	public  final  void setPassword(String value){
		if (fields!=null){
			this.fields.addTextColumn("password");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("password", value);
		}
	}
	public  final  void setNewPasswordCheck(String value){
		if (fields!=null){
			this.fields.addTextColumn("new_password_check");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("new_password_check", value);
		}
	}
	@Override
	public  final  void setBranchNo(String value){
		if (fields!=null){
			this.fields.addTextColumn("branch_no");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("branch_no", value);
		}
	}
	public  final  void setOldPassword(String value){
		if (fields!=null){
			this.fields.addTextColumn("old_password");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("old_password", value);
		}
	}
	public  final  void setPasswordType(String value){
		if (fields!=null){
			this.fields.addTextColumn("password_type");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("password_type", value);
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
	public OptionPasswordRequest(byte data[]) {
		super(data);
		setFunction(201);
	}
	public OptionPasswordRequest(){
		super(201);
	}
}
