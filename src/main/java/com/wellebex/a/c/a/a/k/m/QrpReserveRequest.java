package com.wellebex.a.c.a.a.k.m;

public final class QrpReserveRequest extends com.wellebex.a.c.a.a.k.BaseTradeRequest {
	@Override
	public  final  void setClientId(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("client_id");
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
	@Override
	public  final  String getErrorInfo(){
		if (fields!=null){
			return this.fields.getString("error_info");
		}
		return "";
	}
	public  final  void setEntrustDate(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("entrust_date");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("entrust_date", pValue);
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
	public  final  void setPreDate(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("pre_date");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("pre_date", pValue);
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
	public  final  void setEntrustSafety(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("entrust_safety");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("entrust_safety", pValue);
		}
	}
	public  final  void setQrpPreType(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("qrp_pre_type");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("qrp_pre_type", pValue);
		}
	}
	public  final  void setStockAccount(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("stock_account");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("stock_account", pValue);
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
	public  final  void setSerialNo(String pValue){
		if (fields!=null){
			this.fields.addTextColumn("serial_no");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("serial_no", pValue);
		}
	}
	public QrpReserveRequest() {
		super(7705);
	}
}
