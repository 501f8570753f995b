package com.wellebex.a.c.a.a.k.n;

/**
 * Setters match OptionAmountRequest's by name and field: setEntrustBs writes entrust_bs, setEntrustProp
 * writes entrust_prop and setOptionCode writes option_code in both.
 */
public final class OptionEntrustOrderRequest extends com.wellebex.a.c.a.a.k.BaseTradeRequest {
	public  final  void setCoveredFlag(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("covered_flag");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("covered_flag", pValue);
		}
	}
	public  final  void setEntrustAmount(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("entrust_amount");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("entrust_amount", pValue);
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
	@Override
	public  final  void setExchangeType(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("exchange_type");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("exchange_type", pValue);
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
	public  final  void setOptionCode(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("option_code");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("option_code", pValue);
		}
	}
	/**
	 * Keep 9111 equal in both constructors.
	 */
	public OptionEntrustOrderRequest(byte errInfo[]) {
		super(errInfo);
		setFunction(9111);
	}
	public OptionEntrustOrderRequest(){
		super(9111);
	}
}
