package com.wellebex.a.c.a.a.k.n;

/**
 * The same letters map to different fields than in g: here l writes entrust_bs and p writes
 * entrust_price. In g, l is entrust_amount and q is entrust_price.
 */
public final class f extends com.wellebex.a.c.a.a.k.b_2 {
	public  final  void i(String pValue){
		if (a!=null){
			this.a.f("covered_flag");
			if(a.b()==0)
				this.a.h();
			this.a.a("covered_flag", pValue);
		}
	}
	public  final  void l(String pValue){
		if (a!=null){
			this.a.f("entrust_bs");
			if(a.b()==0)
				this.a.h();
			this.a.a("entrust_bs", pValue);
		}
	}
	public  final  void o(String pValue){
		if (a!=null){
			this.a.f("entrust_oc");
			if(a.b()==0)
				this.a.h();
			this.a.a("entrust_oc", pValue);
		}
	}
	public  final  void p(String pValue){
		if (a!=null){
			this.a.f("entrust_price");
			if(a.b()==0)
				this.a.h();
			this.a.a("entrust_price", pValue);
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
			this.a.f("entrust_prop");
			if(a.b()==0)
				this.a.h();
			this.a.a("entrust_prop", pValue);
		}
	}
	public  final  void r(String pValue){
		if (a!=null){
			this.a.f("option_account");
			if(a.b()==0)
				this.a.h();
			this.a.a("option_account", pValue);
		}
	}
	public  final  void s(String pValue){
		if (a!=null){
			this.a.f("option_code");
			if(a.b()==0)
				this.a.h();
			this.a.a("option_code", pValue);
		}
	}
	public  final  String t(){
		if (a!=null){
			return this.a.e("enable_amount");
		}
		return "";
	}
	/**
	 * Keep 9110 equal in both constructors.
	 */
	public f(byte errInfo[]) {
		super(errInfo);
		b(9110);
	}
	public f(){
		super(9110);
	}
}
