package com.wellebex.a.c.a.a.k.n;

public final class OptionBalanceRequest extends com.wellebex.a.c.a.a.k.BaseTradeRequest {
	public  final  void setMoneyType(String value){
		if (fields!=null){
			this.fields.addTextColumn("money_type");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("money_type", value);
		}
	}
	public  final  String getEnableBalance(){
		if (fields!=null){
			return this.fields.getString("enable_balance");
		}
		return "";
	}
	/**
	 * Both constructors must carry 9122; here setFunction sets it after super(data).
	 */
	public OptionBalanceRequest(byte data[]) {
		super(data);
		setFunction(9122);
	}
	public OptionBalanceRequest(){
		super(9122);
	}
}
