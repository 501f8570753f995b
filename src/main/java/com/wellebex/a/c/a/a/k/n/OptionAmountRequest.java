package com.wellebex.a.c.a.a.k.n;

/**
 * The setters match OptionEntrustOrderRequest's by name and field: setEntrustBs writes entrust_bs and
 * setEntrustPrice writes entrust_price in both. Only OptionEntrustOrderRequest has setEntrustAmount.
 */
public final class OptionAmountRequest extends com.wellebex.a.c.a.a.k.BaseTradeRequest {
	public  final  void setCoveredFlag(String value){
		if (fields!=null){
			this.fields.addTextColumn("covered_flag");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("covered_flag", value);
		}
	}
	public  final  void setEntrustBs(String value){
		if (fields!=null){
			this.fields.addTextColumn("entrust_bs");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("entrust_bs", value);
		}
	}
	public  final  void setEntrustOc(String value){
		if (fields!=null){
			this.fields.addTextColumn("entrust_oc");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("entrust_oc", value);
		}
	}
	public  final  void setEntrustPrice(String value){
		if (fields!=null){
			this.fields.addTextColumn("entrust_price");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("entrust_price", value);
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
	public  final  void setEntrustProp(String value){
		if (fields!=null){
			this.fields.addTextColumn("entrust_prop");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("entrust_prop", value);
		}
	}
	public  final  void setOptionAccount(String value){
		if (fields!=null){
			this.fields.addTextColumn("option_account");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("option_account", value);
		}
	}
	public  final  void setOptionCode(String value){
		if (fields!=null){
			this.fields.addTextColumn("option_code");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("option_code", value);
		}
	}
	public  final  String getEnableAmount(){
		if (fields!=null){
			return this.fields.getString("enable_amount");
		}
		return "";
	}
	/**
	 * Keep 9110 equal in both constructors.
	 */
	public OptionAmountRequest(byte data[]) {
		super(data);
		setFunction(9110);
	}
	public OptionAmountRequest(){
		super(9110);
	}
}
