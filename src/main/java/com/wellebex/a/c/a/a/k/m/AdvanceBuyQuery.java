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
	public  final  void setClientId(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("client_id");
			// This check runs after addTextColumn has been called with the field name, so it sees the state
			// that call leaves. Keep addTextColumn first in every setter.
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("client_id", pValue);
		}
	}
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
	public  final  void setSessionNo(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("SessionNo");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("SessionNo", pValue);
		}
	}
	public  final  void setAdvanceBuyFlag(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("advance_buy_flag");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("advance_buy_flag", pValue);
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
	@Override
	public  final  void setBranchNo(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("branch_no");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("branch_no", pValue);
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
	public  final  void setEntrustSafety(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("entrust_safety");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("entrust_safety", pValue);
		}
	}
	@Override
	public  final  void setExchangeType(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("exchange_type");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("exchange_type", pValue);
		}
	}
	public AdvanceBuyQuery() {
		super(7721);
	}
}
