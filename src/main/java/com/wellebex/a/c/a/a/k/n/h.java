package com.wellebex.a.c.a.a.k.n;

public final class h extends com.wellebex.a.c.a.a.k.b_2 {
	@Override
	public  final  String a(){
		if (a!=null){
			return this.a.e("fund_account");
		}
		return "";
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
	/**
	 * This class has only a no-arg constructor, so 9120 is its only code.
	 */
	public h(){
		super(9120);
	}
}
