package com.wellebex.a.c.a.a.k.m;

public final class QrpReserveRequest extends com.wellebex.a.c.a.a.k.BaseTradeRequest {
	@Override
	public  final  void setClientId(String value){
		if (fields!=null){
			this.fields.addTextColumn("client_id");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("client_id", value);
		}
	}
	@Override
	public  final  void setFundAccount(String value){
		if (fields!=null){
			this.fields.addTextColumn("fund_account");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("fund_account", value);
		}
	}
	@Override
	public  final  void setOpEntrustWay(String value){
		if (fields!=null){
			this.fields.addTextColumn("op_entrust_way");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("op_entrust_way", value);
		}
	}
	@Override
	public  final  void setSessionNo(String value){
		if (fields!=null){
			this.fields.addTextColumn("SessionNo");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("SessionNo", value);
		}
	}
	@Override
	public  final  String getErrorInfo(){
		if (fields!=null){
			return this.fields.getString("error_info");
		}
		return "";
	}
	public  final  void setEntrustDate(String value){
		if (fields!=null){
			this.fields.addTextColumn("entrust_date");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("entrust_date", value);
		}
	}
	@Override
	public  final  void setOpStation(String value){
		if (fields!=null){
			this.fields.addTextColumn("op_station");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("op_station", value);
		}
	}
	@Override
	public  final  void setPassword(String value){
		if (fields!=null){
			this.fields.addTextColumn("password");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("password", value);
		}
	}
	public  final  void setPreDate(String value){
		if (fields!=null){
			this.fields.addTextColumn("pre_date");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("pre_date", value);
		}
	}
	@Override
	public  final  void setBranchNo(String value){
		if (fields!=null){
			this.fields.addTextColumn("branch_no");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("branch_no", value);
		}
	}
	@Override
	public  final  void setEntrustSafety(String value){
		if (fields!=null){
			this.fields.addTextColumn("entrust_safety");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("entrust_safety", value);
		}
	}
	public  final  void setQrpPreType(String value){
		if (fields!=null){
			this.fields.addTextColumn("qrp_pre_type");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("qrp_pre_type", value);
		}
	}
	public  final  void setStockAccount(String value){
		if (fields!=null){
			this.fields.addTextColumn("stock_account");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("stock_account", value);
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
	public  final  void setSerialNo(String value){
		if (fields!=null){
			this.fields.addTextColumn("serial_no");
			if(fields.getRowCount()==0)
				this.fields.addRow();
			this.fields.setString("serial_no", value);
		}
	}
	public QrpReserveRequest() {
		super(7705);
	}
}
