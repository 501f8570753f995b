package com.wellebex.trade.request.fund;

/**
 * 资产账户属性查询（602）：普通账户与期权账户的资金账号
 */
public final class AssetPropResponse extends TradeRequest {

    /** 资产属性（0普通，B期权） */
    public final String getAssetProp() {
        return ((resultSet != null) ? resultSet.getString("asset_prop") : "");
    }

    /** 主账号标志 */
    public final String getMainFlag() {
        return ((resultSet != null) ? resultSet.getString("main_flag") : "");
    }

    /** 该属性下的资金账号 */
    public final String getAttributeValue() {
        return ((resultSet != null) ? resultSet.getString("fund_account") : "");
    }

    public AssetPropResponse() {
        super(602);
    }

    public AssetPropResponse(final byte[] toCopy) {
        super(toCopy);
        setFunctionNo(602);
    }

}
