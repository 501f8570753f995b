package com.wellebex.a.c.a.a.k.n;

public final class OptionFundAccountRequest extends com.wellebex.a.c.a.a.k.BaseTradeRequest {
	@Override
	public  final  String getFundAccount(){
		if (fields!=null){
			return this.fields.getString("fund_account");
		}
		return "";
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
	/**
	 * This class has only a no-arg constructor, so 9121 is its only code.
	 */
	public OptionFundAccountRequest(){
		super(9121);
	}
}
