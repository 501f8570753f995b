/*
 * Reads a balance reply for request number 7767: each getter looks up one named field in the
 * inherited resultSet and returns its string, or "" when there is no resultSet. Both constructors
 * end on 7767. The no-argument one passes it to TradeRequest, and the byte-array one hands the
 * bytes up first and then sets 7767 as the sequence number.
 */
package com.wellebex.a.c.a.a.k.hkdc;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * @function 资产余额响应
 */
public final class AssetBalanceResponse extends TradeRequest {
    public AssetBalanceResponse() {
        super(7767);
    }

    public AssetBalanceResponse(byte[] data) {
        super(data);
        setSeqNo(7767);
    }

    public final String getMoneyType() {
        // A null resultSet yields "" rather than null, and every getter below uses the same
        // fallback.
        return resultSet == null ? "" : resultSet.getString("money_type");
    }

    public final String getAssetBalance() {
        return resultSet == null ? "" : resultSet.getString("asset_balance");
    }

    public final String getCurrentBalance() {
        return resultSet == null ? "" : resultSet.getString("current_balance");
    }

    public final String getEnableBalance() {
        return resultSet == null ? "" : resultSet.getString("enable_balance");
    }

    public final String getEnableBalanceG() {
        return resultSet == null ? "" : resultSet.getString("enable_balance_g");
    }

    public final String getEntrustFrozenBalance() {
        return resultSet == null ? "" : resultSet.getString("entrust_frozen_balance");
    }

    public final String getFetchBalance() {
        return resultSet == null ? "" : resultSet.getString("fetch_balance");
    }

    public final String getMarketValue() {
        return resultSet == null ? "" : resultSet.getString("market_value");
    }
}
