package com.wellebex.a.c.a.a.k.n;

/**
 * i(String) writes option_code and w() reads a field of that same name. The other getters read
 * fields this class never writes.
 */
public final class d extends com.wellebex.a.c.a.a.k.b_2 {
	public  final  void i(String pValue){
		if (a!=null){
			this.a.f("option_code");
			if(a.b()==0)
				this.a.h();
			this.a.a("option_code", pValue);
		}
	}
	public  final  void l(String pValue){
		if (a!=null){
			this.a.f("request_num");
			if(a.b()==0)
				this.a.h();
			this.a.a("request_num", pValue);
		}
	}
	public  final  void o(String pValue){
		if (a!=null){
			this.a.f("stock_code");
			if(a.b()==0)
				this.a.h();
			this.a.a("stock_code", pValue);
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
			return this.a.e("exe_end_date");
		}
		return "";
	}
	public  final  String v(){
		if (a!=null){
			return this.a.e("exercise_price");
		}
		return "";
	}
	public  final  String w(){
		if (a!=null){
			return this.a.e("option_code");
		}
		return "";
	}
	public  final  String x(){
		if (a!=null){
			return this.a.e("option_name");
		}
		return "";
	}
	public  final  String y(){
		if (a!=null){
			return this.a.e("option_type");
		}
		return "";
	}
	/**
	 * Keep 9100 in step with the no-arg constructor.
	 */
	public d(byte errInfo[]) {
		super(errInfo);
		b(9100);
	}
	public d(){
		super(9100);
	}
}
