package com.wellebex.a.c.a.a.k.n;

public final class OptionHoldingRequest extends com.wellebex.a.c.a.a.k.BaseTradeRequest {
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
	 * getExchangeType() reads back exchange_type, the field setExchangeType writes. The other getters read fields never
	 * written here.
	 */
	public  final  String getExchangeType(){
		if (fields!=null){
			return this.fields.getString("exchange_type");
		}
		return "";
	}
	public  final  String getOptholdType(){
		if (fields!=null){
			return this.fields.getString("opthold_type");
		}
		return "";
	}
	public  final  String getOptionCode(){
		if (fields!=null){
			return this.fields.getString("option_code");
		}
		return "";
	}
	public  final  String getOptionName(){
		if (fields!=null){
			return this.fields.getString("option_name");
		}
		return "";
	}
	public  final  String getStockCode(){
		if (fields!=null){
			return this.fields.getString("stock_code");
		}
		return "";
	}
	/**
	 * Keep 9123 equal in both constructors.
	 */
	public OptionHoldingRequest(byte data[]) {
		super(data);
		setFunction(9123);
	}
	public OptionHoldingRequest(){
		super(9123);
	}
}
