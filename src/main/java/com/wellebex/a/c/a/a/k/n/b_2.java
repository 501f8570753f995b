package com.wellebex.a.c.a.a.k.n;

public final class b_2 extends com.wellebex.a.c.a.a.k.b_2 {
	public  final  void i(String pValue){
		if (a!=null){
			this.a.f("money_type");
			if(a.b()==0)
				this.a.h();
			this.a.a("money_type", pValue);
		}
	}
	public  final  String t(){
		if (a!=null){
			return this.a.e("enable_balance");
		}
		return "";
	}
	/**
	 * Both constructors must carry 9122; here b sets it after super(errInfo).
	 */
	public b_2(byte errInfo[]) {
		super(errInfo);
		b(9122);
	}
	public b_2(){
		super(9122);
	}
}
