package com.wellebex.a.c.a.a.k.n;

/**
 * g() reads error_info and t() reads error_no. Both return "" when a is null, so an empty string
 * alone does not show that either field was set.
 */
public final class c extends com.wellebex.a.c.a.a.k.b_2 {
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
	public  final  String g(){
		if (a!=null){
			return this.a.e("error_info");
		}
		return "";
	}
	/**
	 * i, l and o write new_password, new_password_check and old_password. Each is its own field,
	 * separate from password, which k writes.
	 */
	public  final  void i(String pValue){
		if (a!=null){
			this.a.f("new_password");
			if(a.b()==0)
				this.a.h();
			this.a.a("new_password", pValue);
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
			this.a.f("new_password_check");
			if(a.b()==0)
				this.a.h();
			this.a.a("new_password_check", pValue);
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
	public  final  void o(String pValue){
		if (a!=null){
			this.a.f("old_password");
			if(a.b()==0)
				this.a.h();
			this.a.a("old_password", pValue);
		}
	}
	public  final  void p(String pValue){
		if (a!=null){
			this.a.f("password_type");
			if(a.b()==0)
				this.a.h();
			this.a.a("password_type", pValue);
		}
	}
	public  final  String t(){
		if (a!=null){
			return this.a.e("error_no");
		}
		return "";
	}
	/**
	 * Keep 201 equal in both constructors.
	 */
	public c(byte errInfo[]) {
		super(errInfo);
		b(201);
	}
	public c(){
		super(201);
	}
}
