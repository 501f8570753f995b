/*
 * Builds an asset balance message and reads its results through the inherited resultSet. Setters
 * write request fields such as client, fund account, password and money type, and getters read
 * balance columns back as strings. Each setter does nothing when resultSet is null, and each
 * getter then returns an empty string. The last two getters are aliases that forward to
 * getEnableBalance and getMoneyType. Both constructors tie the object to the number 405.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 账户资产查询
 */
public final class AssetBalanceRequest extends TradeRequest {
    public AssetBalanceRequest() {
        // The no-arg constructor passes 405 to the superclass. The byte-array constructor below
        // uses the same value through setSeqNo.
        super(405);
    }

    public AssetBalanceRequest(byte[] datasetByte) {
        super(datasetByte);
        // This runs after super(datasetByte) returns, so 405 is the last sequence number written,
        // whatever the superclass did with the bytes.
        this.setSeqNo(405);
    }

    /***
     * 客户代码
     */
    @Override
    public final void setClientId(String client_id) {
        // With no resultSet the value is dropped without any error, so the caller gets no sign
        // that nothing was stored.
        if (resultSet != null) {
            resultSet.setBlank("client_id");
            // A row is added only when the set is empty. The first setter called creates the row,
            // and every later setter, in any order, sees a row count of 1 and adds nothing.
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("client_id", client_id);
        }
    }

    /***
     * 资金账号
     */
    @Override
    public final void setFundAccount(String fund_account) {
        if (resultSet != null) {
            resultSet.setBlank("fund_account");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("fund_account", fund_account);
        }
    }

    /***
     * 操作方式
     */
    @Override
    public final void setOpEntrustWay(String op_entrust_way) {
        if (resultSet != null) {
            resultSet.setBlank("op_entrust_way");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("op_entrust_way", op_entrust_way);
        }
    }

    /***
     * 终端标识
     */
    @Override
    public final void setSessionNo(String SessionNo) {
        if (resultSet != null) {
            resultSet.setBlank("SessionNo");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("SessionNo", SessionNo);
        }
    }

    /**
     * 币种
     */
    public final void setMoneyType(String money_type) {
        // Unlike most setters here, this one is not an override. It writes money_type, the same
        // column that getMoneyType reads.
        if (resultSet != null) {
            resultSet.setBlank("money_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("money_type", money_type);
        }
    }

    /***
     * 委托站点
     */
    @Override
    public final void setOpStation(String op_station) {
        if (resultSet != null) {
            resultSet.setBlank("op_station");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("op_station", op_station);
        }
    }

    /***
     * 密码
     */
    @Override
    public final void setPassword(String password) {
        if (resultSet != null) {
            resultSet.setBlank("password");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("password", password);
        }
    }

    /***
     * 营业部代码
     */
    @Override
    public final void setBranchNo(String branch_no) {
        if (resultSet != null) {
            resultSet.setBlank("branch_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("branch_no", branch_no);
        }
    }

    /***
     安全级别
     */
    @Override
    public final void setEntrustSafety(String entrust_safety) {
        if (resultSet != null) {
            resultSet.setBlank("entrust_safety");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_safety", entrust_safety);
        }
    }

    /**
     * 币种
     */
    public final String getMoneyType() {
        // Returns "" rather than null when resultSet is missing, so callers need no null check on
        // this branch. The same holds for every getter below.
        if (resultSet != null) {
            return resultSet.getString("money_type");
        }
        return "";
    }

    /***
     * 资产总值
     */
    public final String getAssetBalance() {
        // Balances come back as strings exactly as stored. No number parsing happens here, so
        // callers convert them and handle format errors themselves.
        if (resultSet != null) {
            return resultSet.getString("asset_balance");
        }
        return "";
    }

    /***
     * 当前余额
     */
    public final String getCurrentBalance() {
        if (resultSet != null) {
            return resultSet.getString("current_balance");
        }
        return "";
    }

    /***
     * 可用余额
     */
    public final String getEnableBalance() {
        if (resultSet != null) {
            return resultSet.getString("enable_balance");
        }
        return "";
    }

    /***
     * 取现金额
     */
    public final String getFetchBalance() {
        if (resultSet != null) {
            return resultSet.getString("fetch_balance");
        }
        return "";
    }

    /***
     * 资金余额
     */
    public final String getFundBalance() {
        if (resultSet != null) {
            return resultSet.getString("fund_balance");
        }
        return "";
    }

    /***
     * 证券市值
     */
    public final String getMarketValue() {
        if (resultSet != null) {
            return resultSet.getString("market_value");
        }
        return "";
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 可用资金 */
    public final String getAvailableFunds() {
        // Alias that reads the enable_balance column through getEnableBalance, so both names
        // return the same value.
        return getEnableBalance();
    }

    /** 币种 */
    public final String getCurrencyType() {
        // Alias for getMoneyType that reads the money_type column.
        return getMoneyType();
    }
}
