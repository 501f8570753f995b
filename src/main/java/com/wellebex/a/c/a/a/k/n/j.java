package com.wellebex.a.c.a.a.k.n;

public final class j extends com.wellebex.a.c.a.a.k.b_2 {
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
	 * t() reads back exchange_type, the field p_ writes. The other getters read fields never
	 * written here.
	 */
	public  final  String t(){
		if (a!=null){
			return this.a.e("exchange_type");
		}
		return "";
	}
	public  final  String u(){
		if (a!=null){
			return this.a.e("opthold_type");
		}
		return "";
	}
	public  final  String v(){
		if (a!=null){
			return this.a.e("option_code");
		}
		return "";
	}
	public  final  String w(){
		if (a!=null){
			return this.a.e("option_name");
		}
		return "";
	}
	public  final  String x(){
		if (a!=null){
			return this.a.e("stock_code");
		}
		return "";
	}
	/**
	 * Keep 9123 equal in both constructors.
	 */
	public j(byte errInfo[]) {
		super(errInfo);
		b(9123);
	}
	public j(){
		super(9123);
	}
}
