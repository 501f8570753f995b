package com.wellebex.a.c.a.a.k.m;

public final class r extends com.wellebex.a.c.a.a.k.b_2 {
	@Override
	public  final  void a(String pValue){
		if (a!=null){
			this.a.f("client_id");
			if(a.b()==0)
				this.a.h();
			this.a.a("client_id", pValue);
		}
	}
	@Override
	public  final  void b(String pValue){
		if (a!=null){
			this.a.f("fund_account");
			if(a.b()==0)
				this.a.h();
			this.a.a("fund_account", pValue);
		}
	}
	@Override
	public  final  void c(String pValue){
		if (a!=null){
			this.a.f("op_entrust_way");
			if(a.b()==0)
				this.a.h();
			this.a.a("op_entrust_way", pValue);
		}
	}
	@Override
	public  final  void c_(String pValue){
		if (a!=null){
			this.a.f("SessionNo");
			if(a.b()==0)
				this.a.h();
			this.a.a("SessionNo", pValue);
		}
	}
	@Override
	public  final  String g(){
		if (a!=null){
			return this.a.e("error_info");
		}
		return "";
	}
	public  final  void i(String pValue){
		if (a!=null){
			this.a.f("entrust_date");
			if(a.b()==0)
				this.a.h();
			this.a.a("entrust_date", pValue);
		}
	}
	@Override
	public  final  void j(String pValue){
		if (a!=null){
			this.a.f("op_station");
			if(a.b()==0)
				this.a.h();
			this.a.a("op_station", pValue);
		}
	}
	@Override
	public  final  void k(String pValue){
		if (a!=null){
			this.a.f("password");
			if(a.b()==0)
				this.a.h();
			this.a.a("password", pValue);
		}
	}
	public  final  void l(String pValue){
		if (a!=null){
			this.a.f("pre_date");
			if(a.b()==0)
				this.a.h();
			this.a.a("pre_date", pValue);
		}
	}
	@Override
	public  final  void m(String pValue){
		if (a!=null){
			this.a.f("branch_no");
			if(a.b()==0)
				this.a.h();
			this.a.a("branch_no", pValue);
		}
	}
	@Override
	public  final  void n(String pValue){
		if (a!=null){
			this.a.f("entrust_safety");
			if(a.b()==0)
				this.a.h();
			this.a.a("entrust_safety", pValue);
		}
	}
	public  final  void o(String pValue){
		if (a!=null){
			this.a.f("qrp_pre_type");
			if(a.b()==0)
				this.a.h();
			this.a.a("qrp_pre_type", pValue);
		}
	}
	public  final  void p(String pValue){
		if (a!=null){
			this.a.f("stock_account");
			if(a.b()==0)
				this.a.h();
			this.a.a("stock_account", pValue);
		}
	}
	@Override
	public  final  void p_(String pValue){
		if (a!=null){
			this.a.f("exchange_type");
			if(a.b()==0)
				this.a.h();
			this.a.a("exchange_type", pValue);
		}
	}
	public  final  void q(String pValue){
		if (a!=null){
			this.a.f("serial_no");
			if(a.b()==0)
				this.a.h();
			this.a.a("serial_no", pValue);
		}
	}
	public r() {
		super(7705);
	}
}
