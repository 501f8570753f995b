package com.wellebex.a.c.a.a.k.n;

public final class i extends com.wellebex.a.c.a.a.k.b_2 {
	@Override
	public  final  String a(){
		if (a!=null){
			return this.a.e("fund_account");
		}
		return "";
	}
	/**
	 * n() reads client_id and a() reads fund_account; this class writes neither field.
	 */
	@Override
	public  final  String n(){
		if (a!=null){
			return this.a.e("client_id");
		}
		return "";
	}
	public  final  String t(){
		if (a!=null){
			return this.a.e("asset_prop");
		}
		return "";
	}
	public  final  String u(){
		if (a!=null){
			return this.a.e("main_flag");
		}
		return "";
	}
	/**
	 * Keep 602 equal in both constructors.
	 */
	public i(byte errInfo[]) {
		super(errInfo);
		b(602);
	}
	public i(){
		super(602);
	}
}
