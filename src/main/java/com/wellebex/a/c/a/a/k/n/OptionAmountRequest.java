package com.wellebex.a.c.a.a.k.n;

/**
 * The setters match OptionEntrustOrderRequest's by name and field: setEntrustBs writes entrust_bs and
 * setEntrustPrice writes entrust_price in both. Only OptionEntrustOrderRequest has setEntrustAmount.
 */
public final class OptionAmountRequest extends com.wellebex.a.c.a.a.k.BaseTradeRequest {
	public  final  void setCoveredFlag(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("covered_flag");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("covered_flag", pValue);
		}
	}
	public  final  void setEntrustBs(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("entrust_bs");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("entrust_bs", pValue);
		}
	}
	public  final  void setEntrustOc(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("entrust_oc");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("entrust_oc", pValue);
		}
	}
	public  final  void setEntrustPrice(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("entrust_price");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("entrust_price", pValue);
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
	public  final  void setEntrustProp(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("entrust_prop");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("entrust_prop", pValue);
		}
	}
	public  final  void setOptionAccount(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("option_account");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("option_account", pValue);
		}
	}
	public  final  void setOptionCode(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("option_code");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("option_code", pValue);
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
	public OptionAmountRequest(byte errInfo[]) {
		super(errInfo);
		setFunction(9110);
	}
	public OptionAmountRequest(){
		super(9110);
	}
}
