package com.wellebex.a.c.a.a.k.n;

public final class AssetPropRequest extends com.wellebex.a.c.a.a.k.BaseTradeRequest {
	@Override
	public  final  String getFundAccount(){
		if (fields!=null){
			return this.fields.getString("fund_account");
		}
		return "";
	}
	/**
	 * getClientId() reads client_id and getFundAccount() reads fund_account; this class writes neither field.
	 */
	@Override
	public  final  String getClientId(){
		if (fields!=null){
			return this.fields.getString("client_id");
		}
		return "";
	}
	public  final  String getAssetProp(){
		if (fields!=null){
			return this.fields.getString("asset_prop");
		}
		return "";
	}
	public  final  String getMainFlag(){
		if (fields!=null){
			return this.fields.getString("main_flag");
		}
		return "";
	}
	/**
	 * Keep 602 equal in both constructors.
	 */
	public AssetPropRequest(byte data[]) {
		super(data);
		setFunction(602);
	}
	public AssetPropRequest(){
		super(602);
	}
}
