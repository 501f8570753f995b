package com.wellebex.a.c.a.a.k.n;

public final class OptionSeatRequest extends com.wellebex.a.c.a.a.k.BaseTradeRequest {
	@Override
	public  final  void setExchangeType(String value){
		if (fields!=null){
			this.fields.addTextColumn("exchange_type");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("exchange_type", value);
		}
	}
	public  final  String getExchangeType(){
		if (fields!=null){
			return this.fields.getString("exchange_type");
		}
		return "";
	}
	public  final  String getMainFlag(){
		if (fields!=null){
			return this.fields.getString("main_flag");
		}
		return "";
	}
	public  final  String getOptionAccount(){
		if (fields!=null){
			return this.fields.getString("option_account");
		}
		return "";
	}
	public  final  String getSeatNo(){
		if (fields!=null){
			return this.fields.getString("seat_no");
		}
		return "";
	}
	/**
	 * This constructor passes data up and then sets 28511 through setFunction. Keep it equal to the
	 * number in the no-arg constructor.
	 */
	public OptionSeatRequest(byte data[]) {
		super(data);
		setFunction(28511);
	}
	public OptionSeatRequest(){
		super(28511);
	}
}
