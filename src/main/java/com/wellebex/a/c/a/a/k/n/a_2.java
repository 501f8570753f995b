package com.wellebex.a.c.a.a.k.n;

public final class a_2 extends com.wellebex.a.c.a.a.k.b_2 {
	@Override
	public  final  void p_(String pValue){
		if (a!=null){
			this.a.f("exchange_type");
			if(a.b()==0)
				this.a.h();
			this.a.a("exchange_type", pValue);
		}
	}
	public  final  String t(){
		if (a!=null){
			return this.a.e("exchange_type");
		}
		return "";
	}
	public  final  String u(){
		if (a!=null){
			return this.a.e("main_flag");
		}
		return "";
	}
	public  final  String v(){
		if (a!=null){
			return this.a.e("option_account");
		}
		return "";
	}
	public  final  String w(){
		if (a!=null){
			return this.a.e("seat_no");
		}
		return "";
	}
	/**
	 * This constructor passes errInfo up and then sets 28511 through b. Keep it equal to the
	 * number in the no-arg constructor.
	 */
	public a_2(byte errInfo[]) {
		super(errInfo);
		b(28511);
	}
	public a_2(){
		super(28511);
	}
}
