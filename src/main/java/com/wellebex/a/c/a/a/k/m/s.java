package com.wellebex.a.c.a.a.k.m;

/**
 * Each setter writes one named field and does nothing when a is null. Each getter then returns "",
 * so an empty result cannot tell a missing field from an empty one.
 */
public final class s extends com.wellebex.a.c.a.a.k.b_2 {
	@Override
	public  final  String a(){
		if (a!=null){
			return this.a.e("fund_account");
		}
		return "";
	}
	@Override
	public  final  void a(String pValue){
		if (a!=null){
			this.a.f("client_id");
			// This check runs after f has been called with the field name, so it sees the state
			// that call leaves. Keep f first in every setter.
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
	public  final  void i(String pValue){
		if (a!=null){
			this.a.f("advance_buy_flag");
			if(a.b()==0)
				this.a.h();
			this.a.a("advance_buy_flag", pValue);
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
	public  final  String n(){
		if (a!=null){
			return this.a.e("client_id");
		}
		return "";
	}
	/**
	 * n(String) writes entrust_safety, while n() reads client_id; the two overloads touch
	 * different fields.
	 */
	@Override
	public  final  void n(String pValue){
		if (a!=null){
			this.a.f("entrust_safety");
			if(a.b()==0)
				this.a.h();
			this.a.a("entrust_safety", pValue);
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
	public s() {
		super(7721);
	}
}
