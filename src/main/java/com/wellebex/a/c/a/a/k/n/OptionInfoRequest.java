package com.wellebex.a.c.a.a.k.n;

/**
 * setOptionCode(String) writes option_code and getOptionCode() reads a field of that same name. The other getters read
 * fields this class never writes.
 */
public final class OptionInfoRequest extends com.wellebex.a.c.a.a.k.BaseTradeRequest {
	public  final  void setOptionCode(String value){
		if (fields!=null){
			this.fields.addTextColumn("option_code");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("option_code", value);
		}
	}
	public  final  void setRequestNum(String value){
		if (fields!=null){
			this.fields.addTextColumn("request_num");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("request_num", value);
		}
	}
	public  final  void setStockCode(String value){
		if (fields!=null){
			this.fields.addTextColumn("stock_code");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("stock_code", value);
		}
	}
	public  final  String getExchangeType(){
		if (fields!=null){
			return this.fields.getString("exchange_type");
		}
		return "";
	}
	public  final  String getExeEndDate(){
		if (fields!=null){
			return this.fields.getString("exe_end_date");
		}
		return "";
	}
	public  final  String getExercisePrice(){
		if (fields!=null){
			return this.fields.getString("exercise_price");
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
	public  final  String getOptionType(){
		if (fields!=null){
			return this.fields.getString("option_type");
		}
		return "";
	}
	/**
	 * Keep 9100 in step with the no-arg constructor.
	 */
	public OptionInfoRequest(byte data[]) {
		super(data);
		setFunction(9100);
	}
	public OptionInfoRequest(){
		super(9100);
	}
}
