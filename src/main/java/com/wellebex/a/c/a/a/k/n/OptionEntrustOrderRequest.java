package com.wellebex.a.c.a.a.k.n;

/**
 * Setters match OptionAmountRequest's by name and field: setEntrustBs writes entrust_bs, setEntrustProp
 * writes entrust_prop and setOptionCode writes option_code in both.
 */
public final class OptionEntrustOrderRequest extends com.wellebex.a.c.a.a.k.BaseTradeRequest {
	public  final  void setCoveredFlag(String value){
		if (fields!=null){
			this.fields.addTextColumn("covered_flag");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("covered_flag", value);
		}
	}
	public  final  void setEntrustAmount(String value){
		if (fields!=null){
			this.fields.addTextColumn("entrust_amount");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("entrust_amount", value);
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
	@Override
	public  final  void setExchangeType(String value){
		if (fields!=null){
			this.fields.addTextColumn("exchange_type");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("exchange_type", value);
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
	/**
	 * getEntrustNo() reads entrust_no, while setOptionCode(String) writes option_code; the two methods do not
	 * share a field.
	 */
	public  final  String getEntrustNo(){
		if (fields!=null){
			return this.fields.getString("entrust_no");
		}
		return "";
	}
	public  final  void setOptionCode(String value){
		if (fields!=null){
			this.fields.addTextColumn("option_code");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("option_code", value);
		}
	}
	/**
	 * Keep 9111 equal in both constructors.
	 */
	public OptionEntrustOrderRequest(byte data[]) {
		super(data);
		setFunction(9111);
	}
	public OptionEntrustOrderRequest(){
		super(9111);
	}
}
