package com.wellebex.a.c.a.a.k.n;

/**
 * Setter letters are shifted against f: o writes entrust_bs, r writes entrust_prop and t(String)
 * writes option_code, which f sets through s.
 */
public final class g extends com.wellebex.a.c.a.a.k.b_2 {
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
			this.a.f("entrust_amount");
			if(a.b()==0)
				this.a.h();
			this.a.a("entrust_amount", pValue);
		}
	}
	public  final  void o(String pValue){
		if (a!=null){
			this.a.f("entrust_bs");
			if(a.b()==0)
				this.a.h();
			this.a.a("entrust_bs", pValue);
		}
	}
	public  final  void p(String pValue){
		if (a!=null){
			this.a.f("entrust_oc");
			if(a.b()==0)
				this.a.h();
			this.a.a("entrust_oc", pValue);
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
			this.a.f("entrust_price");
			if(a.b()==0)
				this.a.h();
			this.a.a("entrust_price", pValue);
		}
	}
	public  final  void r(String pValue){
		if (a!=null){
			this.a.f("entrust_prop");
			if(a.b()==0)
				this.a.h();
			this.a.a("entrust_prop", pValue);
		}
	}
	public  final  void s(String pValue){
		if (a!=null){
			this.a.f("option_account");
			if(a.b()==0)
				this.a.h();
			this.a.a("option_account", pValue);
		}
	}
	/**
	 * t() reads entrust_no, while t(String) writes option_code; the overloads share a name but not
	 * a field.
	 */
	public  final  String t(){
		if (a!=null){
			return this.a.e("entrust_no");
		}
		return "";
	}
	public  final  void t(String pValue){
		if (a!=null){
			this.a.f("option_code");
			if(a.b()==0)
				this.a.h();
			this.a.a("option_code", pValue);
		}
	}
	/**
	 * Keep 9111 equal in both constructors.
	 */
	public g(byte errInfo[]) {
		super(errInfo);
		b(9111);
	}
	public g(){
		super(9111);
	}
}
