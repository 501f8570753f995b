package com.wellebex.a.c.a.a.k.m;

/**
 * Each setter writes one named field and does nothing when fields is null. Each getter then returns "",
 * so an empty result cannot tell a missing field from an empty one.
 */
public final class AdvanceBuyQuery extends com.wellebex.a.c.a.a.k.BaseTradeRequest {
	@Override
	public  final  String getFundAccount(){
		if (fields!=null){
			return this.fields.getString("fund_account");
		}
		return "";
	}
	@Override
	public  final  void setClientId(String value){
		if (fields!=null){
			this.fields.addTextColumn("client_id");
			// This check runs after addTextColumn has been called with the field name, so it sees the state
			// that call leaves. Keep addTextColumn first in every setter.
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("client_id", value);
		}
	}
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
	public  final  void setSessionNo(String value){
		if (fields!=null){
			this.fields.addTextColumn("SessionNo");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("SessionNo", value);
		}
	}
	public  final  void setAdvanceBuyFlag(String value){
		if (fields!=null){
			this.fields.addTextColumn("advance_buy_flag");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("advance_buy_flag", value);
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
	@Override
	public  final  void setBranchNo(String value){
		if (fields!=null){
			this.fields.addTextColumn("branch_no");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("branch_no", value);
		}
	}
	@Override
	public  final  String getClientId(){
		if (fields!=null){
			return this.fields.getString("client_id");
		}
		return "";
	}
	/**
	 * setEntrustSafety writes entrust_safety, while getClientId reads client_id; the two methods touch
	 * different fields.
	 */
	@Override
	public  final  void setEntrustSafety(String value){
		if (fields!=null){
			this.fields.addTextColumn("entrust_safety");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("entrust_safety", value);
		}
	}
	@Override
	public  final  void setExchangeType(String value){
		if (fields!=null){
			this.fields.addTextColumn("exchange_type");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("exchange_type", value);
		}
	}
	public AdvanceBuyQuery() {
		super(7721);
	}
}
